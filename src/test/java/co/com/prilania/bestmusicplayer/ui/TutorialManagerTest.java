package co.com.prilania.bestmusicplayer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import co.com.prilania.AppResources.IdRes;
import co.com.prilania.bestmusicplayer.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TutorialManagerTest
{
    private static final int[] TOOL_IDS = {IdRes.lyrics_hide_show_tools, IdRes.lyrics_edit_lines,
            IdRes.lyrics_edit_time, IdRes.lyrics_sync, IdRes.lyrics_show_next, IdRes.lyrics_download_next,
            IdRes.lyrics_save, IdRes.lyrics_delete, IdRes.lyrics_copy, IdRes.lyrics_paste};

    private Activity activity;

    @Before
    public void setUp()
    {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    /** The player screen's lyrics list and editor views; edit_tools is GONE until opened. */
    private void layout(int missingId)
    {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        addView(root, IdRes.lyrics_content, 200);
        LinearLayout editTools = new LinearLayout(activity);
        editTools.setOrientation(LinearLayout.VERTICAL);
        editTools.setId(IdRes.edit_tools);
        editTools.setVisibility(View.GONE);
        for (int id : TOOL_IDS)
        {
            if (id != missingId) addView(id == IdRes.lyrics_hide_show_tools ? root : editTools, id, 20);
        }
        root.addView(editTools);
        activity.setContentView(root);
        idle();
    }

    private void addView(ViewGroup parent, int id, int height)
    {
        View view = new View(activity);
        view.setId(id);
        parent.addView(view, new LinearLayout.LayoutParams(40, height));
    }

    private void idle()
    {
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
    }

    /** The showcase the tutorial shows now, or null when none is showing. */
    private ShowcaseView showing()
    {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        ShowcaseView result = null;
        for (int i = 0; i < content.getChildCount(); i++)
        {
            View child = content.getChildAt(i);
            if (child instanceof ShowcaseView && ((ShowcaseView) child).isShowing()) result = (ShowcaseView) child;
        }
        return result;
    }

    private void assertShowcasing(int viewId)
    {
        Point point = new ViewTarget(viewId, activity).getPoint();
        ShowcaseView showcase = showing();
        assertEquals(point.x, showcase.getShowcaseX());
        assertEquals(point.y, showcase.getShowcaseY());
    }

    private void clickNext()
    {
        ((Button) showing().findViewById(com.github.amlcurran.showcaseview.R.id.showcase_button)).performClick();
        idle();
    }

    @Test
    public void firstOpenShowsLyricsPageThenEachClickMovesOnUntilDone()
    {
        layout(0);
        TutorialManager tutorial = new TutorialManager(activity);
        assertTrue(tutorial.hasPendingPages());
        tutorial.start();
        idle();
        assertShowcasing(IdRes.lyrics_content);

        clickNext();
        assertShowcasing(IdRes.lyrics_hide_show_tools);
        clickNext();
        // The GONE edit tools panel is shown for its own page and its buttons' pages.
        View editTools = activity.findViewById(IdRes.edit_tools);
        assertEquals(View.VISIBLE, editTools.getVisibility());
        assertShowcasing(IdRes.edit_tools);
        for (int i = 1; i < TOOL_IDS.length; i++)
        {
            clickNext();
            assertShowcasing(TOOL_IDS[i]);
            assertEquals(View.VISIBLE, editTools.getVisibility());
        }
        clickNext();
        assertEquals(null, showing());
        assertEquals(View.GONE, editTools.getVisibility());
        assertFalse(new TutorialManager(activity).hasPendingPages());
    }

    @Test
    public void pageWithoutItsViewIsSkipped()
    {
        layout(IdRes.lyrics_hide_show_tools);
        TutorialManager tutorial = new TutorialManager(activity);
        tutorial.start();
        idle();
        clickNext();
        assertShowcasing(IdRes.edit_tools);
    }
}
