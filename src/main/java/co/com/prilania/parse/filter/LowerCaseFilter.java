/*
 * Lowercases the text using the rules of the default locale.
 */
package co.com.prilania.parse.filter;

public class LowerCaseFilter extends Filter {

    @Override
    public String apply(String text) {
        return text.toLowerCase();
    }
}
