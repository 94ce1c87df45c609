/*
 * Drives a lyrics editing toolbar: it looks up its buttons and layouts, gives them one shared
 * click listener, and after each action works out again which of them are visible. Song and lyric
 * state is read from the PlayerController singleton, and the actions call into it to sync,
 * download, save, delete, translate, paste and edit lines or times. The integer selectedMode picks
 * which tool panel is open, and refreshButtons must run after any change to it or to player state
 * for the toolbar to match. Dialogs are set up once in init from DialogBuilder settings and built
 * per action with a DialogCallback; onResume dismisses the last one and resets the mode and edit
 * state.
 */
package co.com.prilania.lyrics.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import co.com.prilania.R;
import co.com.prilania.a.b.dialog.DialogBuilder;
import co.com.prilania.a.b.dialog.DialogCallback;
import co.com.prilania.player2.PlayerController;
import co.com.prilania.lyrics.locate.Lyrics;
import co.com.prilania.lyrics.locate.LyricSong;
import co.com.prilania.lyrics.locate.LyricsLocator;
import co.com.prilania.player.PlayerPrefs;

/**
 * Every view, dialog builder and message id is filled in by init from the constructor, so
 * collectButtons, refreshButtons and onResume rely on init having completed.
 */
public class LyricsEditPanel {

    private Activity activity;
    /**
     * When non-null, view lookups and the dialog context come from this view instead of the
     * activity.
     */
    private View rootView;

    private View progressBar;
    /**
     * Last dialog built by an action, kept so onResume can dismiss it and clear the reference.
     */
    private AlertDialog currentDialog;

    /** Which tool panel is shown: 0 none, 1 time tools, 2 line tools, 3 insert time */
    private int selectedMode = 0;

    private ToolbarButton toggleButton;
    /**
     * Checked in the download callback: with no checker, or one that reports not editing,
     * onPositive returns without downloading. init does not set it, so it arrives only through
     * setEditStateChecker.
     */
    private EditStateChecker editStateChecker;
    private View editToolsLayout;
    private View saveButton;
    private ToolbarButton showNextButton;

    private View editLinesButton;
    private View lineToolsLayout;
    private View editLine2Button;
    private DialogBuilder editLyricsDialog;

    private View deleteLineButton;
    private View clearTimeButton;
    private View syncButton;
    private View timeToolsLayout;
    private View downloadButton;
    private DialogBuilder downloadDialog;
    private View deleteButton;
    private DialogBuilder deleteDialog;

    private DialogBuilder pasteDialog;
    private View syncBackwardButton;
    private View syncForwardButton;
    private View setFirstLineButton;
    private View setLastLineButton;
    private ToolbarButton editTimeButton;
    private View editTimeLayout;
    private View insertTimeLayout;
    private View toolsLayout;
    private View hideToolsButton;
    private View setLineTimeButton;
    private View translateButton;
    private View copyButton;
    private View pasteButton;
    private View pasteButton2;

    /**
     * Set by notifyLyricsChanged and deleteLine so the next onResume returns early, leaving the
     * current dialog, progress bar and mode as they are; onResume clears it again.
     */
    private boolean ignoreNextDismiss = false;
    /**
     * Time of the last copy in milliseconds, read by isRecentlyCopied for its 15000 ms window;
     * pasting sets it to 0, which puts the window far in the past and ends it at once.
     */
    private long lastCopyTime;
    /**
     * String resource ids for the toasts, assigned in init.
     */
    private int clearTimesMessageId, editModeEnabledId, editModeDisabledId, moveTimeMessageId,
                savedMessageId, copiedMessageId, downloadMessageId, lastLineSetTimeMessageId,
                firstLineSetTimeMessageId;


    /**
     * init runs here, so the activity's layout must already hold every id it looks up; a missing
     * view would be null, and the listener loop calls a method on each one.
     */
    public LyricsEditPanel(Activity activity) {
        this.activity = activity;
        init();
    }


