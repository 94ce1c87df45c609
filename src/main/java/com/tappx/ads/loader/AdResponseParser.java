/*
 * Turns an HTTP ad reply into an AdBatch, choosing the format from one response header. An empty
 * marker yields an empty batch, a local marker treats the whole body as one markup ad, and a
 * remote marker reads a JSON array of typed ads; anything else, including a missing header, throws
 * ParseException. Both concrete parsers extend BaseAdParser, which reads integer, orientation and
 * animation values from headers, sets the batch start position and fills expiry and tracking URLs.
 * The JSON parser reuses the simple parser for ads whose markup arrives Base64-encoded, then
 * patches placeholder tags in their tracking URLs.
 */
package com.tappx.ads.loader;

import android.util.Base64;

import com.tappx.core.AesCipher;
import com.tappx.core.config.AppConfig;
import com.tappx.sdk.internal.core.loader.http.NetworkResponseData;
import com.tappx.a.a.a.model.AdBatch;
import com.tappx.a.a.a.model.AdConfig;
import com.tappx.a.a.a.model.AdData;
import com.tappx.a.a.a.model.AdResource;
import com.tappx.sdk.internal.core.model.Animation;
import com.tappx.a.a.a.model.MediaAd;
import com.tappx.sdk.internal.core.model.errors.ParseException;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdResponseParser {

    /**
     * Marks an absent or unparsable limit header; createBatch sets a start position only for
     * values of zero or more.
     */
    private final static int UNSET_VALUE = -1;

    /**
     * This value is used as milliseconds in applyCommon, so a missing expiry header places expiry
     * about 24.8 days (2147483647 ms) after parse time.
     */
    private static final int DEFAULT_MAX_AGE = Integer.MAX_VALUE;
    private static final int DEFAULT_OFFSET = 0;
    private static final int DEFAULT_ORIENTATION = 0;
    private static final int DEFAULT_DELAY = 0;
    private static final int DEFAULT_COUNT = 0;
    private static final int DEFAULT_FLAG = 0;

    private final static String TYPE_KEY = AesCipher.decryptWithDefault("fbYCiw81D9RLlOXVSz29PQ");

    private final static String LIMIT_KEY = AesCipher.decryptWithDefault("TXvQTRm7O1eEX4r0XQR22Q");
    private final static String EXPIRY_KEY = AesCipher.decryptWithDefault("wyjcvoZ+4+wVALbA7Ucmog");
    private final static String ENABLED_KEY = AesCipher.decryptWithDefault("oFfpjwmLYQ6zh9UvK8hPig");
    private final static String MUTE_KEY = AesCipher.decryptWithDefault("H1N0VTMI1UtpQ8TZM3L1bw");
    private final static String WIDTH_KEY = AesCipher.decryptWithDefault("+JLp4os3BX1E/8IIG81EQA");
    private final static String HEIGHT_KEY = AesCipher.decryptWithDefault("SardJ54n9R/QNvUH8NI1Xw");
    private final static String OFFSET_KEY = AesCipher.decryptWithDefault("IvCszuo7EdDsgcMywMAeaQ");
    private final static String SHOW_KEY = AesCipher.decryptWithDefault("s7sJR8jzmMSs52gpGuxoWw");

    private final static String TOKEN_KEY = AesCipher.decryptWithDefault("uWjdIWo9LI2juoibmKuaFQ");
    private final static String TRACKING_KEY = AesCipher.decryptWithDefault("Zo2FSN2/Zi84gYRWKojc+A");
    private final static String CLICK_KEY = AesCipher.decryptWithDefault("Z5dGExrkuQTvpWKORmeA5Q");

    private final static String ANIMATION_KEY = AesCipher.decryptWithDefault("kVL/gOIl60943oPPJqBQEg");
    private final static String ORIENTATION_KEY = AesCipher.decryptWithDefault("UT+LrSs28yTjWeSvpCodQw");
    private final static String REWARD_KEY = AesCipher.decryptWithDefault("4Pp9eaf8nvJ8M69grGW81w");

    private final static String EMPTY_TYPE = AesCipher.decryptWithDefault("PANCR8wcUgFfvfw3O0E/Zg");
    private final static String LOCAL_TYPE = AesCipher.decryptWithDefault("8uf+eO7o9uA0Gas1JJr5pg");
    private final static String REMOTE_TYPE = AesCipher.decryptWithDefault("GjFMH+zAPWuRqhsBtlPjWg");

    private final JsonAdParser jsonParser;
    private final SimpleAdParser simpleParser;

    public AdResponseParser() {
        // Builds two separate SimpleAdParser instances: one used directly for local replies, and
        // one kept by the JSON parser for encoded ads.
        this(new JsonAdParser(new SimpleAdParser()), new SimpleAdParser());
    }

    AdResponseParser(JsonAdParser jsonParser, SimpleAdParser simpleParser) {
        this.jsonParser = jsonParser;
        this.simpleParser = simpleParser;
    }

    public AdBatch parseResponse(NetworkResponseData response) throws ParseException {

        String adType = response.headers.get(TYPE_KEY);
        // The constants come first in each equals call, so a missing header (null) matches none of
        // the three types and reaches the ParseException.
        if (EMPTY_TYPE.equals(adType)) {
            return new AdBatch();
        }

        else if (LOCAL_TYPE.equals(adType)) {
            return simpleParser.parseResponse(response);
        }

        else if (REMOTE_TYPE.equals(adType)) {
            return jsonParser.parseResponse(response);
        }

        throw new ParseException();
    }

    /**
     * Parses the remote JSON format. Items with an unknown type or bad fields are dropped one at a
     * time, so they do not fail the batch.
     */
    static class JsonAdParser extends BaseAdParser {

        private final static String ADS_ARRAY_KEY = AesCipher.decryptWithDefault("GjFMH+zAPWuRqhsBtlPjWg");
        private final static String TTL_KEY = AesCipher.decryptWithDefault("8cPkQ7NMzCkf7YdOdoCp+Q");
        private final static String DATA_KEY = AesCipher.decryptWithDefault("T1NLWcO0EeTzMDjiMmb2RA");
        private final static String PAYLOAD_KEY = AesCipher.decryptWithDefault("tIqfEhDAB8T0YoZXPvpdSQ");
        private final static String MARKUP_KEY = AesCipher.decryptWithDefault("mx1hCjltsJVB4dQY5cgj9w");
        private final static String REPLACEMENTS_KEY = AesCipher.decryptWithDefault("wAsLIyDKnlS80TulEkI5tg");
        private final static String CLICK_ID_KEY = AesCipher.decryptWithDefault("IZMLhMb8kTUJeRdeu1KbYg");

        private final static String AD_TYPE_KEY = AesCipher.decryptWithDefault("azKzpx+U0Hg95WEgz1G5Yw");

        private final static String BANNER_TYPE = AesCipher.decryptWithDefault("pGIBZ17Mo+c9zTQTmrZsgis9iAgBHvkOTE3/A+7zvDLZIzvFJExrS9FMRO0WD2/X");
        private final static String BANNER_TYPE_ALT = AesCipher.decryptWithDefault("pGIBZ17Mo+c9zTQTmrZsgis9iAgBHvkOTE3/A+7zvDJZyNXwSCR9Rp7wR131dW9vwzimGof8TGbTFCh88OP+IA");
        private final static String VIDEO_TYPE = AesCipher.decryptWithDefault("pGIBZ17Mo+c9zTQTmrZsgis9iAgBHvkOTE3/A+7zvDLdNftYvhWMU+afcVZk8ElZ");
        private final static String VIDEO_TYPE_ALT = AesCipher.decryptWithDefault("pGIBZ17Mo+c9zTQTmrZsgis9iAgBHvkOTE3/A+7zvDJIcBbJqGt9A0FfyLsecotXC71jp53g0P1/MDU9OkOOJw");
        private final static String ENCODED_TYPE = AesCipher.decryptWithDefault("pGIBZ17Mo+c9zTQTmrZsgis9iAgBHvkOTE3/A+7zvDLCQufknMed7yx0A19/7l6B");
        private final static String ENCODED_TYPE_ALT = AesCipher.decryptWithDefault("pGIBZ17Mo+c9zTQTmrZsgis9iAgBHvkOTE3/A+7zvDKM2Zjs3uciU7oXzXvmWBOtDNquZF3ptzZX71D+fv25oA");

        private final static String BANNER_TYPE_SHORT = AesCipher.decryptWithDefault("GASE8rlzch42HrIehRDDng");
        private final static String VIDEO_TYPE_SHORT = AesCipher.decryptWithDefault("JiPfWZklBzogUAypsYEvxg");
        private final static String ENCODED_TYPE_SHORT = AesCipher.decryptWithDefault("fAz65xomRonWpMT1b9LwPA");

        private final SimpleAdParser fallbackParser;

        JsonAdParser(SimpleAdParser fallbackParser) {
            this.fallbackParser = fallbackParser;
        }

        /**
         * Requires a data object. Malformed Base64 throws IllegalArgumentException, which becomes
         * ParseException. The decoded text is built into an AdConfig by the simple parser with the
         * same headers, so header flags, sizes and tracking URLs apply, and the replacements then
         * patch those URLs.
         */
        private AdData parseEncodedAd(Map<String, String> headers, JSONObject obj) throws ParseException, JSONException {

            JSONObject data = obj.getJSONObject(DATA_KEY);

            String markup = null;
            try {
                markup = new String(Base64.decode(data.optString(PAYLOAD_KEY), Base64.DEFAULT), "utf-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException ex) {
                throw new ParseException();
            }

            AdConfig config = fallbackParser.parseAd(headers, markup);
            applyReplacements(data.optJSONObject(REPLACEMENTS_KEY), config);
            return config;
    }

    /**
     * Each type family accepts three spellings. Any JSONException or ParseException, and any
     * unrecognised type, returns null, which the caller treats as "skip this item"; other runtime
     * exceptions are not caught here.
     */
    private AdData parseAdByType(Map<String, String> headers, JSONObject obj, int ttl) {

        try {
            String type = obj.getString(AD_TYPE_KEY);
            if (BANNER_TYPE.equals(type) || BANNER_TYPE_ALT.equals(type) || BANNER_TYPE_SHORT.equals(type)) {
                return parseBannerAd(headers, obj, ttl);
            }

            else if (VIDEO_TYPE.equals(type) || VIDEO_TYPE_ALT.equals(type) || VIDEO_TYPE_SHORT.equals(type)) {
                return parseVideoAd(headers, obj, ttl);
            }

            else if (ENCODED_TYPE.equals(type) || ENCODED_TYPE_ALT.equals(type) || ENCODED_TYPE_SHORT.equals(type)) {
                return parseEncodedAd(headers, obj);
            }


        } catch (JSONException ex) {
        } catch (ParseException ex) {
        }

        return null;
    }

    /**
     * Applies one placeholder to each of the three tracking URLs that is set, replacing every
     * occurrence. For example, placeholder [CID] with value 42 turns ...?c=[CID]&d=[CID] into
     * ...?c=42&d=42.
     */
    private void replaceInAd(AdData config, String placeholder, String newValue) {
        String loadTrackingUrl = config.getLoadTrackingUrl();
        if (loadTrackingUrl != null) {
            // Pattern.quote and Matcher.quoteReplacement make the placeholder and the new value
            // literal.
            loadTrackingUrl = loadTrackingUrl.replaceAll(Pattern.quote(placeholder), Matcher.quoteReplacement(newValue));
            config.setLoadTrackingUrl(loadTrackingUrl);
        }

        String impressionUrl = config.getImpressionUrl();
        if (impressionUrl != null) {
            impressionUrl = impressionUrl.replaceAll(Pattern.quote(placeholder), Matcher.quoteReplacement(newValue));
            config.setImpressionUrl(impressionUrl);
        }

        String clickUrl = config.getClickUrl();
        if (clickUrl != null) {
            clickUrl = clickUrl.replaceAll(Pattern.quote(placeholder), Matcher.quoteReplacement(newValue));
            config.setClickUrl(clickUrl);
        }
    }

        /**
         * A missing replacements object changes nothing. Pairs are applied one after another in
         * key iteration order, so a value that contains another tag may be replaced again by a
         * later pair. Entries for which optString returns null are skipped.
         */
        private void applyReplacements(JSONObject replacements, AdData config) {

            if (replacements == null) {
                return;
            }

            Iterator<String> keys = replacements.keys();
            while (keys.hasNext()) {
                String replacementTag = keys.next();
                String replacementValue = replacements.optString(replacementTag, null);
                if (replacementValue != null) {
                    replaceInAd(config, replacementTag, replacementValue);
                }
            }
        }

    /**
     * Builds a banner-style media ad. The data object and its markup string are required, and the
     * markup is stored as the ad unit id. The item's own TTL overrides the batch TTL passed in.
     */
    private MediaAd parseBannerAd(Map<String, String> headers, JSONObject obj, int ttl) throws ParseException, JSONException {

            MediaAd config = new MediaAd();

            // The tracking URLs from headers must be set before applyReplacements below; otherwise
            // the placeholders would have nothing to patch.
            applyCommon(config, headers, true);

            JSONObject data = obj.getJSONObject(DATA_KEY);
            String markup = data.getString(MARKUP_KEY);

            config.setTimeout(data.optInt(TTL_KEY, ttl));
            config.setAdUnitId(markup);

            applyReplacements(data.optJSONObject(REPLACEMENTS_KEY), config);

                // Width and height come from response headers, not from the JSON. A missing or
                // non-numeric header makes parseInt throw, which is rethrown as ParseException and
                // drops this ad.
                try {
                    int width = Integer.parseInt(headers.get(WIDTH_KEY));
                    int height = Integer.parseInt(headers.get(HEIGHT_KEY));

                    config.setWidth(width);
                    config.setHeight(height);
                } catch (Exception ex) {
                    throw new ParseException();
                }

                return config;
            }

        /**
         * Builds a video resource whose URL is the payload string. It passes false to applyCommon,
         * so no tracking URLs are copied from headers, and replacements only touch URLs that are
         * already set.
         */
        private AdResource parseVideoAd(Map<String, String> headers, JSONObject obj, int ttl) throws JSONException {

            AdResource config = new AdResource();
            applyCommon(config, headers, false);

            JSONObject data = obj.getJSONObject(DATA_KEY);

            applyReplacements(data.optJSONObject(REPLACEMENTS_KEY), config);

            int size = data.optInt(TTL_KEY, ttl);
            String url = data.getString(PAYLOAD_KEY);

            config.setTimeout(size);
            config.setUrl(url);

            return config;
        }

        /**
         * Reads the batch TTL (0 when absent) and requires the ads array; a body that is not JSON
         * or lacks the array fails the whole batch with ParseException. Non-object entries and
         * entries that parseAdByType rejects are skipped, so an array of three where one has an
         * unknown type yields a batch of two.
         */
        public AdBatch parseResponse(NetworkResponseData response) throws ParseException {

            try {

                AdBatch responses = createBatch(response);

                JSONObject obj = new JSONObject(response.getBody());

                int ttl = obj.optInt(TTL_KEY);

                JSONArray ads = obj.getJSONArray(ADS_ARRAY_KEY);
                for (int i = 0; i < ads.length(); ++i) {

                    JSONObject item = ads.optJSONObject(i);
                    if (item == null) {
                        continue;
                    }

                    AdData data = parseAdByType(response.headers, item, ttl);
                    if (data != null) {
                        // The name comes from the item's own field, and optString gives an empty
                        // string when that field is absent.
                        data.setName(item.optString(CLICK_ID_KEY));
                        responses.getAds().add(data);
                    }

                }

                return responses;
            } catch (JSONException ex) {
                throw new ParseException();
            }
        }

    }

    /**
     * Handles the local format: the whole body is the markup of one ad, and every setting comes
     * from response headers.
     */
    static class SimpleAdParser extends BaseAdParser {

        private AdConfig parseUrlAd(NetworkResponseData response, String url) {
            return parseAd(response.headers, url);
        }

        /**
         * The ENABLED_KEY and MUTE_KEY flags count as true only when exactly 1. The SHOW_KEY value
         * counts as true for any positive number and defaults to true. The width header feeds
         * setRank and the height header feeds setCount, and missing or non-numeric headers fall
         * back to the defaults given here.
         */
        private AdConfig parseAd(Map<String, String> headers, String markup) {

            AdConfig data = new AdConfig(markup);

            data.setVisible(getIntParam(headers, ENABLED_KEY, DEFAULT_FLAG) == 1);
            data.setCompleted(getIntParam(headers, MUTE_KEY, DEFAULT_FLAG) == 1);

            int rank = getIntParam(headers, WIDTH_KEY, DEFAULT_OFFSET);
            int count = getIntParam(headers, HEIGHT_KEY, DEFAULT_COUNT);

            data.setRank(rank);
            data.setCount(count);

            data.setProgress(getIntParam(headers, OFFSET_KEY, DEFAULT_DELAY));
            data.setMuted(getIntParam(headers, SHOW_KEY, 1) > 0 ? true : false);

            // A numeric REWARD_KEY header overrides the timeout; otherwise
            // AppConfig.SOCKET_TIMEOUT is used.
            data.setTimeout(getIntParam(headers, REWARD_KEY, AppConfig.SOCKET_TIMEOUT));

            // applyCommon runs last, so expiry, tracking URLs, animation and orientation are set
            // after the fields above.
            applyCommon(data, headers, true);
            return data;
        }

        public AdBatch parseResponse(NetworkResponseData response) {

            AdBatch responses = createBatch(response);

            // Always adds exactly one ad, built from the body text.
            AdConfig data = parseUrlAd(response, response.getBody());
            responses.getAds().add(data);

            return responses;
        }

    }

    /**
     * Shared helpers for both formats: header parsing, batch creation and the fields every ad
     * gets.
     */
    static class BaseAdParser {

        static final String RTL_ANIMATION = AesCipher.decryptWithDefault("xMwvPRZ05VCx6y4JrykSjQ");
        static final String RTL_BOUNCE_ANIMATION = AesCipher.decryptWithDefault("wbIFzFEiZKkwq6La/GwIRA");
        static final String LTR_ANIMATION = AesCipher.decryptWithDefault("/hemFY4CdwYe36g1Hfj+FA");
        static final String LTR_BOUNCE_ANIMATION = AesCipher.decryptWithDefault("MQ5p44N0u4K4aqzUeXHRLQ");
        static final String NONE_ANIMATION = AesCipher.decryptWithDefault("hVjWiBYAjuHts7SJur73yQ");
        static final String RANDOM_ANIMATION = AesCipher.decryptWithDefault("Lx6XsII39yF1/O1lYoxXCw");

        // "p" maps to 1, "l" to 2, anything else to 0
        private int parseOrientation(Map<String, String> headers, String key, int defValue) {

            // An absent header returns defValue. The value is lowercased with Locale.US first, so
            // P and p give the same result, and an unknown value gives 0 rather than defValue.
            String orientation = headers.get(ORIENTATION_KEY);
            if (orientation == null) {
                return defValue;
            }

            switch (orientation.toLowerCase(Locale.US)) {
                case "p": return 1;
                case "l": return 2;
                default: return 0;
            }
        }

        /**
         * Both a null value and an unrecognised name yield Animation.NONE, so a bad header never
         * fails parsing.
         */
        private Animation parseAnimation(String animation) {

            if (animation == null) {
                animation = NONE_ANIMATION;
            }

            if (LTR_ANIMATION.equals(animation)) {
                return Animation.LEFT_TO_RIGHT;
            }

            else if (LTR_BOUNCE_ANIMATION.equals(animation)) {
                return Animation.LEFT_TO_RIGHT_BOUNCE;
            }

            else if (RTL_ANIMATION.equals(animation)) {
                return Animation.RIGHT_TO_LEFT;
            }

            else if (RTL_BOUNCE_ANIMATION.equals(animation)) {
                return Animation.RIGHT_TO_LEFT_BOUNCE;
            }

            else if (RANDOM_ANIMATION.equals(animation)) {
                return Animation.RANDOM;
            }

            else if (NONE_ANIMATION.equals(animation)) {
                return Animation.NONE;
            }

            return Animation.NONE;
        }

        /**
         * A limit header of 3 sets the start position to 3. A missing, non-numeric or negative
         * value leaves the batch's own default.
         */
        AdBatch createBatch(NetworkResponseData response) {

            AdBatch responses = new AdBatch();

            int limit = getIntParam(response.headers, LIMIT_KEY, UNSET_VALUE);
            if (limit >= 0) {
                responses.setStartPosition(limit);
            }

            return responses;
        }

        void applyCommon(AdData data, Map<String, String> headers, boolean isBanner) {

            // The header value is treated as milliseconds and added in long arithmetic, so even
            // the Integer.MAX_VALUE default cannot overflow. A header of 60000 gives an expiry one
            // minute after parsing.
            int ttl = getIntParam(headers, EXPIRY_KEY, DEFAULT_MAX_AGE);
            data.setExpiryTime(System.currentTimeMillis() + ttl);

            // Only banner-style ads take the three tracking URLs from headers; an absent header
            // passes null to its setter.
            if (isBanner) {
                data.setLoadTrackingUrl(headers.get(TOKEN_KEY));
                data.setImpressionUrl(headers.get(TRACKING_KEY));
                data.setClickUrl(headers.get(CLICK_KEY));
            }

            data.setAnimation(parseAnimation(headers.get(ANIMATION_KEY)));
            data.setOrientation(parseOrientation(headers, ORIENTATION_KEY, DEFAULT_ORIENTATION));
        }

        /**
         * Returns defValue for a null map, an absent key, a key whose value is null, or a
         * non-integer string such as "12px"; parseInt throws NumberFormatException for the last
         * two.
         */
        int getIntParam(Map<String, String> params, String name, int defValue) {

            if (params == null) {
                return defValue;
            }

            if (params.containsKey(name)) {

                try {
                    return Integer.parseInt(params.get(name));
                } catch (NumberFormatException ignore) {
                }
            }

            return defValue;
        }

    }

}
