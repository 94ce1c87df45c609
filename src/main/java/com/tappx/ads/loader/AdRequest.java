/*
 * Defines the single-ad POST request: it fixes retry and cache settings, adds a seconds timestamp
 * to the URL each time the URL is read, and sends the stored body as UTF-8. It turns the server
 * reply into one AdConfig or an error. Parsing is delegated to AdResponseParser, and the nested
 * factory gives every request it builds the same parser.
 */
package com.tappx.ads.loader;

import android.content.Context;
import android.net.Uri;

import com.tappx.core.AesCipher;
import com.tappx.core.config.AppConfig;
import com.tappx.sdk.internal.core.loader.http.NetworkError;
import com.tappx.sdk.internal.core.loader.http.NetworkRequest;
import com.tappx.sdk.internal.core.loader.http.NetworkResponse;
import com.tappx.sdk.internal.core.loader.http.NetworkResponseData;
import com.tappx.sdk.internal.core.loader.http.RetryPolicy;
import com.tappx.internal.ads.core.log.Logger;
import com.tappx.a.a.a.model.AdBatch;
import com.tappx.a.a.a.model.AdConfig;
import com.tappx.a.a.a.model.AdData;
import com.tappx.sdk.internal.core.model.errors.ParseException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class AdRequest extends NetworkRequest<AdConfig> {

    protected static final String ENCODING = "utf-8";

    private static final int TIMEOUT_MS = 10000;
    private static final int MAX_RETRIES = 1;
    private static final float BACKOFF_MULTIPLIER = 1.0f;

    private static final String TIMESTAMP_PARAM = AesCipher.decryptWithDefault("kpILOn//kubQ1bux7HQJNw");

    private final AdResponseParser parser;
    private final String url;
    private final String body;

    AdRequest(AdResponseParser parser, String url, String body, NetworkResponse.ResponseListener<AdConfig> responseListener, NetworkResponse.ErrorListener errorListener) {
        super(responseListener, errorListener);

        this.parser = parser;
        // The extra parameter from AppConfig is appended once, at construction, so getUrl's
        // timestamp always comes after it.
        this.url  = url + AppConfig.getTertiaryParameter();
        this.body = body;

        setShouldCache(false);
        // The timeout is 10000 ms, with at most one retry and a backoff multiplier of 1.0. Caching
        // is off, so every load goes to the network.
        setRetryPolicy(new RetryPolicy(TIMEOUT_MS, MAX_RETRIES, BACKOFF_MULTIPLIER));
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    protected NetworkResponse<AdConfig> parseNetworkResponse(NetworkResponseData response) {

        try {

            Logger.debug("IERQOQpeRUZq4+8R3QCNRtFmtL9ATC0+zxwCuATa3mo", String.valueOf(response.statusCode), url);

            AdBatch batch = parser.parseResponse(response);
            // Only the first ad in a non-empty batch is used, and if it is not an AdConfig the
            // reply counts as a parse error. An empty batch, which the parser returns for the
            // empty type header, becomes NO_FILL instead.
            if (!batch.isEmpty()) {

                AdData data = batch.getAds().get(0);
                if (data instanceof AdConfig) {
                     return NetworkResponse.success((AdConfig)data);
                }

                throw new ParseException();
            }

            else {
                return NetworkResponse.error(new NetworkError(NetworkError.ErrorType.NO_FILL));
            }

        } catch (ParseException ex) {
            return NetworkResponse.error(new NetworkError(NetworkError.ErrorType.PARSE_ERROR));
        }
    }

    @Override
    public String getUrl() {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // Computed on every call: 1700000000123 ms divided by 1000 gives the value 1700000000, so
        // repeated calls or retries may carry different values.
        builder.appendQueryParameter(TIMESTAMP_PARAM, String.valueOf(System.currentTimeMillis() / 1000));
        return builder.build().toString();
    }

    @Override
    public byte[] getBody() {

        // A null body means no body is sent. The UTF-8 failure branch also ends with null, though
        // every Java platform supports that charset.
        if (body == null) {
            return null;
        }

        try {
            return body.getBytes(ENCODING);
        } catch (UnsupportedEncodingException ex) {
            Logger.debug("GrDYOZ8IaMYCVNRGQ93m8SmiXHuY/+DdXyvdPcHkXYg");
        }

        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        return getDefaultHeaders();
    }

    public static class AdRequestFactory {

        private final Context context;
        private final AdResponseParser parser;

        public AdRequestFactory(Context context, AdResponseParser parser) {
            this.context = context;
            this.parser = parser;
        }

        /**
         * Passes baseUrl as the request URL and adUrl as the request body.
         */
        AdRequest create(String baseUrl, String adUrl, NetworkResponse.ResponseListener<AdConfig> responseListener, NetworkResponse.ErrorListener errorListener) {
            return new AdRequest(parser, baseUrl, adUrl, responseListener, errorListener);
        }
    }

}
