/*
 * Uppercases the text using the rules of the default locale.
 */
package co.com.prilania.parse.filter;

public class UpperCaseFilter extends Filter {

    @Override
    public String apply(String text) {
        return text.toUpperCase();
    }
}
