package co.com.prilania.lyrics.editor;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast of a string resource formatted with the given arguments.
 */
public class Toaster {

    public static void show(Context context, int stringRes, Object... args) {
        // args fill the resource's format specifiers and must match them in number and type.
        Toast.makeText(context, context.getString(stringRes, args), Toast.LENGTH_SHORT).show();
    }
}
