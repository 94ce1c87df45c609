/*
 * Site variant that finds lyrics through a search service speaking an XOR-masked XML protocol over
 * HTTP POST. buildUrls writes the search as XML, masks it with encodeRequest, posts it, unmasks
 * the reply with decodeResponse, and turns each fileinfo entry into a page URL with
 * parseSearchResults. fetchValue then downloads a chosen URL as plain text, and matchesHost tells
 * whether a host belongs to this source.
 */
package co.com.prilania.player.lyrics;

import android.text.TextUtils;

import co.com.prilania.common.util.Http;
import co.com.prilania.tutorial.Log;
import co.com.prilania.parse.site.Site;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ViewLyricsSource extends Site {

    /**
     * Used only as a suffix to the request bytes when the hash is taken in encodeRequest.
     */
    private static final byte[] salt = "".getBytes();

    @Override
    public List<String> buildUrls(String artist, String title) {
        DefaultHttpClient httpClient = null;
        try {
            // Adds the client attribute and asks for RequestPage 0. A null artist is sent as an
            // empty attribute.
            final String format = String.format("%s%s",
                    "client=\"ViewLyricsOpenSearcher\"",
                    String.format(" RequestPage='%d'", 0));
            String query = String.format("<?xml version='1.0' encoding='utf-8' ?>" +
                            "<searchV1 artist=\"%s\" title=\"%s\" OnlyMatched=\"1\" %s/>", artist == null ? "" : TextUtils.htmlEncode(artist), TextUtils.htmlEncode(title), format);
            Log.debug("VLyrics", "Search Query: " + query);

            org.apache.http.params.HttpParams httpParams = new org.apache.http.params.BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 2000);
            // Timeouts are in milliseconds: two seconds to connect and one second for each read.
            HttpConnectionParams.setSoTimeout(httpParams, 1000);

            httpClient = new DefaultHttpClient(httpParams);
            HttpPost httpPost = new HttpPost("http://search.crintsoft.com/searchlyrics.htm");
            httpPost.setHeader("User-Agent", "MiniLyrics");

            ArrayList<String> songUrls = null;

            httpClient.getParams().setBooleanParameter("http.protocol.expect-continue", true);
            try {
                httpPost.setEntity(new ByteArrayEntity(encodeRequest(query.getBytes("UTF-8"))));
            } catch (NoSuchAlgorithmException e) {
                throw new IOException("Could not assemble query");
            }

            HttpResponse response = httpClient.execute(httpPost);

            // ISO-8859-1 maps each byte to one char of the same value, so decodeResponse can treat
            // the chars as the raw bytes.
            BufferedReader stream = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "ISO_8859_1"));
            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[8192];
            int bytesRead = 0;
            while ((bytesRead = stream.read(buffer, 0, buffer.length)) > 0) {
                builder.append(buffer, 0, bytesRead);
            }

            try {
                songUrls = parseSearchResults(decodeResponse(builder.toString()));
            } catch(javax.xml.parsers.ParserConfigurationException pce) {
                throw new IOException("Could not parse xml");
            } catch(org.xml.sax.SAXException sax) {
                throw new IOException("Could not parse xml");
            }

            return songUrls;
        } catch(Throwable throwable) {
            // rethrow lets any error, checked ones included, leave this method without being
            // wrapped, even though none is declared.
            throw rethrow(throwable);
        } finally {
            // Closes the response stream and the client's connections.
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }
    }

    @Override
    public String fetchValue(String url) throws IOException {
        // The page is returned as fetched, with no filters applied here.
        return Http.get(new URL(url));
    }

    @Override
    public boolean matchesHost(String host) {
        // This is a substring test, so any host name that contains either name matches.
        return host.contains("www.viewlyrics.com") || host.contains("minilrics.com");
    }

    /**
     * Output layout: byte 0 is 2, byte 1 is the XOR key, bytes 2 to 5 are 4, 0, 0, 0, then the
     * digest of request plus salt, then the masked request. The key is the integer mean of the
     * signed request bytes; for example, bytes 10, 20 and 33 sum to 63, giving key 21. The request
     * must not be empty, or the division throws ArithmeticException.
     */
    public static byte[] encodeRequest(byte[] request) throws IOException, NoSuchAlgorithmException {
        byte[] data = new byte[request.length + salt.length];
        System.arraycopy(request, 0, data, 0, request.length);
        System.arraycopy(salt, 0, data, request.length, salt.length);
        // The digest is taken before the XOR loop, so it covers the unmasked bytes.
        byte[] hash = MessageDigest.getInstance("").digest(data);
        int average = 0;
        for(int i = 0; i < request.length; i++ ) {
            average += request[i];
        }
        byte xorValue = (byte)(average / request.length);

        for(int j = 0 ; j < request.length; j++) {
            // Masks the caller's array in place, so the caller's bytes are changed afterwards.
            request[j] ^= xorValue;
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        output.write(2);
        output.write(xorValue);
        output.write(4);
        output.write(0);
        output.write(0);
        output.write(0);
        output.write(hash);
        output.write(request);

        return output.toByteArray();
    }

    public static String decodeResponse(String response) {

        // The key is the char at index 1, the same position where encodeRequest writes its key.
        // The first 22 chars are skipped, and each char after them is XORed back with the key.
        char decryptionCode = response.charAt(1);
        ByteArrayOutputStream decoded = new ByteArrayOutputStream();
        for(int currentChar = 22; currentChar < response.length(); currentChar++) {
            byte xorValue = (byte)(response.charAt(currentChar) ^ decryptionCode);
            decoded.write(xorValue);
        }

        // toString decodes the bytes with the platform's default charset.
        return decoded.toString();
    }

    /**
     * getAttribute returns an empty string for a missing attribute, so both a missing and an empty
     * attribute give defaultValue.
     */
    private static String getAttributeOrDefault(Element elem, String attrName, String defaultValue) {
        String value = elem.getAttribute(attrName);
        try {
            if (!TextUtils.isEmpty(value))
                return value;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    public static ArrayList<String> parseSearchResults(String xml) throws IOException, javax.xml.parsers.ParserConfigurationException, org.xml.sax.SAXException {
        ArrayList<String> searchResults = new ArrayList<>();

        // The decoded text is encoded again as UTF-8 bytes for the parser.
        ByteArrayInputStream xmlInput = new ByteArrayInputStream(xml.getBytes("UTF-8"));
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Keep external entities out of the server's response
        try {
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (javax.xml.parsers.ParserConfigurationException ignored) {
            // the platform parser does not support these features
        }
        dbf.setExpandEntityReferences(false);
        Document doc = dbf.newDocumentBuilder().parse(xmlInput);

        Element element = doc.getDocumentElement();
        // Finds fileinfo elements at any depth under the root. Each one's link attribute is
        // appended to a fixed base address, and an entry with no link gives the bare base address.
        NodeList nodeList = element.getElementsByTagName("fileinfo");

        for(int songNode = 0; songNode < nodeList.getLength(); songNode++) {
            Element song = (Element) nodeList.item(songNode);
            searchResults.add("http://www.viewlyrics.com/" + getAttributeOrDefault(song, "link", ""));
        }

        return searchResults;
    }

    /**
     * The cast to an unchecked type parameter lets a checked exception be thrown without being
     * declared. The RuntimeException return type exists only so that callers can write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
