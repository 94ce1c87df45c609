/*
 * Runs this tutorial's own pages and then hands off to a delegate tutorial. It takes its showcase
 * style and button texts from that delegate. Counting, pending checks and resets cover both parts.
 * So the "finish" text only appears on the last page of the whole chain.
 */
package co.com.prilania.tutorial;

import android.app.Activity;

public class ChainedTutorial extends ShowcaseTutorial
{
    private ShowcaseTutorial delegate;

    public ChainedTutorial(Activity activity, ShowcaseTutorial delegate)
    {
        super(activity);
        this.delegate = delegate;
        setShowcaseId(this.delegate.showcaseId);
        setNextButtonTextId(this.delegate.nextButtonTextId);
        setFinishButtonTextId(this.delegate.finishButtonTextId);
    }

    @Override
    public void showCurrentPage()
    {
        super.showCurrentPage();
        // super.showCurrentPage has already hidden this overlay when no own page is left, so the
        // delegate opens its own overlay in its place.
        if(firstUnseenPage() == -1) delegate.start();
    }

    @Override
    public int countUnseenPages()
    {
        // The delegate's pages follow this one's, so only the chain's very last page is the last.
        return super.countUnseenPages() + delegate.countUnseenPages();
    }

    @Override
    public boolean hasUnseenPages()
    {
        return super.hasUnseenPages() || delegate.hasUnseenPages();
    }

    @Override
    public boolean hasPendingPages()
    {
        return super.hasPendingPages() || delegate.hasPendingPages();
    }

    @Override
    public void resetPages()
    {
        super.resetPages();
        delegate.resetPages();
    }
}
