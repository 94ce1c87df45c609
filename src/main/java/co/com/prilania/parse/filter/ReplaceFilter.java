/*
 * Replaces every match of the "original" regex with the "replace" parameter.
 */
package co.com.prilania.parse.filter;

public class ReplaceFilter extends Filter {

    @Override
    public String apply(String text) {
        return text.replaceAll(this.params.get("original"), this.params.get("replace"));
    }

}
