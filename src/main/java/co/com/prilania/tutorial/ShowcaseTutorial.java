/*
 * Guides the user through pages shown in a ShowcaseView overlay. Each page is an index into
 * parallel title, description and target-view id arrays. A page's seen flag is stored in
 * preferences keyed by its title text, so progress survives restarts and the shown page is always
 * the first unseen one. start builds the overlay once and shows that page. Each overlay click
 * marks it seen and shows the next, until none remain and the overlay is hidden. The id arrays
 * must be set before start or any counting call.
 */
package co.com.prilania.tutorial;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import com.github.amlcurran.showcaseview.ShowcaseDrawer;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import java.util.ArrayList;
import java.util.List;

public abstract class ShowcaseTutorial implements View.OnClickListener
{
    /**
     * A viewIds entry with this value makes the page show with no highlighted target.
     */
    public static int NO_VIEW_ID = Integer.MAX_VALUE;

    private HighlightPainter painter;
    private ShowcaseView showcaseView;
    private Activity activity;
    /**
     * Pages are counted from titleIds; descriptionIds and viewIds must be at least as long.
     */
    private int[] titleIds;
    private int[] descriptionIds;
    private int[] viewIds;

    /**
     * Passed to ShowcaseView.Builder.setStyle as the overlay's style resource.
     */
    protected int showcaseId;
    protected int nextButtonTextId;
    protected int finishButtonTextId;
    private TutorialSettings settings;
    /**
     * Ancestors switched from GONE to VISIBLE for the current page, so they can be hidden again
     * before the next one.
     */
    private List<View> restoredViews = new ArrayList<View>();

    public ShowcaseTutorial(Activity activity)
    {
        settings = new TutorialSettings(activity);
        this.activity = activity;
    }

    public void setViewIds(int[] viewIds)
    {
        this.viewIds = viewIds;
    }

    public void setTitleIds(int[] titleIds)
    {
        this.titleIds = titleIds;
    }

    public void setDescriptionIds(int[] descriptionIds)
    {
        this.descriptionIds = descriptionIds;
    }

    public void setShowcaseId(int showcaseId)
    {
        this.showcaseId = showcaseId;
    }

    public void setNextButtonTextId(int nextButtonTextId)
    {
        this.nextButtonTextId = nextButtonTextId;
    }

    public void setFinishButtonTextId(int finishButtonTextId)
    {
        this.finishButtonTextId = finishButtonTextId;
    }

    public boolean hasPendingPages()
    {
        return countUnseenPages() > 0;
    }

    /**
     * Clears each page's flag; two pages with the same title text share one flag.
     */
    public void resetPages()
    {
        for(int titleId : titleIds)
        {
            String pageTitle = activity.getString(titleId);
            settings.setDisplayed(pageTitle, false);
        }
    }

    /**
     * Counts each title whose flag is unset, so a repeated unseen title is counted once per
     * occurrence.
     */
    public int countUnseenPages()
    {
        int result = 0;
        for(int titleId : titleIds)
        {
            String pageTitle = activity.getString(titleId);
            if(!settings.isDisplayed(pageTitle)) result++;
        }
        return result;
    }

    /**
     * Example: flags [seen, unseen, unseen] give 1; all seen or an empty titleIds give -1.
     */
    public int firstUnseenPage()
    {
        int page = 0;
        for(int titleId : titleIds)
        {
            String pageTitle = activity.getString(titleId);
            if(!settings.isDisplayed(pageTitle)) return page;
            page++;
        }
        return -1;
    }

    public boolean hasUnseenPages()
    {
        return countUnseenPages() > 0;
    }

    public void start()
    {
        // A second start only refreshes the page on the existing overlay.
        if(this.showcaseView != null)
        {
            showCurrentPage();
            return;
        }
        restoredViews.clear();
        this.painter = new HighlightPainter();
        this.showcaseView = new ShowcaseView.Builder(this.activity)
                .setStyle(showcaseId)
                .setShowcaseDrawer(this.painter)
                .setOnClickListener(this)
                .build();
        showCurrentPage();
    }

