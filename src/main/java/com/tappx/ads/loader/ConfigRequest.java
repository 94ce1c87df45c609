/*
 * Builds a POST request that sends app, SDK, network, device, location and user-profile data as a
 * JSON body and turns the reply into an AdBatch through an AdResponseParser. ParamsBuilder pulls a
 * fresh snapshot from each of its five providers, adds the UserProfile, and serialises the result.
 * The request URL carries a seconds timestamp, some profile fields as query parameters and a
 * consent flag. A single header holds the user agent. getUrl, getBody and getHeaders each
 * recompute their values on every call rather than storing them, and Factory holds the Context and
 * parser so callers only supply the URL, profile and listeners.
 */
package com.tappx.ads.loader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tappx.core.AesCipher;
import com.tappx.core.config.AppConfig;
import com.tappx.sdk.internal.core.loader.http.NetworkError;
import com.tappx.sdk.internal.core.loader.http.NetworkRequest;
import com.tappx.sdk.internal.core.loader.http.NetworkResponse;
import com.tappx.sdk.internal.core.loader.http.NetworkResponse.ErrorListener;
import com.tappx.sdk.internal.core.loader.http.NetworkResponse.ResponseListener;
import com.tappx.sdk.internal.core.loader.http.NetworkResponseData;
import com.tappx.sdk.internal.core.loader.http.RetryPolicy;
import com.tappx.internal.ads.core.log.Logger;
import com.tappx.a.a.a.model.AdBatch;
import com.tappx.a.a.a.model.UserProfile;
import com.tappx.sdk.internal.core.model.errors.ParseException;
import com.tappx.a.a.a.network.AppInfo;
import com.tappx.a.a.a.network.AppDetails;
import com.tappx.a.a.a.network.GeoInfo;
import com.tappx.a.a.a.network.NetworkDetails;
import com.tappx.a.a.a.network.SdkInfo;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * POST request that sends the collected app, SDK, network, device, geo and profile data
 * as a JSON body and parses the response into an {@link AdBatch}.
 */
public class ConfigRequest extends NetworkRequest<AdBatch> {

