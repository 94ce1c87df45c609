/*
 * Keeps a view's icon in step with an on/off flag; each setter re-applies the icon, so the view,
 * the icons and the flag can be set in any order.
 */
package co.com.prilania.lyrics.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A toolbar view with an on/off icon pair. The enabled flag only picks the icon; the view stays
 * clickable either way.
 */
public class ToolbarButton {

    private View view;
    private int iconOn;
    private int iconOff;
    private boolean enabled;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
        updateIcon();
    }

    public void setIconOn(int iconOn) {
        this.iconOn = iconOn;
        updateIcon();
    }

    public void setIconOff(int iconOff) {
        this.iconOff = iconOff;
        updateIcon();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        updateIcon();
    }

    /**
     * An ImageView gets the icon as its image and a TextView as its left drawable; for other views
     * nothing is shown.
     */
    private void updateIcon() {
        int icon = enabled ? iconOn : iconOff;
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(icon);
        } else if (view instanceof TextView) {
            ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }
    }
}