    public void showCurrentPage()
    {
        // Re-hides the previous page's ancestors before picking the new page.
        for(View view : restoredViews)
        {
            Log.info("Tutorial", "Restoring GONE visibility for view " + view.getId());
            view.setVisibility(View.GONE);
        }
        restoredViews.clear();
        final int page = firstUnseenPage();
        Log.info("Tutorial", "Showing showcase for page " + page);
        if(page == -1)
        {
            Log.info("Tutorial", "Last page reached; hiding showcase");
            // Needs start to have run, since showcaseView is created there.
            this.showcaseView.hide();
            return;
        }

        this.showcaseView.show();
        // With one unseen page left, the finish text set further down is used instead.
        if(countUnseenPages() > 1)
        {
            String nextButtonText = activity.getString(nextButtonTextId);
            Log.info("Tutorial", "Setting button text " + nextButtonText);
            this.showcaseView.setButtonText(nextButtonText);
        }
        int currentViewId = viewIds[page];
        if(currentViewId == ShowcaseTutorial.NO_VIEW_ID)
        {
            Log.info("Tutorial", "No view asociated to page " + page);
            this.showcaseView.setTarget(Target.NONE);
        }
        else
        {
            View view = activity.findViewById(currentViewId);
            Log.info("Tutorial", "Found view for page " + page + "; " + view);
            // A target missing from the layout marks its page seen and moves on. Each pass marks
            // one page, so the recursion ends within titleIds.length calls.
            if(view == null)
            {
                Log.info("Tutorial", "View is null; skipping page " + page);
                String title = activity.getString(titleIds[page]);
                settings.setDisplayed(title, true);
                showCurrentPage();
                return;
            }
            // Make hidden ancestors visible so the target can be highlighted; they are hidden again on the next page
            View current = view;
            // Walks up the parents. The cast fails once a parent is not a View, as at the window
            // root, and that failure ends the walk.
            while(current != null)
            {
                if(current.getVisibility() == View.GONE)
                {
                    Log.info("Tutorial", "Setting visibility VISIBLE to " + current.getId());
                    current.setVisibility(View.VISIBLE);
                    restoredViews.add(current);
                }
                try
                {
                    current = (View)current.getParent();
                }
                catch(Exception e)
                {
                    current = null;
                }
            }
            // The painter sizes the highlight from this view's width and height.
            this.painter.setView(view);
            this.showcaseView.setShowcase(new ViewTarget(viewIds[page], activity), true);
        }
        String title = activity.getString(titleIds[page]);
        Log.info("Tutorial", "Setting title and description " + title);
        this.showcaseView.setContentTitle(title);
        this.showcaseView.setContentText(activity.getString(descriptionIds[page]));
        // The last unseen page is the one shown: its button closes the tutorial.
        if(countUnseenPages() == 1)
        {
            String buttonText = activity.getString(finishButtonTextId);
            this.showcaseView.setButtonText(buttonText);
            Log.info("Tutorial", "Setting button text " + buttonText);
        }
    }

    /**
     * Clicks after the last page only call showCurrentPage, which hides the overlay.
     */
    @Override
    public void onClick(View view)
    {
        int firstUnseenPageIndex = firstUnseenPage();
        if(firstUnseenPageIndex != -1)
        {
            String pageTitle = activity.getString(titleIds[firstUnseenPageIndex]);
            settings.setDisplayed(pageTitle, true);
        }
        showCurrentPage();
    }


    /**
     * Stores flags under "tutorial.<title>.displayed", e.g. "tutorial.Menu.displayed". A missing
     * key reads as not displayed.
     */
    public class TutorialSettings extends PrefsBase
    {
        protected TutorialSettings(Context context)
        {
            super(context);
        }

        boolean isDisplayed(String pageTitle)
        {
            return prefs.getBoolean("tutorial." + pageTitle + ".displayed", false);
        }

        void setDisplayed(String title, boolean value)
        {
            saveBoolean("tutorial." + title + ".displayed", value);
        }
    }

    /**
     * Draws a rounded-rectangle cut-out fitted to the target view in place of the library's
     * circle.
     */
    private static class HighlightPainter implements ShowcaseDrawer
    {
        private final Paint fillPaint;
        protected final Paint clearPaint;
        protected int backgroundColor;
        private final RectF highlightRect;
        private View view;

        public HighlightPainter()
        {
            // MULTIPLY with a zero-alpha source multiplies the destination alpha by zero, so the
            // drawn area of the dimmed background becomes transparent.
            PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
            clearPaint = new Paint();
            clearPaint.setColor(0xFFFFFF);
            clearPaint.setAlpha(0);
            clearPaint.setXfermode(xfermode);
            clearPaint.setAntiAlias(true);
            fillPaint = new Paint();
            highlightRect = new RectF();
        }

        public void setView(View view)
        {
            this.view = view;
        }

        @Override
        public void setShowcaseColour(int color)
        {
            fillPaint.setColor(color);
        }

        @Override
        public void drawShowcase(Bitmap bitmap, float cx, float cy, float scaledRadius)
        {
            Canvas canvas = new Canvas(bitmap);
            int viewWidth = getShowcaseWidth();
            int viewHeight = getShowcaseHeight();
            // Half the smaller side, e.g. a 200x80 view gives 40, so the short ends are fully
            // rounded.
            int cornerRadius = Math.min(viewWidth / 2, viewHeight / 2);
            // Inset 5 px per side: a 200x80 view centred at (300,500) gives left 205, right 395,
            // top 465, bottom 535.
            highlightRect.left = cx - viewWidth / 2f + 5;
            highlightRect.right = cx + viewWidth / 2f - 5;
            highlightRect.top = cy - viewHeight / 2f + 5;
            highlightRect.bottom = cy + viewHeight / 2f - 5;
            canvas.drawRoundRect(highlightRect, cornerRadius, cornerRadius, clearPaint);
        }

        @Override
        public int getShowcaseWidth()
        {
            return view == null ? -1 : view.getWidth();
        }

        @Override
        public int getShowcaseHeight()
        {
            return view == null ? 0 : view.getHeight();
        }

        @Override
        public float getBlockedRadius()
        {
            // Zero means no area around the target is set aside by the drawer.
            return 0;
        }

        @Override
        public void setBackgroundColour(int backgroundColor)
        {
            this.backgroundColor = backgroundColor;
        }

        @Override
        public void erase(Bitmap bitmap)
        {
            // Fills the bitmap with the overlay colour before drawShowcase cuts the hole.
            bitmap.eraseColor(backgroundColor);
        }

        @Override
        public void drawToCanvas(Canvas canvas, Bitmap bitmap)
        {
            // fillPaint carries the colour given through setShowcaseColour.
            canvas.drawBitmap(bitmap, 0, 0, fillPaint);
        }
    }

}