    /**
     * Each wire name is produced once, when the class is initialised, by
     * AesCipher.decryptWithDefault; the field names only describe where each key is used below, so
     * check the call sites before reusing one.
     */
    private static final String HEADER_KEY = AesCipher.decryptWithDefault("bWYtzFwGCADRjLSB+YeKZg");
    private static final String TIMESTAMP_PARAM = AesCipher.decryptWithDefault("kpILOn//kubQ1bux7HQJNw");
    private static final String FIRST_NAME_PARAM = AesCipher.decryptWithDefault("FytflhMJnewM36Tgyae7EA");
    private static final String LAST_NAME_PARAM = AesCipher.decryptWithDefault("y2xADdiWRTV7ok9guMfUEg");
    private static final String CITY_PARAM = AesCipher.decryptWithDefault("9t4tAbPDsJaGOYrJPjLgAQ");
    private static final String CONSENT_PARAM = AesCipher.decryptWithDefault("RiBf+OP7d/BqlYOhy77TVA");
    private static final String SDK_NAME_KEY = AesCipher.decryptWithDefault("IQxt1vyPqTUbFHHjok/mhQ");
    private static final String SDK_BUILD_KEY = AesCipher.decryptWithDefault("0/VeTfgGRBlz38CXKdvRGQ");
    private static final String SDK_CODE_KEY = AesCipher.decryptWithDefault("Op6mjhfFijs8BOnMPgnhrg");
    private static final String SDK_VERSION_KEY = AesCipher.decryptWithDefault("8Dh0zt5Zgi2r2G2I1GZbbA");
    private static final String SDK_EXTRA_KEY = AesCipher.decryptWithDefault("rvyaUVmx6QYbfo2OYcyuNw");
    private static final String SDK_FLAVOR_KEY = AesCipher.decryptWithDefault("IMfE7S3fYbtpfabdhE5lGQ");
    private static final String SDK_DEBUG_KEY = AesCipher.decryptWithDefault("ccIvAfoF+BRy9i7+IRGcbA");
    private static final String APP_ID_KEY = AesCipher.decryptWithDefault("FHn3/apm/D4Y3sY1+Zt8ZQ");
    private static final String APP_NAME_KEY = AesCipher.decryptWithDefault("Wkn5ozjJmaSjQfYbHgvFfA");
    private static final String APP_PACKAGE_KEY = AesCipher.decryptWithDefault("5O39jVF1u/T7YSRngfYzDA");
    private static final String APP_VERSION_KEY = AesCipher.decryptWithDefault("sQC83x1UJqcHRQOAuC7XQg");
    private static final String APP_BUILD_KEY = AesCipher.decryptWithDefault("/1vjEg0tuVKsJOytO9C5yA");
    private static final String APP_STORE_KEY = AesCipher.decryptWithDefault("gEdGvdXHugmTdJBRayClMQ");
    private static final String APP_LANG_KEY = AesCipher.decryptWithDefault("Uqlm1maqebiT5GpMvD9DDg");
    private static final String APP_SIZE_KEY = AesCipher.decryptWithDefault("45zxFh5afJmyVLEG98OGMQ");
    private static final String APP_FLAG_KEY = AesCipher.decryptWithDefault("wlgdaH18LqJunlzzyitASg");
    private static final String APP_CATEGORY_KEY = AesCipher.decryptWithDefault("Mlor9Vf591fJe/S88CRvaQ");
    private static final String APP_TYPE_KEY = AesCipher.decryptWithDefault("9FW9CnL36M9Z+CrJWPwzwQ");
    private static final String CONNECTION_TYPE_KEY = AesCipher.decryptWithDefault("JbhiMspS5ya2HaUh5R/yLQ");
    private static final String CONNECTION_SUBTYPE_KEY = AesCipher.decryptWithDefault("JEenIllnDBW/6CPV7H6sbw");
    private static final String SIM_OPERATOR_KEY = AesCipher.decryptWithDefault("Ury1En/3N/Gc5UBeVV3nUw");
    private static final String SIM_OPERATOR_NAME_KEY = AesCipher.decryptWithDefault("iY9UhyrUX9CTYDlQN00obA");
    private static final String SIM_COUNTRY_KEY = AesCipher.decryptWithDefault("guZpSl0YUVXiGLn36wKkuw");
    private static final String NETWORK_OPERATOR_KEY = AesCipher.decryptWithDefault("av18im65nh5fWJ0LptEuMA");
    private static final String NETWORK_OPERATOR_NAME_KEY = AesCipher.decryptWithDefault("NVRXfHpujuBbLhBVxyUNZQ");
    private static final String NETWORK_COUNTRY_KEY = AesCipher.decryptWithDefault("P0N/t8ultVfgczXNiQwo7w");
    private static final String APP_INFO_PACKAGE_KEY = AesCipher.decryptWithDefault("/wPjcD/DIRoABx1EktAN2g");
    private static final String APP_INFO_NAME_KEY = AesCipher.decryptWithDefault("hq+k+SD6q3XIA5Sb72hkPA");
    private static final String APP_INFO_LANGUAGE_KEY = AesCipher.decryptWithDefault("nKrBMFUqSgF5fNBanwgVTA");
    private static final String GEO_LOCATION_KEY = AesCipher.decryptWithDefault("qRW0uCm6tIuzzDeL/62//g");
    private static final String GEO_WIDTH_KEY = AesCipher.decryptWithDefault("pzO1E2WEtOoKhGjOY1YIfw");
    private static final String GEO_HEIGHT_KEY = AesCipher.decryptWithDefault("w2Hkx6X77XvY/Z7v/GkqCA");
    private static final String GEO_FLAG_KEY = AesCipher.decryptWithDefault("2j7mEeeb/ImFkYzEvMAiQg");
    private static final String COUNTRY_KEY = AesCipher.decryptWithDefault("ZOBjM0QJFBuxtaaYsj3iqw");
    private static final String REGION_KEY = AesCipher.decryptWithDefault("Q4i+EGel7500KXDYcgRHTA");
    private static final String POSTAL_CODE_KEY = AesCipher.decryptWithDefault("wN6YXvcm5KRtHwlGvbysYw");
    private static final String BIRTH_YEAR_KEY = AesCipher.decryptWithDefault("4vvyD5QbuXRqdL+52NqOkg");
    private static final String AGE_KEY = AesCipher.decryptWithDefault("sPqP87mMu0SJmZpfNB58qQ");
    private static final String ADDRESS_KEY = AesCipher.decryptWithDefault("oQ3Zx6E6NiP7nvlaZQ8W9w");
    private static final String PHONE_KEY = AesCipher.decryptWithDefault("gya1ziI5gBABjM2cblg0fg");

    
    /**
     * Timeout, retry count and backoff multiplier are handed together to the RetryPolicy set in
     * the constructor.
     */
    private static final int TIMEOUT_MS = 10000; // 10 seconds
    private static final int MAX_RETRIES = 1;
    private static final float BACKOFF_MULTIPLIER = 1.0f;

