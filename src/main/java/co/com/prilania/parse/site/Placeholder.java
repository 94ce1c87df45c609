/*
 * Describes one token in a site's URL template: the text to replace, which input ("artist" or
 * "title") fills it, and the filters applied to that input first.
 */
package co.com.prilania.parse.site;

import co.com.prilania.parse.filter.Filter;

import java.util.ArrayList;
import java.util.List;

public class Placeholder {

    String text;
    String key;
    List<Filter> filters = new ArrayList<>();

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<Filter> getFilters() {
        return filters;
    }

}
