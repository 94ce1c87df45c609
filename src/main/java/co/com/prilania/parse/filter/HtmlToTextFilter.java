/*
 * Strips HTML markup, returning the plain text that Android renders from it.
 */
package co.com.prilania.parse.filter;

import android.text.Html;

public class HtmlToTextFilter extends Filter {

    @Override
    public String apply(String text) {
        return Html.fromHtml(text).toString();
    }
}