    /**
     * Encoding charset for the request entity body.
     */
    protected static final String ENCODING = "utf-8";

    /**
     * String flags used both in the JSON body (SDK debug) and in the URL (consent), so the server
     * sees "1" or "0" rather than a JSON boolean.
     */
    private static final String TRUE_VALUE = "1";
    private static final String FALSE_VALUE = "0";

    /**
     * Holds the caller's URL with AppConfig.getSecondaryParameter() already appended; getUrl
     * parses it and adds query parameters on each call.
     */
    private final String baseUrl;
    private final UserProfile profile;
    private final AdResponseParser parser;

    /**
     * Source of the user agent sent as the request header; it is queried again on every getHeaders
     * call.
     */
    private final AppDetails.AppDetailsProvider appDetailsProvider;
    private final ParamsBuilder paramsBuilder;

    /**
     * Collects the information that is sent as the JSON request body.
     */
    protected static class ParamsBuilder {

        /**
         * All five providers are required and are asked for a new snapshot each time build runs,
         * so one builder can serve repeated builds.
         */
        @NonNull
        private final AppDetails.AppDetailsProvider appDetailsProvider;
        @NonNull
        private final SdkInfo.SdkInfoProvider sdkInfoProvider;
        @NonNull
        private final NetworkDetails.NetworkDetailsProvider networkProvider;
        @NonNull
        private final AppInfo.AppInfoProvider appProvider;
        @NonNull
        private final GeoInfo.GeoInfoProvider geoProvider;

        public ParamsBuilder(@NonNull AppDetails.AppDetailsProvider appDetailsProvider,
                             @NonNull SdkInfo.SdkInfoProvider sdkInfoProvider,
                             @NonNull NetworkDetails.NetworkDetailsProvider networkProvider,
                             @NonNull AppInfo.AppInfoProvider appProvider,
                             @NonNull GeoInfo.GeoInfoProvider geoProvider) {
            this.appDetailsProvider = appDetailsProvider;
            this.sdkInfoProvider = sdkInfoProvider;
            this.networkProvider = networkProvider;
            this.appProvider = appProvider;
            this.geoProvider = geoProvider;
        }

        /**
         * Maps the screen orientation to one letter: 1 gives "p", 2 gives "l", and any other value,
         * including 0 or negatives, gives "u".
         */
        private String orientationCode(int orientation) {
            switch (orientation) {
            case 1:
                return "p";
            case 2:
                return "l";
            default:
                return "u";
            }
        }

        /**
         * Joins the two coordinates with a comma and no space, e.g. latitude 12.5 and longitude -3
         * give "12.5,-3".
         */
        private String formatPair(@NonNull GeoInfo.Location location) {
            return location.latitude + "," + location.longitude;
        }

