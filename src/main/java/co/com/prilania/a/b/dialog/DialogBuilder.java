/*
 * Collects resource ids, edit-text ids and default texts through setters, then buildDialog turns
 * them into a shown AlertDialog. Every set id is resolved through the context, so setContext must
 * be called first; an id of 0 leaves that element out. One shared click listener serves the choice
 * list and all three buttons. It reads the edit texts back in id order, routes to the matching
 * DialogCallback method and dismisses the dialog. A positive click stores the values it read as
 * the new default texts, so a later buildDialog on the same builder prefills them.
 */
package co.com.prilania.a.b.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class DialogBuilder {

	/**
	 * Layout resource to inflate as the dialog body; 0 means no custom view, so no edit texts are
	 * filled or read either.
	 */
	private int dialogLayout;
	private List<Integer> editTextIds;
	private int dialogMessage;
	private int dialogTitle;
	private int positiveButtonId;
	private int negativeButtonId;
	private int neutralButtonId;
	private Context context;
	private List<String> defaultTexts;
	private List<Integer> choiceIds;
	
	public void setContext(Context context) {
		this.context = context;
	}
	
	public void setDialogLayout(int dialogLayout) {
		this.dialogLayout = dialogLayout;
	}
	
	public void setEditTextIds(List<Integer> editTextIds) {
		this.editTextIds = editTextIds;
	}
	
	public void setDialogMessage(int dialogMessage) {
		this.dialogMessage = dialogMessage;
	}
	
	public void setDialogTitle(int dialogTitle) {
		this.dialogTitle = dialogTitle;
	}
	
	public void setPositiveButton(int positiveButtonId) {
		this.positiveButtonId = positiveButtonId;
	}
	
	public void setNegativeButton(int negativeButtonId) {
		this.negativeButtonId = negativeButtonId;
	}
	
	public void setNeutralButton(int neutralButtonId) {
		this.neutralButtonId = neutralButtonId;
	}
	
	public void setDefaultTexts(List<String> defaultTexts) {
		this.defaultTexts = defaultTexts;
	}
	
	public void setChoiceIds(List<Integer> choiceIds) {
		this.choiceIds = choiceIds;
	}
	
	public AlertDialog buildDialog(final DialogCallback callback) {
		final View dialogView;
		if (dialogLayout != 0) {
			dialogView = LayoutInflater.from(context).inflate(dialogLayout, null);
			if (editTextIds != null) {
				for (int i=0; i<editTextIds.size(); i++) {
					EditText editText = (EditText)dialogView.findViewById(editTextIds.get(i));
					// When defaultTexts is null or shorter than editTextIds, the get throws and is
					// swallowed, so that field keeps its inflated text; selectAll still runs.
					try {
						editText.setText(defaultTexts.get(i));
					} catch (Exception e) {
						//do nothing
					}
					editText.selectAll();
				}
			}
		} else {
			dialogView = null;
		}
		
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Button constants are negative while list item indexes start at 0, so which >= 0
				// marks a choice click; the callback gets that index and a null list.
				if (choiceIds != null && which >= 0) {
					callback.onItemClicked(which, null);
				}
				List<String> userInput = new ArrayList<String>();
				if (dialogView != null && editTextIds != null) {
					for (int id : editTextIds) {
						EditText editText = (EditText)dialogView.findViewById(id);
						userInput.add(editText.getText().toString());
					}
				}
				// A choice click matches no case here and falls through to the dismiss below, so
				// any item click also closes the dialog.
				switch (which) {
					case DialogInterface.BUTTON_POSITIVE:
						defaultTexts = userInput;
						callback.onPositive(userInput);
						break;
					case DialogInterface.BUTTON_NEGATIVE:
						callback.onNegative(userInput);
						break;
					case DialogInterface.BUTTON_NEUTRAL:
						callback.onNeutral(userInput);
						break;
	            }
	            dialog.dismiss();
			}
		};
		
		Resources resources = context.getResources();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		if (dialogMessage != 0) {
			builder.setMessage(resources.getString(dialogMessage));
		}
		if (dialogTitle != 0) {
			builder.setTitle(resources.getString(dialogTitle));
		}
		if (choiceIds != null) {
			List<String> choices = new ArrayList<String>();
			for (int choiceId : choiceIds) {
				choices.add(resources.getString(choiceId));
			}
			// Item 0 starts checked, and item clicks reach the same shared listener as the
			// buttons.
			builder.setSingleChoiceItems(choices.toArray(new CharSequence[choices.size()]), 0, listener);
		}
		if (positiveButtonId != 0) {
			builder.setPositiveButton(resources.getString(positiveButtonId), listener);
		}
		if (negativeButtonId != 0) {
			builder.setNegativeButton(resources.getString(negativeButtonId), listener);
		}
		if (neutralButtonId != 0) {
			builder.setNeutralButton(resources.getString(neutralButtonId), listener);
		}
		if (dialogView != null) {
			builder.setView(dialogView);
		}
		return builder.show();
	}
}