    private void init() {

        // The toggle gets the same drawable for both states; its enabled flag is what setVisible
        // and onClick use as the open state.
        ToolbarButton toggle = new ToolbarButton();
        toggle.setView(findViewById(R.id.lyrics_hide_show_tools));
        toggle.setIconOn(R.drawable.ic_more_vert_white_24dp);
        toggle.setIconOff(R.drawable.ic_more_vert_white_24dp);
        setToggleButton(toggle);

        // The first argument is ignored by this setter, so passing null is harmless.
        setEditLine2Button(null, findViewById(R.id.lyrics_edit_line_2));
        setLineToolsLayout(findViewById(R.id.layout_line_tools));
        setTimeToolsLayout(findViewById(R.id.layout_time_tools));
        setEditLinesButton(findViewById(R.id.lyrics_edit_lines));
        setSyncButton(findViewById(R.id.lyrics_sync));
        // Only the first argument is stored; the second is ignored.
        setDeleteLineButton(findViewById(R.id.lyrics_delete_line), null);

        setSyncBackwardButton(findViewById(R.id.lyrics_sync_backward));
        setSyncForwardButton(findViewById(R.id.lyrics_sync_forward));

        setFirstLineButton(findViewById(R.id.lyrics_set_first_line));
        setLastLineButton(findViewById(R.id.lyrics_set_last_line));

        setClearTimeButton(findViewById(R.id.lyrics_clear_time));
        setEditTimeLayout(findViewById(R.id.edit_time_button_layout));
        setInsertTimeLayout(findViewById(R.id.layout_insert_time));
        setToolsLayout(findViewById(R.id.layout_tools));
        setHideToolsButton(findViewById(R.id.hide_tools));

        ToolbarButton editTime = new ToolbarButton();
        editTime.setView(findViewById(R.id.lyrics_edit_time));
        editTime.setIconOn(R.drawable.ic_list_black_24dp);
        editTime.setIconOff(R.drawable.ic_list_black_24dp);
        setEditTimeButton(editTime);

        // Ids for the toasts shown by the first and last line, clear, edit mode, move, download,
        // save and copy actions.
        setFirstLineSetTimeMessageId(R.string.first_line_set_time);
        setLastLineSetTimeMessageId(R.string.last_line_set_time);
        setClearTimesMessageId(R.string.clear_times_message);
        setEditModeEnabledId(R.string.edit_mode_enabled);
        setEditModeDisabledId(R.string.edit_mode_disabled);
        setMoveTimeMessageId(R.string.move_time);
        setDownloadMessageId(R.string.download);
        setSavedMessageId(R.string.saved_lyrics);
        setCopiedMessageId(R.string.lyrics_copied_clipboard);

        setSetLineTimeButton(findViewById(R.id.set_line_time_button));
        setEditToolsLayout(findViewById(R.id.edit_tools));

        // Unlike the toggle, on and off use different drawables, and updateButton flips its
        // enabled flag depending on whether syncing is running.
        ToolbarButton showNext = new ToolbarButton();
        showNext.setView(findViewById(R.id.lyrics_show_next));
        showNext.setIconOn(R.drawable.ic_undo_white_18dp);
        showNext.setIconOff(R.drawable.ic_forward_white_18dp);
        setShowNextButton(showNext);

        setDownloadButton(findViewById(R.id.lyrics_download_next));
        setSaveButton(findViewById(R.id.lyrics_save));
        setDeleteButton(findViewById(R.id.lyrics_delete));
        setCopyButton(findViewById(R.id.lyrics_copy));
        setPasteButtons(findViewById(R.id.lyrics_paste), findViewById(R.id.lyrics_paste2));
        setTranslateButton(findViewById(R.id.lyrics_translate));
        setProgressBar(findViewById(R.id.progress_bar));

        // The positive button is Cancel, so the two replace actions sit on the negative button
        // (replace all) and the neutral button (replace current), which is how the callback in
        // editLineText handles them.
        DialogBuilder editLyricsDialog = new DialogBuilder();
        editLyricsDialog.setDialogLayout(R.layout.edit_lyrics_dialog_layout);
        editLyricsDialog.setEditTextIds(Collections.singletonList(R.id.edit_lyrics_dialog_line));
        editLyricsDialog.setDialogMessage(R.string.edit_line_text);
        editLyricsDialog.setPositiveButton(android.R.string.cancel);
        editLyricsDialog.setNegativeButton(R.string.replace_all);
        editLyricsDialog.setNeutralButton(R.string.replace_current);
        editLyricsDialog.setContext(getContext());
        setEditLyricsDialog(editLyricsDialog);

        // The two edit texts are listed artist first, then song, and the download callback reads
        // inputTexts index 0 as artist and index 1 as title.
        DialogBuilder downloadDialog = new DialogBuilder();
        downloadDialog.setDialogLayout(R.layout.download_lyrics_dialog_layout);
        downloadDialog.setEditTextIds(Arrays.asList(
                R.id.download_dialog_artist,
                R.id.download_dialog_song));
        downloadDialog.setDialogMessage(R.string.enter_title_search);
        downloadDialog.setPositiveButton(android.R.string.ok);
        downloadDialog.setNegativeButton(android.R.string.cancel);
        downloadDialog.setContext(getContext());
        setDownloadDialog(downloadDialog);

        // No layout and no edit texts, just a question with OK and No; confirmDelete acts only on
        // OK.
        DialogBuilder deleteDialog = new DialogBuilder();
        deleteDialog.setDialogMessage(R.string.delete_lyric_question);
        deleteDialog.setPositiveButton(android.R.string.ok);
        deleteDialog.setNegativeButton(android.R.string.no);
        deleteDialog.setContext(getContext());
        setDeleteDialog(deleteDialog);

        // The order of these choices gives the item index that the switch in pasteLyrics handles,
        // 0 through 3; reordering them changes which paste action each row runs.
        DialogBuilder pasteDialog = new DialogBuilder();
        pasteDialog.setDialogTitle(R.string.paste_lyrics_question);
        pasteDialog.setChoiceIds(Arrays.asList(
                R.string.paste_keep_time,
                R.string.paste_new_lyrics,
                R.string.paste_set_text,
                R.string.paste_join));
        pasteDialog.setContext(getContext());
        pasteDialog.setNegativeButton(android.R.string.cancel);
        setPasteDialog(pasteDialog);

        // Listeners go on only after every field is set, because collectButtons reads all of them;
        // refreshButtons then sets the first visibilities, though it changes nothing while no song
        // is loaded.
        attachClickListeners();
        refreshButtons();
    }


