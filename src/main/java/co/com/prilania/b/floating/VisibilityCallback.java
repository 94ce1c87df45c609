/*
 * Notified when the manager switches between activity and notification modes.
 */
package co.com.prilania.b.floating;

public interface VisibilityCallback {
	public void onEnterNotification();
	public void onEnterActivity();
}
