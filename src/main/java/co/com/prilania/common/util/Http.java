/*
 * Wraps HttpURLConnection for three kinds of request: a GET decoded as UTF-8, a GET decoded with
 * the charset the Content-Type header names, and a form-encoded POST. Each request opens its
 * connection through open, reads the whole body through read, which turns a status of 400 or more
 * into an IOException, and disconnects in a finally block even when reading fails.
 */
package co.com.prilania.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small HTTP helper over the JDK's HttpURLConnection, used by the lyrics site models.
 */
public class Http {

    /**
     * Ten seconds, used for both the connect and the read timeout.
     */
    private static final int TIMEOUT = 10000;
    /**
     * Captures the charset value up to a semicolon or whitespace; quotes around it are stripped in
     * charsetOf.
     */
    private static final Pattern CHARSET = Pattern.compile("charset=([^;\\s]+)", Pattern.CASE_INSENSITIVE);

    /** GET a URL and return its body as UTF-8 text. */
    public static String get(URL url) throws IOException {
        HttpURLConnection connection = open(url);
        try {
            // The body is decoded as UTF-8 whatever charset the server declares.
            return new String(read(connection), "UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /** GET a page and return its body decoded with the charset the server declares (UTF-8 if none). */
    public static String getContent(URL url) throws IOException {
        HttpURLConnection connection = open(url);
        try {
            byte[] body = read(connection);
            return new String(body, charsetOf(connection.getContentType()));
        } finally {
            connection.disconnect();
        }
    }

    /** POST params form-encoded to url, with optional extra request headers, and return the body. */
    public static String post(String url, Map<String, String> params, Map<String, String> headers) throws IOException {
        StringBuilder form = new StringBuilder();
        // params must not be null; pairs follow the map's iteration order, for example q="a b" and
        // x=null give q=a+b&x=.
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
        }
        // The form is encoded before the connection opens, so an encoding failure leaves nothing
        // to disconnect.
        byte[] data = form.toString().getBytes("UTF-8");
        HttpURLConnection connection = open(new URL(url));
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // Extra headers are set after Content-Type, so a header map with that name
                    // replaces the form type.
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            OutputStream output = connection.getOutputStream();
            try {
                output.write(data);
            } finally {
                output.close();
            }
            // Writing the body comes first; read then asks for the response code, which completes
            // the request.
            return new String(read(connection), charsetOf(connection.getContentType()));
        } finally {
            connection.disconnect();
        }
    }

    private static HttpURLConnection open(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        return connection;
    }

    private static byte[] read(HttpURLConnection connection) throws IOException {
        // Codes of 400 and up throw with the code and URL instead of reading the error body.
        int code = connection.getResponseCode();
        if (code >= 400) {
            throw new IOException("HTTP " + code + " from " + connection.getURL());
        }
        InputStream input = connection.getInputStream();
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            // Reads until the stream reports its end, collecting the whole body in memory.
            while ((count = input.read(buffer)) > 0) {
                output.write(buffer, 0, count);
            }
            return output.toByteArray();
        } finally {
            input.close();
        }
    }

    private static String charsetOf(String contentType) {
        if (contentType != null) {
            Matcher matcher = CHARSET.matcher(contentType);
            // Example: for text/html; charset="ISO-8859-1" the quotes are stripped and ISO-8859-1
            // is used; a missing header or an unsupported name falls back to UTF-8.
            if (matcher.find() && Charset.isSupported(matcher.group(1).replace("\"", ""))) {
                return matcher.group(1).replace("\"", "");
            }
        }
        return "UTF-8";
    }
}
