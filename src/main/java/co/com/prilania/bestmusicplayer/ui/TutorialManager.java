/*
 * Builds a two-part tutorial: this object holds one page about the lyrics content view and hands a
 * second, eleven-page tutorial about the lyrics tool buttons to its base constructor. Each part is
 * configured with parallel arrays of title, description and view ids, where the entries at the
 * same index describe one page.
 */
package co.com.prilania.bestmusicplayer.ui;

import android.app.Activity;

import co.com.prilania.AppResources.IdRes;
import co.com.prilania.AppResources.StringRes;
import co.com.prilania.AppResources.StyleRes;
import co.com.prilania.tutorial.ChainedTutorial;
import co.com.prilania.tutorial.ShowcaseTutorial;

/**
 * The player screen's tutorial: the lyrics view first, then the lyrics tools, each page on the
 * view it describes.
 */
public class TutorialManager extends ChainedTutorial
{
    public TutorialManager(Activity activity)
    {
        // The tools tutorial is built first and passed to the base, before this part's own page is
        // configured.
        super(activity, new LyricsToolsTutorial(activity));
        setTitleIds(new int[] {StringRes.tutorial_lyrics_title});
        setDescriptionIds(new int[] {StringRes.tutorial_lyrics_description});
        // One-element arrays: this part is a single page anchored on the lyrics content view.
        setViewIds(new int[] {IdRes.lyrics_content});
    }

    /**
     * Unlike the first part, this one also sets a showcase style and the texts of the next and
     * finish buttons.
     */
    private static class LyricsToolsTutorial extends ShowcaseTutorial
    {
        LyricsToolsTutorial(Activity activity)
        {
            super(activity);
            // The showcase id is a style resource, the tutorial theme, not a view id.
            setShowcaseId(StyleRes.TutorialTheme);
            setNextButtonTextId(StringRes.tutorial_next);
            setFinishButtonTextId(StringRes.tutorial_close);
            // Each of the three arrays holds eleven entries in the same order; adding or removing
            // a page means changing all three at the same position, or titles, descriptions and
            // views fall out of step.
            setTitleIds(new int[] {
                    StringRes.tutorial_lyricstools_title,
                    StringRes.tutorial_lyricstools_next,
                    StringRes.tutorial_lyricstools_edittoolbars,
                    StringRes.tutorial_lyricstools_download,
                    StringRes.tutorial_lyricstools_save,
                    StringRes.tutorial_lyricstools_delete,
                    StringRes.tutorial_lyricstools_copy,
                    StringRes.tutorial_lyricstools_paste,
                    StringRes.tutorial_lyricstools_edittexttoolbar,
                    StringRes.tutorial_lyricstools_synctoolbar,
                    StringRes.tutorial_lyricstools_settimestoolbar});
            setDescriptionIds(new int[] {
                    StringRes.tutorial_lyricstools_description,
                    StringRes.tutorial_lyricstools_next_description,
                    StringRes.tutorial_lyricstools_edittoolbars_description,
                    StringRes.tutorial_lyricstools_download_description,
                    StringRes.tutorial_lyricstools_save_description,
                    StringRes.tutorial_lyricstools_delete_description,
                    StringRes.tutorial_lyricstools_copy_description,
                    StringRes.tutorial_lyricstools_paste_description,
                    StringRes.tutorial_lyricstools_edittexttoolbar_description,
                    StringRes.tutorial_lyricstools_synctoolbar_description,
                    StringRes.tutorial_lyricstools_settimestoolbar_description});
            // The view ids name the tool buttons the pages point at, so each must be present in
            // the layout of the screen that runs the tutorial.
            setViewIds(new int[] {
                    IdRes.lyrics_hide_show_tools,
                    IdRes.lyrics_show_next,
                    IdRes.edit_tools,
                    IdRes.lyrics_download_next,
                    IdRes.lyrics_save,
                    IdRes.lyrics_delete,
                    IdRes.lyrics_copy,
                    IdRes.lyrics_paste,
                    IdRes.lyrics_edit_lines,
                    IdRes.lyrics_sync,
                    IdRes.lyrics_edit_time});
        }
    }
}
