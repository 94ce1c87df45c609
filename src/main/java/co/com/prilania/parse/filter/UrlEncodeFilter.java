/*
 * Encodes the text for a URL query, turning spaces into "+" and using the default charset.
 */
package co.com.prilania.parse.filter;

import java.net.URLEncoder;

public class UrlEncodeFilter extends Filter {

    @Override
    public String apply(String text) {
        return URLEncoder.encode(text);
    }
}
