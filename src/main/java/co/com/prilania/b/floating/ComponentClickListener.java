/*
 * Receives clicks that a floating component forwards from its gestures.
 */
package co.com.prilania.b.floating;

public interface ComponentClickListener {
	public void onComponentClick();
}
