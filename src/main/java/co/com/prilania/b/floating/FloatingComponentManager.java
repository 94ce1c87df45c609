/*
 * Process-wide singleton that switches between showing a full activity and the floating overlay.
 * It keeps the current mode in PlayerPrefs as the enum name. init must run first: it stores the
 * service, activity class and visibility callback and attaches any registered views. Mode changes
 * hide or show the views, and the VisibilityCallback is notified when an activity resumes or
 * pauses.
 */
package co.com.prilania.b.floating;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import co.com.prilania.player2.PlayerController;
import co.com.prilania.player.PlayerPrefs;

public class FloatingComponentManager {
	
	protected static FloatingComponentManager instance;

	private static enum Mode {NONE, ACTIVITY, WINDOW, COMPONENT, NOTIFICATION};
	private Class activityClass;
	private AbstractFloatingComponent componentView;
	private AbstractFloatingComponent activityView;
	private VisibilityCallback callback;
	protected Service service;
	
	protected FloatingComponentManager() {
	}
	
	/**
	 * Created lazily on the first call, with no locking.
	 */
	public static FloatingComponentManager getInstance() {
		if (instance == null) {
			instance = new FloatingComponentManager();
		}
		
		return instance;
	}
	
	public static Mode getMode() {
		// valueOf needs the stored string to equal a constant name exactly; any other value throws
		// IllegalArgumentException.
		return Mode.valueOf(PlayerPrefs.getInstance().getWindowStatus());
	}
	
	public static void setMode(Mode mode) {
		PlayerPrefs.getInstance().setWindowStatus(mode.toString());
	}
	
	public void setComponentView(AbstractFloatingComponent componentView) {
		this.componentView = componentView;
	}
	
	public void init(Service service, Class activityClass, VisibilityCallback callback) {
		this.activityClass = activityClass;
		this.service = service;
		this.callback = callback;
		
		if (activityView != null) {
			activityView.attach(service);
		}
		if (componentView != null) {
			componentView.attach(service);
		}
	}
	
	public void showActivity() {
		// Without a service from init there is nothing to start the activity from, so the call
		// does nothing, not even a mode change.
		if (service == null) {
			return;
		}

		setMode(Mode.ACTIVITY);
		
		if (activityView != null) {
			activityView.hide();
		}
		if (componentView != null) {
			componentView.hide();
		}
		
		launchActivity();
	}
	
	public void hideComponent() {
		if (componentView != null) {
			componentView.hide();
		}
	}
	
	protected void launchActivity() {
		Intent intent = new Intent(service, activityClass); 
		// NEW_TASK is required when starting an activity from a Service context, which has no task
		// of its own.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		service.startActivity(intent);
	}
	
	public void showComponent() {
		setMode(Mode.COMPONENT);
		
		if (componentView != null) {
			PlayerController.getInstance().addListener(componentView);
		}
		
		if (activityView != null) {
			activityView.hide();
		}
		if (componentView != null) {
			componentView.show();
		}
	}
	
	public void hideAll() {
		if (activityView != null) {
			activityView.hide();
		}
		if (componentView != null) {
			componentView.hide();
		}
	}
	
	public void onActivityResumed(Context context) {
		setMode(Mode.ACTIVITY);
		hideAll();
		if (callback != null) {
			callback.onEnterActivity();
		}
	}
	
	public void onActivityPaused(Context context) {
		if (getMode() == Mode.ACTIVITY) {
			if (callback != null) {
				callback.onEnterNotification();
			}
			setMode(Mode.NOTIFICATION);
		}
	}

	public void reset() {
		setMode(Mode.NONE);
	}
}