    /**
     * Looks in rootView when it is set, otherwise in the activity's layout.
     */
    private View findViewById(int id) {
        return rootView != null ? rootView.findViewById(id) : activity.findViewById(id);
    }
    private Context getContext() {
        // Same fallback as findViewById, giving the context that every dialog builder is handed.
        return rootView != null ? rootView.getContext() : activity;
    }

    public void setToggleButton(ToolbarButton toggleButton) {
        this.toggleButton = toggleButton;
    }

    public void setEditStateChecker(EditStateChecker editStateChecker) {
        this.editStateChecker = editStateChecker;
    }

    public void setEditToolsLayout(View editToolsLayout) {
        this.editToolsLayout = editToolsLayout;
    }

    public void setSaveButton(View saveButton) {
        this.saveButton = saveButton;
    }

    public void setSavedMessageId(int savedMessageId) {
        this.savedMessageId = savedMessageId;
    }

    public void setShowNextButton(ToolbarButton showNextButton) {
        this.showNextButton = showNextButton;
    }

    public void setEditLinesButton(View editLinesButton) {
        this.editLinesButton = editLinesButton;
    }

    public void setLineToolsLayout(View lineToolsLayout) {
        this.lineToolsLayout = lineToolsLayout;
    }

    /**
     * Only the second argument is kept; the first is ignored.
     */
    public void setEditLine2Button(View unusedView, View editLine2Button) {
        this.editLine2Button = editLine2Button;
    }

    public void setEditLyricsDialog(DialogBuilder editLyricsDialog) {
        this.editLyricsDialog = editLyricsDialog;
    }

    /**
     * Only the first argument is kept; the second is ignored.
     */
    public void setDeleteLineButton(View deleteLineButton, View unusedView) {
        this.deleteLineButton = deleteLineButton;
    }

    public void setClearTimeButton(View clearTimeButton) {
        this.clearTimeButton = clearTimeButton;
    }

    public void setSyncButton(View syncButton) {
        this.syncButton = syncButton;
    }

    public void setTimeToolsLayout(View timeToolsLayout) {
        this.timeToolsLayout = timeToolsLayout;
    }

    public void setSyncBackwardButton(View syncBackwardButton) {
        this.syncBackwardButton = syncBackwardButton;
    }

    public void setSyncForwardButton(View syncForwardButton) {
        this.syncForwardButton = syncForwardButton;
    }

    public void setMoveTimeMessageId(int moveTimeMessageId) {
        this.moveTimeMessageId = moveTimeMessageId;
    }

    public void setFirstLineButton(View setFirstLineButton) {
        this.setFirstLineButton = setFirstLineButton;
    }

    public void setFirstLineSetTimeMessageId(int firstLineSetTimeMessageId) {
        this.firstLineSetTimeMessageId = firstLineSetTimeMessageId;
    }

    public void setLastLineButton(View setLastLineButton) {
        this.setLastLineButton = setLastLineButton;
    }

    public void setLastLineSetTimeMessageId(int lastLineSetTimeMessageId) {
        this.lastLineSetTimeMessageId = lastLineSetTimeMessageId;
    }

    public void setEditTimeButton(ToolbarButton editTimeButton) {
        this.editTimeButton = editTimeButton;
    }

    public void setEditTimeLayout(View editTimeLayout) {
        this.editTimeLayout = editTimeLayout;
    }

    public void setInsertTimeLayout(View insertTimeLayout) {
        this.insertTimeLayout = insertTimeLayout;
    }

    public void setToolsLayout(View toolsLayout) {
        this.toolsLayout = toolsLayout;
    }

    public void setHideToolsButton(View hideToolsButton) {
        this.hideToolsButton = hideToolsButton;
    }

    public void setSetLineTimeButton(View setLineTimeButton) {
        this.setLineTimeButton = setLineTimeButton;
    }

    public void setClearTimesMessageId(int clearTimesMessageId) {
        this.clearTimesMessageId = clearTimesMessageId;
    }

    public void setEditModeEnabledId(int editModeEnabledId) {
        this.editModeEnabledId = editModeEnabledId;
    }

    public void setEditModeDisabledId(int editModeDisabledId) {
        this.editModeDisabledId = editModeDisabledId;
    }

    public void setDownloadButton(View downloadButton) {
        this.downloadButton = downloadButton;
    }

    public void setDownloadMessageId(int downloadMessageId) {
        this.downloadMessageId = downloadMessageId;
    }

    public void setDownloadDialog(DialogBuilder downloadDialog) {
        this.downloadDialog = downloadDialog;
    }

    public void setDeleteButton(View deleteButton) {
        this.deleteButton = deleteButton;
    }

    public void setDeleteDialog(DialogBuilder deleteDialog) {
        this.deleteDialog = deleteDialog;
    }

    public void setCopyButton(View copyButton) {
        this.copyButton = copyButton;
    }

    public void setCopiedMessageId(int copiedMessageId) {
        this.copiedMessageId = copiedMessageId;
    }

