package co.com.prilania.a.b.dialog;

import java.util.List;

/**
 * Receives clicks from dialogs built by DialogBuilder. Each method runs inside the click handler,
 * before the dialog is dismissed.
 */
public interface DialogCallback {
	
	/**
	 * List contains values in edit texts in the order they were specified, or empty list
	 * @param userInput
	 */
	public void onPositive(List<String> userInput);
	
	/**
	 * List contains values in edit texts in the order they were specified, or empty list
	 * @param userInput
	 */
	public void onNegative(List<String> userInput);
	
	/**
	 * List contains values in edit texts in the order they were specified, or empty list
	 * @param userInput
	 */
	public void onNeutral(List<String> userInput);
	/**
	 * Called when an item of the choice list is clicked, only if choiceIds are specified; userInput is null
	 * @param chosen
	 * @param userInput
	 */
	public void onItemClicked(int chosen, List<String> userInput);
}
