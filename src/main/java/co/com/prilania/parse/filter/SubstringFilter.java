/*
 * Cuts the text from index "from" up to, but not including, index "to".
 */
package co.com.prilania.parse.filter;

public class SubstringFilter extends Filter {

    @Override
    public String apply(String text) {
        return text.substring(Integer.parseInt(this.params.get("from")), Integer.parseInt(this.params.get("to")));
    }
}