    /**
     * Both buttons run pasteLyrics when clicked; they differ only in when isButtonEnabled shows
     * them.
     */
    public void setPasteButtons(View pasteButton, View pasteButton2) {
        this.pasteButton = pasteButton;
        this.pasteButton2 = pasteButton2;
    }

    public void setPasteDialog(DialogBuilder pasteDialog) {
        this.pasteDialog = pasteDialog;
    }

    public void setTranslateButton(View translateButton) {
        this.translateButton = translateButton;
    }

    public void setProgressBar(View progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Layouts in the list get the listener too; clicks on them match no branch in onClick and do
     * nothing.
     */
    private void attachClickListeners() {
        for (View button : collectButtons()) {
            button.setOnClickListener(clickListener);
        }
    }

    private boolean isSongLoaded() {
        return PlayerController.getInstance().getCurrentSong() != null;
    }

    /**
     * The toggle's enabled flag mirrors whether the edit tools are shown, so onClick reads it back
     * to flip the state.
     */
    public void setVisible(boolean visible) {
        editToolsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        toggleButton.setEnabled(visible);
    }

    /** Returns every button and layout whose visibility this panel manages */
    private List<View> collectButtons() {
        // Every entry must be non-null, because the loops call methods on each one.
        return Arrays.asList(
                toggleButton.getView(),
                editLine2Button,
                deleteLineButton,
                syncBackwardButton,
                syncForwardButton,
                setFirstLineButton,
                setLastLineButton,
                clearTimeButton,
                editTimeButton.getView(),
                setLineTimeButton,
                editLinesButton,
                syncButton,
                showNextButton.getView(),
                downloadButton,
                saveButton,
                deleteButton,
                copyButton,
                pasteButton,
                pasteButton2,
                translateButton,
                hideToolsButton,
                toolsLayout,
                editTimeLayout,
                insertTimeLayout,
                lineToolsLayout,
                timeToolsLayout
        );
    }

    /**
     * Safe to call often: each view's visibility is recomputed from player state and selectedMode,
     * and with no current song updateButton leaves every view as it was.
     */
    public void refreshButtons() {
        for (View button : collectButtons()) {
            updateButton(button);
        }
    }

    private void updateButton(View button) {
        PlayerController player = PlayerController.getInstance();
        // With no song loaded, views keep their current visibility rather than being hidden.
        if (player.getCurrentSong() == null) {
            return;
        }
        if (!isButtonEnabled(button)) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
            if (button.equals(showNextButton.getView())) {
                // While syncing, the button is disabled and its text cleared; otherwise it shows
                // the file count label.
                if (isSyncing()) {
                    showNextButton.setEnabled(false);
                    ((Button) showNextButton.getView()).setText(null);
                } else {
                    showNextButton.setEnabled(true);
                    LyricSong currentSong = player.getCurrentSong();
                    int lyricFileCount = currentSong.getLyricPaths().size();
                    int lyricPosition = player.getLyricPosition();

                    StringBuilder buttonText = new StringBuilder();
                    buttonText.append(" ");
                    // Label example: selected index 4 of 12 files gives " 5/12 ". With no file
                    // selected (-1) it gives just " 12 ".
                    if (lyricPosition != -1) {
                        buttonText.append(lyricPosition + 1);
                        buttonText.append("/");
                    }
                    buttonText.append(lyricFileCount).append(" ");
                    if (showNextButton.getView() instanceof Button) {
                        ((Button) showNextButton.getView()).setText(buttonText.toString());
                    }
                }
            } else if (button.equals(downloadButton)) {
                // With remote URLs the label is " n/total" only while no lyric file is selected,
                // else " total"; e.g. download index 2 with 5 URLs and no file selected gives "
                // 3/5". With no URL list it shows the download string.
                List<String> remoteUrls = player.getCurrentSong().getRemoteUrls();
                StringBuilder buttonText = new StringBuilder();
                if (remoteUrls != null) {
                    int totalRemoteUrls = remoteUrls.size();
                    buttonText.append(" ");
                    if (player.getLyricPosition() == -1) {
                        buttonText.append(player.getDownloadIndex() + 1);
                        buttonText.append("/");
                    }
                    buttonText.append(totalRemoteUrls);
                } else {
                    buttonText.append(downloadButton.getContext().getResources().getString(downloadMessageId));
                }
                if (downloadButton instanceof Button) {
                    ((Button) downloadButton).setText(buttonText.toString());
                }
            } else if (button.equals(pasteButton2)) {
                // Refreshes again after 15000 ms, the same length as the copy window in
                // isRecentlyCopied, so the button hides when the window ends without anyone
                // clicking.
                pasteButton2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshButtons();
                    }
                }, 15000);
            }
        }
    }

    /**
     * True for 15000 ms after copyLyrics; e.g. a copy at time 1000 counts as recent until 15999,
     * and a lastCopyTime of 0 is never recent.
     */
    private boolean isRecentlyCopied() {
        return System.currentTimeMillis() - lastCopyTime < 15000;
    }

    /**
     * Syncing means loaded lyrics are present, the song has at least one lyric file, and one of
     * them is selected (position other than -1).
     */
    private boolean isSyncing() {
        PlayerController player = PlayerController.getInstance();
        LyricSong currentSong = player.getCurrentSong();
        if (currentSong == null) {
            return false;
        }
        int lyricFileCount = player.getCurrentSong().getLyricPaths().size();
        return player.getLyrics() != null && player.getLyrics().isLoaded() && lyricFileCount > 0 && player.getLyricPosition() != -1;
    }

    /**
     * Decides whether each managed view is shown; views not named below are shown whenever a song
     * is loaded.
     */
    private boolean isButtonEnabled(View button) {
        PlayerController player = PlayerController.getInstance();
        LyricSong currentSong = player.getCurrentSong();
        if (currentSong == null) {
            return false;
        }
        // toolsLayout shows for any open mode, and each sub-layout only for its own; e.g.
        // selectedMode 3 shows toolsLayout and insertTimeLayout and hides the line and time
        // layouts.
        if (button.equals(toolsLayout)) {
            return selectedMode != 0;
        }
        if (button.equals(insertTimeLayout)) {
            return selectedMode == 3;
        }
        if (button.equals(lineToolsLayout)) {
            return selectedMode == 2;
        }
        if (button.equals(timeToolsLayout)) {
            return selectedMode == 1;
        }
        if (button.equals(deleteButton)) {
            return player.getLyricPosition() != -1;
        }
        // Hidden during the copy window and while any tool panel is open; otherwise shown when a
        // download is possible, when files exist but none is selected, or while syncing.
        if (button.equals(showNextButton.getView())) {
            int lyricFileCount = player.getCurrentSong().getLyricPaths().size();
            return !isRecentlyCopied() && selectedMode == 0
                    && (player.canDownload() || (player.getLyricPosition() == -1 && lyricFileCount > 0) || isSyncing());
        }
        if (button.equals(saveButton)) {
            // Saving needs lyrics that are loaded and not in error.
            return player.getLyrics() != null && player.getLyrics().isLoaded() && !player.getLyrics().isError();
        }
        if (button.equals(pasteButton) || button.equals(pasteButton2)) {
            // Both paste buttons use the clipboard taken from the first paste button's context.
            ClipboardManager clipboard = (ClipboardManager) pasteButton.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (button.equals(pasteButton)) {
                return clipboard.hasPrimaryClip();
            } else {
                // Shown for the whole copy window; pasting ends it.
                return isRecentlyCopied();
            }
        }
        // The edit time layout is hidden while the player is in edit mode.
        if (button.equals(editTimeLayout)) {
            return !player.isEditMode();
        }
        return true;
    }

    /** Shows the progress bar and stops syncing if it is running, else starts it. */
    private void showNextLyrics() {
        if (!isButtonEnabled(showNextButton.getView())) {
            return;
        }
        PlayerController player = PlayerController.getInstance();
        // Nothing here hides the progress bar again; onResume does, unless ignoreNextDismiss makes
        // it return early.
        progressBar.setVisibility(View.VISIBLE);
        if (isSyncing()) {
            player.stopSync();
        } else {
            player.startSync();
        }
    }

    /** Searches with the current song's artist and title; once the remote
     * results are used up, asks for artist and title in a dialog instead. */
    public void requestDownload() {
        if (!isButtonEnabled(downloadButton)) {
            return;
        }
        PlayerController player = PlayerController.getInstance();
        if (player.getCurrentSong() == null) {
            return;
        }
        // The same callback serves both the direct search and the OK button of the download
        // dialog.
        DialogCallback dialogCallback = new DialogCallback() {
            @Override
            public void onPositive(List<String> inputTexts) {
                // Without a checker that reports editing, no download starts and the progress bar
                // stays hidden.
                if (editStateChecker == null || !editStateChecker.isEditing()) {
                    return;
                }
                progressBar.setVisibility(View.VISIBLE);
                player.downloadNextLyric(inputTexts.get(0), inputTexts.get(1));
            }
            @Override
            public void onNegative(List<String> inputTexts) {}
            @Override
            public void onNeutral(List<String> inputTexts) {}
            @Override
            public void onItemClicked(int item, List<String> inputTexts) {}
        };

        List<String> remoteUrls = player.getCurrentSong().getRemoteUrls();
        // Searches directly while no URL list is cached or a further URL remains: with 5 URLs and
        // download index 3, 3 + 1 < 5 so it proceeds; at index 4 it builds the dialog instead.
        if (remoteUrls == null || player.getDownloadIndex() + 1 < remoteUrls.size()) {
            // Calls the callback at once with the song's own artist and title, with no dialog.
            dialogCallback.onPositive(Arrays.asList(player.getCurrentSong().getArtist(), player.getCurrentSong().getTitle()));
        } else {
            showDownloadDialog(dialogCallback);
        }
    }

    private void showDownloadDialog(DialogCallback dialogCallback) {
        PlayerController player = PlayerController.getInstance();
        if (player.getCurrentSong() == null) {
            return;
        }
        // Prefills artist and song with the player's current values so the user only edits what is
        // wrong.
        downloadDialog.setDefaultTexts(Arrays.asList(
                player.getArtist(),
                player.getTitle()));
        // With the URL list set to null, updateButton labels the button with the download string
        // and the next requestDownload searches directly again.
        player.getCurrentSong().setRemoteUrls(null);
        currentDialog = downloadDialog.buildDialog(dialogCallback);
    }

    private void saveLyrics() {
        if (!isButtonEnabled(saveButton)) {
            return;
        }
        // Buttons are refreshed after saving so their states follow the saved lyrics, then a toast
        // confirms.
        PlayerController.getInstance().saveCurrentLyrics();
        refreshButtons();
        Toaster.show(saveButton.getContext(), savedMessageId);
    }

    private void confirmDelete() {
        if (!isButtonEnabled(deleteButton)) {
            return;
        }
        DialogCallback dialogCallback = new DialogCallback() {
            @Override
            public void onPositive(List<String> inputTexts) {
                // The progress bar is shown before deleteCurrentLyric and hidden right after it
                // returns, then the buttons are refreshed.
                progressBar.setVisibility(View.VISIBLE);
                PlayerController.getInstance().deleteCurrentLyric();
                progressBar.setVisibility(View.GONE);
                refreshButtons();
            }
            @Override
            public void onNegative(List<String> inputTexts) {}
            @Override
            public void onNeutral(List<String> inputTexts) {}
            @Override
            public void onItemClicked(int item, List<String> inputTexts) {}
        };

        // Built only after the enabled check, so a lyric file must be selected for this dialog to
        // appear.
        currentDialog = deleteDialog.buildDialog(dialogCallback);
    }

    private void copyLyrics() {
        if (!isButtonEnabled(copyButton)) {
            return;
        }
        PlayerController player = PlayerController.getInstance();
        if (player.getCurrentSong() == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) copyButton.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        Lyrics lyrics = player.getLyrics();
        if (lyrics == null) {
            return;
        }
        // The clip is labelled with the song title and holds the full lyrics text.
        clipboard.setPrimaryClip(ClipData.newPlainText(player.getCurrentSong().getTitle(), lyrics.getText()));
        // Starts the 15000 ms copy window, which shows pasteButton2 and hides the show-next
        // button.
        lastCopyTime = System.currentTimeMillis();
        refreshButtons();
        Toaster.show(copyButton.getContext(), copiedMessageId, player.getCurrentSong().getTitle());
    }

    private void pasteLyrics() {
        if (!isButtonEnabled(pasteButton)) {
            return;
        }
        PlayerController player = PlayerController.getInstance();
        final Lyrics lyrics = player.getLyrics();
        if (lyrics == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) pasteButton.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // The enabled check above required a primary clip, so item 0 is read without further
        // checks.
        ClipData.Item item = clip.getItemAt(0);
        // A clip that holds no text (a link or an intent) has nothing to paste.
        if (item.getText() == null) {
            return;
        }
        // The clip text is turned into bytes with the default charset, passed through
        // LyricsLocator.toUtf8, and rebuilt as a String.
        final String text = new String(LyricsLocator.toUtf8(item.getText().toString().getBytes()));

        // Unsaved lyrics are replaced outright with no question; only saved lyrics get the choice
        // dialog.
        if (!lyrics.isSaved()) {
            player.loadLyricsText(text);
            // Ends the copy window, since pasting is done.
            lastCopyTime = 0;
            return;
        }

        DialogCallback dialogCallback = new DialogCallback() {
            @Override
            public void onPositive(List<String> inputTexts) {}
            @Override
            public void onNegative(List<String> inputTexts) {}
            @Override
            public void onNeutral(List<String> inputTexts) {}
            @Override
            public void onItemClicked(int item, List<String> inputTexts) {
                // Cases 0, 1 and 3 hand new text to loadLyricsText; case 2 edits the lyrics object
                // itself.
                switch (item) {
                    case 0:
                        player.loadLyricsText(lyrics.pasteKeepTime(text));
                        break;
                    case 1:
                        player.loadLyricsText(text);
                        break;
                    case 2:
                        // This option changes lyrics in place instead of going through
                        // applyText, so the player is told to refresh.
                        lyrics.pasteNewLyrics(text);
                        notifyLyricsChanged();
                        break;
                    case 3:
                        player.loadLyricsText(lyrics.pasteJoined(text));
                        break;
                }
                // Any choice ends the copy window; Cancel goes to the empty onNegative and leaves
                // it open.
                lastCopyTime = 0;
            }
        };
        currentDialog = pasteDialog.buildDialog(dialogCallback);
    }

    private void translateLyrics() {
        if (!isButtonEnabled(translateButton)) {
            return;
        }
        PlayerController player = PlayerController.getInstance();
        // The progress bar stays visible until onResume hides it.
        progressBar.setVisibility(View.VISIBLE);
        player.translate();
    }

    private void editLineText() {
        if (!isSongLoaded()) {
            return;
        }
        PlayerController player = PlayerController.getInstance();
        final double currentTime = player.getTime();
        final Lyrics lyrics = player.getLyrics();
        if (lyrics == null || lyrics.isError()) {
            return;
        }

        final int selectedLineIndex = lyrics.getLineIndex(currentTime) < 0
                ? 0
                : lyrics.getLineIndex(currentTime);
        String lineText = lyrics.getLineText(selectedLineIndex);

        DialogCallback dialogCallback = new DialogCallback() {
            @Override
            public void onPositive(List<String> inputTexts) {}
            @Override
            public void onNegative(List<String> inputTexts) {
                // The replace all button passes true as the last argument; the neutral replace
                // current button passes false.
                String newText = inputTexts.get(0);
                lyrics.setLineText(selectedLineIndex, newText, true);
                notifyLyricsChanged();
                refreshButtons();
            }
            @Override
            public void onNeutral(List<String> inputTexts) {
                lyrics.setLineText(selectedLineIndex, inputTexts.get(0), false);
                notifyLyricsChanged();
                refreshButtons();
            }
            @Override
            public void onItemClicked(int item, List<String> inputTexts) {}
        };
        // The dialog's edit text starts with the selected line's current text.
        editLyricsDialog.setDefaultTexts(Collections.singletonList(lineText));
        currentDialog = editLyricsDialog.buildDialog(dialogCallback);
    }

    private void deleteLine() {
        if (!isSongLoaded()) {
            return;
        }
        PlayerController player = PlayerController.getInstance();
        // Set before removal so the next onResume returns early instead of resetting the panels.
        ignoreNextDismiss = true;
        player.removeLyricLine();
        refreshButtons();
    }

    private void shiftLyricsTime(double timeDiff) {
        if (!isSongLoaded()) {
            return;
        }
        PlayerController player = PlayerController.getInstance();
        Lyrics lyrics = player.getLyrics();
        if (lyrics != null) {
            // Backward clicks pass +SYNC_STEP and forward clicks -SYNC_STEP; the sign reaches
            // shiftTimes unchanged.
            lyrics.shiftTimes(timeDiff, player.isEditMode());
            // Reapplies the current edit mode, which opens the insert time panel (mode 3) when
            // edit mode is on and refreshes the buttons.
            setEditMode(player.isEditMode());
            notifyLyricsChanged();
            Toaster.show(syncBackwardButton.getContext(), moveTimeMessageId, timeDiff);
        }
    }

    private void setFirstLine() {
        if (!isSongLoaded()) {
            return;
        }
        PlayerController player = PlayerController.getInstance();
        Lyrics lyrics = player.getLyrics();
        if (lyrics == null || lyrics.isError()) {
            return;
        }
        // Anchors the first line at the current playback time; the same time is shown in the
        // toast.
        lyrics.setFirstLineTime(player.getTime(), player.isEditMode());
        setEditMode(player.isEditMode());
        notifyLyricsChanged();
        Toaster.show(setFirstLineButton.getContext(), firstLineSetTimeMessageId, player.getTime());
    }

    private void setLastLine() {
        if (!isSongLoaded()) {
            return;
        }
        PlayerController player = PlayerController.getInstance();
        Lyrics lyrics = player.getLyrics();
        if (lyrics == null || lyrics.isError()) {
            return;
        }
        // Anchors the last line at the current playback time, mirroring setFirstLine.
        lyrics.setLastLineTime(player.getTime(), player.isEditMode());
        setEditMode(player.isEditMode());
        notifyLyricsChanged();
        Toaster.show(setLastLineButton.getContext(), lastLineSetTimeMessageId, player.getTime());
    }

    private void clearTimes() {
        PlayerController.getInstance().clearTimes();
        // Clearing always forces edit mode on, which opens the insert time panel so times can be
        // entered again.
        setEditMode(true);
        notifyLyricsChanged();
        Toaster.show(clearTimeButton.getContext(), clearTimesMessageId);
    }

    /**
     * Returns before changing anything when no song is loaded. Turning edit mode on sets
     * selectedMode 3; turning it off leaves selectedMode alone, so callers that want panels closed
     * set it themselves, as the hide tools branch and onResume do.
     */
    private void setEditMode(boolean editMode) {
        PlayerController player = PlayerController.getInstance();
        if (player.getCurrentSong() == null) {
            return;
        }
        player.setEditMode(editMode);
        editTimeButton.setEnabled(editMode);
        if (editMode) {
            selectedMode = 3;
        }
        refreshButtons();
    }

    private void toggleEditMode() {
        if (!isSongLoaded()) {
            return;
        }
        // Flips the player's current edit mode, then toasts the enabled or disabled message.
        boolean editMode = !PlayerController.getInstance().isEditMode();
        setEditMode(editMode);
        notifyLyricsChanged();
        Toaster.show(editTimeButton.getView().getContext(),
                editMode ? editModeEnabledId : editModeDisabledId);
    }

    private void insertLineTime() {
        PlayerController player = PlayerController.getInstance();
        // Inserts a line at the current playback time, then keeps edit mode on so the insert time
        // panel stays open for the next line.
        player.insertLyricLine(player.getTime());
        setEditMode(true);
        notifyLyricsChanged();
    }

    private void notifyLyricsChanged() {
        PlayerController player = PlayerController.getInstance();
        if (player != null) {
            // Set before firing the change so the next onResume returns early.
            ignoreNextDismiss = true;
            player.fireLyricsChanged();
        }
    }

    /**
     * Full reset unless ignoreNextDismiss was set by an edit: it dismisses the current dialog,
     * hides progress, may start a download after an error, closes panels and sets edit mode from
     * the lyrics state.
     */
    public void onResume() {
        if (ignoreNextDismiss) {
            ignoreNextDismiss = false;
            return;
        }
        if (currentDialog != null) {
            currentDialog.dismiss();
            currentDialog = null;
        }
        progressBar.setVisibility(View.GONE);
        Lyrics lyrics = PlayerController.getInstance().getLyrics();
        // An error in the loaded lyrics starts a download only when the auto download preference
        // is on.
        if (lyrics != null && lyrics.isError() && PlayerPrefs.getInstance().isAutoDownloadOn()) {
            requestDownload();
        }
        // selectedMode is zeroed first, so setEditMode then reopens the insert time panel (mode 3)
        // only for unsaved, error-free lyrics and leaves panels closed otherwise.
        selectedMode = 0;
        setEditMode(lyrics != null && !lyrics.isSaved() && !lyrics.isError());
        refreshButtons();
    }

    private void showLineTools() {
        PlayerController player = PlayerController.getInstance();
        if (player.getCurrentSong() == null) {
            return;
        }
        // Calls the player directly rather than setEditMode, so no refresh or mode change happens
        // before selectedMode is set below.
        if (player.isEditMode()) {
            player.setEditMode(false);
        }
        selectedMode = 2;
        refreshButtons();
    }

    private void showTimeTools() {
        PlayerController player = PlayerController.getInstance();
        if (player.getCurrentSong() == null) {
            return;
        }
        // Same pattern as showLineTools: edit mode is left through the player, then the time tools
        // mode is set and the buttons are refreshed.
        if (player.isEditMode()) {
            player.setEditMode(false);
        }
        selectedMode = 1;
        refreshButtons();
    }

    // -------------------------------------------------------------------------
    // Functional interface
    // -------------------------------------------------------------------------

    public interface EditStateChecker {
        /**
         * Called only by the download callback; a download proceeds only while this returns true.
         */
        boolean isEditing();
    }

    // -------------------------------------------------------------------------
    // Click listener — delegates to methods
    // -------------------------------------------------------------------------

    private View.OnClickListener clickListener = new View.OnClickListener() {

        private boolean isSame(View button, View clickedView) {
            return button.equals(clickedView);
        }

        // Compares the clicked view with each field in turn; the first match runs, and views that
        // match none, such as the layouts, do nothing.
        @Override
        public void onClick(View clickedView) {
            if (isSame(toggleButton.getView(), clickedView)) {
                if (!isSongLoaded()) { return; }
                // The toggle's enabled flag is the open state, so passing its inverse flips the
                // tools open or closed.
                setVisible(!toggleButton.isEnabled());
                refreshButtons();
            } else if (isSame(hideToolsButton, clickedView)) {
                // Turns edit mode off and closes any open panel, then fires a lyrics change so the
                // next onResume is skipped.
                setEditMode(false);
                selectedMode = 0;
                notifyLyricsChanged();
                refreshButtons();
            } else if (isSame(editLinesButton, clickedView)) {
                // The edit tools are hidden before a panel opens, so the two never show together.
                setVisible(false);
                showLineTools();
            } else if (isSame(syncButton, clickedView)) {
                setVisible(false);
                showTimeTools();
            } else if (isSame(editTimeButton.getView(), clickedView)) {
                setVisible(false);
                toggleEditMode();
            } else if (isSame(editLine2Button, clickedView)) {
                editLineText();
            } else if (isSame(deleteLineButton, clickedView)) {
                deleteLine();
            } else if (isSame(syncBackwardButton, clickedView)) {
                // The backward button adds SYNC_STEP to the times and the forward button subtracts
                // it.
                shiftLyricsTime(Lyrics.SYNC_STEP);
            } else if (isSame(syncForwardButton, clickedView)) {
                shiftLyricsTime(-Lyrics.SYNC_STEP);
            } else if (isSame(setFirstLineButton, clickedView)) {
                setFirstLine();
            } else if (isSame(setLastLineButton, clickedView)) {
                setLastLine();
            } else if (isSame(clearTimeButton, clickedView)) {
                clearTimes();
            } else if (isSame(setLineTimeButton, clickedView)) {
                insertLineTime();
            } else if (isSame(showNextButton.getView(), clickedView)) {
                showNextLyrics();
            } else if (isSame(downloadButton, clickedView)) {
                setVisible(false);
                requestDownload();
            } else if (isSame(saveButton, clickedView)) {
                saveLyrics();
            } else if (isSame(deleteButton, clickedView)) {
                setVisible(false);
                confirmDelete();
            } else if (isSame(copyButton, clickedView)) {
                setVisible(false);
                copyLyrics();
            } else if (isSame(pasteButton, clickedView) || isSame(pasteButton2, clickedView)) {
                setVisible(false);
                pasteLyrics();
            } else if (isSame(translateButton, clickedView)) {
                setVisible(false);
                translateLyrics();
            }
        }
    };
}
