/*
 * Walks the first-run tutorial page by page on a real player screen. open() builds the screen
 * through PlayerHost and lets five seconds of main-looper time pass so the first showcase appears.
 * showing() finds the visible showcase among the content view's children, and assertShowcasing
 * compares that showcase's point with the one a ViewTarget computes for the expected view.
 * clickNext presses the showcase's button and idles again. A reopen after the last page checks
 * that the tutorial does not come back.
 */
package co.com.prilania.bestmusicplayer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.TimeUnit;

import co.com.prilania.bestmusicplayer.PlayerHost;
import co.com.prilania.bestmusicplayer.R;
import co.com.prilania.bestmusicplayer.SessionHost;

/** The player screen's first-run tutorial, started by the activity on resume. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SessionHost.Manager.class, SessionHost.Controller.class}, qualifiers = "w400dp-h700dp")
public class TutorialManagerTest
{
    /** The edit tools panel's buttons, in the order of their pages. */
    private static final int[] TOOL_IDS = {R.id.lyrics_download_next, R.id.lyrics_save, R.id.lyrics_delete,
            R.id.lyrics_copy, R.id.lyrics_paste, R.id.lyrics_edit_lines, R.id.lyrics_sync, R.id.lyrics_edit_time};

    private ActivityController<FullScreenPlayerActivity> screen;
    private Activity activity;

    @Before
    public void start() throws Exception
    {
        // The same sample folder as the player tests, so the screen opens with a song and its
        // views in place.
        PlayerHost.addAudio(new File("src/test/resources/sample"));
        open();
    }

    @After
    public void close()
    {
        screen.pause().stop().destroy();
        PlayerHost.service.destroy();
    }

    private void open()
    {
        screen = PlayerHost.open();
        activity = screen.get();
        // Waits so the showcase shown on resume is already present when a test starts.
        idle();
    }

    private static void idle()
    {
        // Five seconds of main-looper time is enough here for the next showcase to appear after
        // each step.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
    }

    /** The showcase the tutorial shows now, or null when none is showing. */
    private ShowcaseView showing()
    {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        ShowcaseView result = null;
        // Scans every child of the content view and keeps the last one that is showing.
        for (int i = 0; i < content.getChildCount(); i++)
        {
            View child = content.getChildAt(i);
            if (child instanceof ShowcaseView && ((ShowcaseView) child).isShowing()) result = (ShowcaseView) child;
        }
        return result;
    }

    private void assertShowcasing(int viewId)
    {
        // A ViewTarget on the expected view gives the point that a showcase on it centers on;
        // matching x and y means this page targets that view.
        Point point = new ViewTarget(viewId, activity).getPoint();
        ShowcaseView showcase = showing();
        assertEquals(point.x, showcase.getShowcaseX());
        assertEquals(point.y, showcase.getShowcaseY());
    }

    private Button button()
    {
        // The showcase's own button, whose text reads next on every page and close on the last
        // one.
        return (Button) showing().findViewById(com.github.amlcurran.showcaseview.R.id.showcase_button);
    }

    private void clickNext()
    {
        button().performClick();
        idle();
    }

    @Test
    public void firstOpenShowsLyricsPageThenEachClickMovesOnUntilDone()
    {
        // The pages run: lyrics content, tools toggle, show next, the edit tools panel, then the
        // eight tool buttons, so there are twelve pages and twelve clicks in all.
        assertShowcasing(R.id.lyrics_content);
        // The tools pages follow the first page, so its button moves on.
        assertEquals(activity.getString(R.string.tutorial_next), button().getText().toString());
        clickNext();
        assertShowcasing(R.id.lyrics_hide_show_tools);
        clickNext();
        assertShowcasing(R.id.lyrics_show_next);
        clickNext();
        // The GONE edit tools panel is shown for its own page and its buttons' pages.
        View editTools = activity.findViewById(R.id.edit_tools);
        assertEquals(View.VISIBLE, editTools.getVisibility());
        assertShowcasing(R.id.edit_tools);
        for (int id : TOOL_IDS)
        {
            clickNext();
            assertShowcasing(id);
            assertEquals(View.VISIBLE, editTools.getVisibility());
        }
        // The last page's button closes the tutorial.
        assertEquals(activity.getString(R.string.tutorial_close), button().getText().toString());
        clickNext();
        assertNull(showing());
        // Finishing hides the panel again and is remembered, so the reopen below shows no
        // showcase.
        assertEquals(View.GONE, editTools.getVisibility());

        close();
        open();
        assertNull(showing());
    }

    @Test
    public void pageWithoutItsViewIsSkipped()
    {
        // The tools toggle is removed before the first click, so the tutorial goes from the lyrics
        // page straight to show next.
        View tools = activity.findViewById(R.id.lyrics_hide_show_tools);
        ((ViewGroup) tools.getParent()).removeView(tools);
        clickNext();
        assertShowcasing(R.id.lyrics_show_next);
    }
}