        /**
         * Profile strings pass through limitTo256, so null or blank ones drop out of the body.
         * Birth year and age are sent only when positive, so 0 or a negative value leaves the key
         * out entirely.
         */
        private void addProfile(UserProfile profile, JSONObject out) throws JSONException {
            put(out, COUNTRY_KEY, profile.getCountry());
            put(out, REGION_KEY, profile.getRegion());
            put(out, POSTAL_CODE_KEY, profile.getPostalCode());
            put(out, ADDRESS_KEY, profile.getAddress());
            put(out, PHONE_KEY, profile.getPhone());
            if (profile.getBirthYear() > 0) {
                put(out, BIRTH_YEAR_KEY, profile.getBirthYear());
            }
            if (profile.getAge() > 0) {
                put(out, AGE_KEY, profile.getAge());
            }
        }

        /**
         * The flag is always written, while coordinates, accuracy and age are added only when a
         * location is present, so a body without location simply lacks those three keys.
         */
        private void addGeo(JSONObject out) throws JSONException {
            GeoInfo info = geoProvider.collect();
            put(out, GEO_FLAG_KEY, info.flag);
            if (info.location != null) {
                put(out, GEO_LOCATION_KEY, formatPair(info.location));
                put(out, GEO_WIDTH_KEY, info.location.accuracy);
                put(out, GEO_HEIGHT_KEY, info.location.age);
            }
        }

        private void addDevice(JSONObject out) throws JSONException {
            AppInfo info = appProvider.build();
            put(out, APP_INFO_NAME_KEY, info.name);
            put(out, APP_INFO_PACKAGE_KEY, info.packageName);
            put(out, APP_INFO_LANGUAGE_KEY, info.language);
        }

        /**
         * Strings are capped at 256 characters and blank ones are omitted. Orientation goes out as
         * its one-letter code from orientationCode.
         */
        private void addApp(JSONObject out) throws JSONException {
            AppDetails info = appDetailsProvider.build();
            put(out, APP_ID_KEY, info.appId);
            put(out, APP_NAME_KEY, info.appName);
            put(out, APP_PACKAGE_KEY, info.packageName);
            put(out, APP_VERSION_KEY, info.appVersion);
            put(out, APP_BUILD_KEY, info.appBuild);
            put(out, APP_CATEGORY_KEY, info.userAgent);
            put(out, APP_TYPE_KEY, info.appType);
            put(out, APP_STORE_KEY, info.appStore);
            put(out, APP_LANG_KEY, info.appLanguage);
            put(out, APP_SIZE_KEY, orientationCode(info.orientation));
            put(out, APP_FLAG_KEY, info.debuggable);
        }

        /**
         * The boolean debug state is mapped to "1"/"0" so it matches the other flag encodings used
         * by this request.
         */
        private void addSdk(JSONObject out) throws JSONException {
            SdkInfo info = sdkInfoProvider.build();
            put(out, SDK_NAME_KEY, info.name);
            put(out, SDK_BUILD_KEY, info.build);
            put(out, SDK_CODE_KEY, info.code);
            put(out, SDK_VERSION_KEY, info.version);
            put(out, SDK_EXTRA_KEY, info.deviceModel);
            put(out, SDK_FLAVOR_KEY, info.osRelease);
            put(out, SDK_DEBUG_KEY, info.debug ? TRUE_VALUE : FALSE_VALUE);
        }

        private void addNetwork(JSONObject out) throws JSONException {
            NetworkDetails info = networkProvider.collect();
            put(out, CONNECTION_TYPE_KEY, info.connectionType);
            put(out, CONNECTION_SUBTYPE_KEY, info.connectionSubtype);
            put(out, SIM_OPERATOR_KEY, info.simOperator);
            put(out, SIM_OPERATOR_NAME_KEY, info.simOperatorName);
            put(out, SIM_COUNTRY_KEY, info.simCountryIso);
            put(out, NETWORK_OPERATOR_KEY, info.networkOperator);
            put(out, NETWORK_OPERATOR_NAME_KEY, info.networkOperatorName);
            put(out, NETWORK_COUNTRY_KEY, info.networkCountryIso);
        }

