/*
 * Base for an overlay view that a Service adds straight to the WindowManager and that follows the
 * music player. attach stores the service, builds the layout params and inflates the subclass
 * view. It then adds and measures the view and leaves it invisible before calling onAttached and
 * bindViews. show and hide post to the handler to toggle visibility and to register or drop this
 * object as a PlayerController listener; show also replays the current song through onSongChanged.
 * Views passed to makeDraggable share one gesture listener that moves the window and reports taps,
 * long presses and final drop positions to the subclass.
 */
package co.com.prilania.b.floating;

import android.app.Service;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import co.com.prilania.tutorial.Log;
import co.com.prilania.player2.MusicPlayerListener;
import co.com.prilania.player2.PlayerController;
import co.com.prilania.lyrics.locate.Lyrics;
import co.com.prilania.player.LyricsPainter;
import co.com.prilania.player.PlayerPrefs;
import co.com.prilania.player.TouchGestureListener;

public abstract class AbstractFloatingComponent implements MusicPlayerListener {

	private static String TAG = "AbstractFloatingComponent";
	
	protected Service service;
	protected LinearLayout floatView;
	/**
	 * Bound to the looper of the thread that constructs the component; the visibility changes in
	 * show and hide run through it.
	 */
	protected Handler handler = new Handler();
	protected LyricsPainter lyricsPainter;
	protected WindowManager.LayoutParams layoutParams;
	
	private TouchGestureListener touchListener = new TouchGestureListener() {
		public void onLongPress() {
			Log.info(TAG, "LONG CLICK");
			onComponentClicked();
		}

		@Override
		public boolean onDoubleTap(View view, MotionEvent motionEvent, int tapCount) {
			Log.info(TAG, "ON M TOUCH");
			return false;
		}

		@Override
		public void onMove(float eventX, float eventY, float titleX, float titleY) {
			Log.debug(TAG, "MOVING");
			// With LEFT|TOP gravity, x and y are offsets from the top-left corner; for example
			// eventX 300 with titleX 40 puts the window's left edge at 260.
			layoutParams.x = (int) (eventX - titleX);
			layoutParams.y = (int) (eventY - titleY);
			
			WindowManager windowManager = (WindowManager) service.getApplication().getSystemService(Context.WINDOW_SERVICE);
			windowManager.updateViewLayout(floatView, layoutParams);
		}

		@Override
		public void onFling(float eventX, float eventY, float titleX, float titleY) {
			// The fling applies the last move, then hands the same position to onDragged so a
			// subclass can keep it.
			onMove(eventX, eventY, titleX, titleY);
			Log.info(TAG, "MOVING DONE");
			onDragged((int)(eventX - titleX), (int)(eventY - titleY));
		}

		@Override
		public void onSingleTap() {
			Log.info(TAG, "CLICKED");
			onComponentClicked();
			
		}
	}; 
	
	protected ComponentClickListener listener;
	public void setListener(ComponentClickListener listener) {
		this.listener = listener;
	}
	
	public void attach(Service service) {
		Log.info(TAG, "createFloatView");
		// The service must be set before createLayoutParams, since an override may ask it for the
		// window manager.
		this.service = service;
		lyricsPainter = new LyricsPainter(handler, service);
		WindowManager windowManager = (WindowManager) service.getApplication().getSystemService(Context.WINDOW_SERVICE);
		layoutParams = createLayoutParams();
		LayoutInflater li = LayoutInflater.from(service.getApplication());
		floatView = (LinearLayout) createView(li);
		windowManager.addView(floatView, layoutParams);

		// Measure the view before it is shown
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measuring with unspecified specs gives the view its natural size right after it is
        // added; it then stays invisible until show.
        floatView.measure(widthMeasureSpec, heightMeasureSpec);
        floatView.setVisibility(View.INVISIBLE);
		onAttached();
		
		bindViews();
	}
	
	protected WindowManager.LayoutParams createLayoutParams() {
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		layoutParams.format = PixelFormat.RGBA_8888;
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        
		return layoutParams;
	}

	public void makeDraggable(View view) {
		view.setOnTouchListener(touchListener);
	}
	
	public void hide() {
		Log.info(TAG, "hide");
		handler.post(new Runnable() {
			public void run() {
				PlayerController.getInstance().removeListener(AbstractFloatingComponent.this);
				floatView.setVisibility(View.INVISIBLE);
			}
		});
	}
	
	public void show() {
		Log.info(TAG, "show");
		handler.post(new Runnable() {
			public void run() {
				floatView.setVisibility(View.VISIBLE);
				PlayerController player = PlayerController.getInstance();
				player.addListener(AbstractFloatingComponent.this);
				// Replaying the current song as both old and new pushes its state into the view at
				// once instead of waiting for the next player event.
				if (player.getCurrentSong() != null) {
					onSongChanged(player.getCurrentSong(), player.getCurrentSong());
				}
			}
		});
	}
	
	public abstract View createView(LayoutInflater li); 
	
	public abstract void onDragged(int x, int y);
	
	public abstract void onAttached();
	
	public abstract void bindViews();
	
	public abstract void onComponentClicked();
	
	public void updateKeepScreenOn() {
		PlayerController player = PlayerController.getInstance();
		boolean playing = player.isPlaying();
		Lyrics lyrics = player.getLyrics();
		PlayerPrefs prefs = PlayerPrefs.getInstance();
		// The screen is kept on only while playing synced lyrics and only if the preference allows
		// it; any missing condition clears the flag.
		boolean keepScreenOn = playing && lyrics != null && lyrics.isSynced() && prefs.isKeepScreenOn();
		getKeepScreenView().setKeepScreenOn(keepScreenOn);
	}
	
	abstract View getKeepScreenView();
}
