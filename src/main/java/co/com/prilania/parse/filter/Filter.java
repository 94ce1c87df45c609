/*
 * Base of the text filters: each subclass transforms a string, reading its options from params.
 */
package co.com.prilania.parse.filter;

import java.util.Map;

public abstract class Filter {

    Map<String, String> params;

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public abstract String apply(String text);

}