        /**
         * Sections are written in a fixed order: app, SDK, network, device, geo, then profile. If
         * any put throws JSONException, the sections already written stay in the object, the
         * remaining ones are skipped, and the partial JSON is still returned. The result is a
         * String in every case.
         */
        public String build(@NonNull UserProfile profile) {
            JSONObject root = new JSONObject();
            try {
                Logger.error("Rt74thdt3GTRxpm7WYwVAy6SH7pj7R4dMiQ+a5vW6MH2Ug+Tstv5zC3vQV2sIRV/");
                addApp(root);
                addSdk(root);
                addNetwork(root);
                addDevice(root);
                addGeo(root);
                addProfile(profile, root);
                Logger.error("ZXYCwtzKMBiaX66BLe342gTArBf6eZp6R4oOKdsedN0");
            } catch (JSONException e) {
                // the values collected so far are still returned
            }
            return root.toString();
        }

    }

    /**
     * Public entry point that resolves every provider from the Context and delegates to the
     * package-private constructor, which also accepts a prebuilt ParamsBuilder.
     */
    public ConfigRequest(AdResponseParser parser,
                         String baseUrl,
                         UserProfile profile,
                         Context context,
                         ResponseListener<AdBatch> listener,
                         ErrorListener errorListener) {
        this(parser, baseUrl, profile,    // initial params
                AppDetails.AppDetailsProvider.getInstance(context),
                new ParamsBuilder(
                        AppDetails.AppDetailsProvider.getInstance(context),
                        SdkInfo.SdkInfoProvider.getInstance(context),
                        NetworkDetails.NetworkDetailsProvider.getInstance(context),
                        AppInfo.AppInfoProvider.getInstance(context),
                        GeoInfo.GeoInfoProvider.getInstance(context)),
                listener,
                errorListener);
    }

    ConfigRequest(AdResponseParser parser,
                  String baseUrl,
                  UserProfile profile,
                  AppDetails.AppDetailsProvider appDetailsProvider,
                  ParamsBuilder paramsBuilder,
                  ResponseListener<AdBatch> listener,
                  ErrorListener errorListener) {
        // The listeners are handed to the base class, which delivers the parsed AdBatch or the
        // NetworkError to them.
        super(listener, errorListener);

        this.parser = parser;
        // The secondary parameter is appended by plain concatenation before any query string is
        // built, so baseUrl must already be in a form where that suffix is valid.
        this.baseUrl = baseUrl + AppConfig.getSecondaryParameter();
        this.profile = profile;
        this.appDetailsProvider = appDetailsProvider;
        this.paramsBuilder = paramsBuilder;

        // Turns off caching in the base request, so every send rebuilds its body and timestamp.
        setShouldCache(false);
        setRetryPolicy(new RetryPolicy(TIMEOUT_MS, MAX_RETRIES, BACKOFF_MULTIPLIER));
    }

    private String buildBody() {
        return paramsBuilder.build(profile);
    }

    /**
     * Trims and then keeps the value only if its trimmed length is between 6 and 128 inclusive.
     * For example, " Ann " trims to "Ann" (3 chars) and returns null, " Johnathan " returns
     * "Johnathan", and a 200-char string returns null rather than being cut.
     */
    @Nullable
    private String trimIfValid(@Nullable String s) {
        if (s == null) {
            return null;
        }

        String value = s.trim();

        int length = value.length();

        if (length < 6) {
            return null; // values shorter than 6 chars are discarded
        } else if (length > 128) {
            return null; // values with more than 128 chars are discarded
        }

        return value;
    }

    //
    // Truncate utils
    //

    private static String truncate(@Nullable String s, int len) {
        // Returns null for null input, so callers can chain it without their own check.
        if (s == null) {
            return null;
        }
        // blank values are dropped; others are cut without trimming
        String trimmed = s.trim();
        if (trimmed.isEmpty()) {
            return null;
        } else {
            // The trim is only a blank test; the returned text keeps its original spaces. For
            // example, "  ab " comes back unchanged, and a 300-char string comes back as its first
            // 256 chars.
            return s.length() > len ? s.substring(0, len) : s;
        }
    }

    /**
     * Used by every String put and by the city and last-name query parameters, but not by the
     * first name, which goes through trimIfValid.
     */
    private static String limitTo256(@Nullable String s) {
        return ConfigRequest.truncate(s, 256);
    }

    //
    // JSONObject 'putters' (will throw)
    //

    private static void put(@NonNull JSONObject out, @NonNull String key, int value) throws JSONException {
        out.put(key, value);
    }

    private static void put(@NonNull JSONObject out, @NonNull String key, long value) throws JSONException {
        out.put(key, value);
    }

    /**
     * A null from limitTo256 reaches JSONObject.put, which on Android removes the key instead of
     * storing null, so blank values are absent from the body rather than sent as null.
     */
    private static void put(@NonNull JSONObject out, @NonNull String key, @Nullable String value) throws JSONException {
        out.put(key, limitTo256(value));
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    protected NetworkResponse<AdBatch> parseNetworkResponse(NetworkResponseData response) {
        try {
            Logger.error("IERQOQpeRUZq4+8R3QCNRtFmtL9ATC0+zxwCuATa3mo", String.valueOf(response.statusCode), baseUrl);
            return NetworkResponse.success(parser.parseResponse(response));
        } catch (ParseException e) {
            return NetworkResponse.error(new NetworkError(NetworkError.ErrorType.PARSE_ERROR));
        }
    }

    @Override
    public String getUrl() {
        // The query is rebuilt from baseUrl on each call, so repeated calls give different
        // timestamps and reflect the current profile values.
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        // Whole seconds since the epoch, using integer division: 1234567 ms becomes "1234".
        builder.appendQueryParameter(TIMESTAMP_PARAM, String.valueOf(System.currentTimeMillis() / 1000));
        // City and last name are capped at 256 characters and skipped when null or blank, while
        // the first name must pass the stricter 6-to-128 trimmed-length check.
        String city = limitTo256(profile.getCity());
        if (city != null) {
            builder.appendQueryParameter(CITY_PARAM, city);
        }

        String firstName = trimIfValid(profile.getFirstName());
        if (firstName != null) {
            builder.appendQueryParameter(FIRST_NAME_PARAM, firstName);
        }

        String lastName = limitTo256(profile.getLastName());
        if (lastName != null) {
            builder.appendQueryParameter(LAST_NAME_PARAM, lastName);
        }

        // Consent is always present, as "1" or "0", even when no other profile parameters are
        // added.
        builder.appendQueryParameter(CONSENT_PARAM, profile.isConsentGiven() ? TRUE_VALUE : FALSE_VALUE);

        return builder.build().toString();
    }

    @Override
    public byte[] getBody() {
        // The JSON is regenerated from the providers on every call, so the body reflects device
        // state at send time rather than at construction.
        String params = buildBody();
        if (params == null) {
            return null;
        } else {
            try {
                // Encodes with the ENCODING constant, UTF-8.
                return params.getBytes(ENCODING);
            } catch (UnsupportedEncodingException uee) {
                Logger.error("GrDYOZ8IaMYCVNRGQ93m8SmiXHuY/+DdXyvdPcHkXYg");
                return null;
            }
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // The case-insensitive TreeMap lets header lookups match the key regardless of letter
        // case. The map holds exactly one entry, whose value comes from a fresh AppDetails build.
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        headers.put(HEADER_KEY, appDetailsProvider.build().userAgent);
        return headers;
    }

    /**
     * Keeps the Context and parser so that each create call needs only per-request data. Every
     * call returns a new, independent ConfigRequest.
     */
    public static class Factory {

        private final Context context;
        private final AdResponseParser parser;

        public Factory(@NonNull Context context, @NonNull AdResponseParser parser) {
            this.context = context;
            this.parser = parser;
        }

        /**
         * The url becomes the request's base, and the constructor then appends the secondary
         * parameter to it.
         */
        ConfigRequest create(@NonNull String url, UserProfile profile, ResponseListener<AdBatch> listener, ErrorListener errorListener) {
            return new ConfigRequest(parser, url, profile, context, listener, errorListener);
        }

    }

}
