package co.com.prilania.tutorial;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import java.io.File;

public class StorageUtils
{
    /**
     * Gets an external storage path based on the given subpath
     *
     * @param context   The context (not used)
     * @param subPath   A subpath for the external storage location
     * @return          The external storage path
     */
    public static String getExternalPath(Context context, String subPath)
    {
        // Tries the external storage root first, then the public Downloads folder, then the public
        // Music folder, taking the first one that is not null.
        File file = Environment.getExternalStorageDirectory();
        if(file == null)
        {
            file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if(file == null)
            {
                file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
            }
        }
        // For example, root /storage/emulated/0 and subPath "MyApp" give
        // /storage/emulated/0/MyApp. subPath is used as given.
        file = new File(file + File.separator + subPath);
        return file.getAbsolutePath();
    }

    /**
     * Gets the application name as configured in the Manifest file
     *
     * @param context   The context used to resolve the label
     * @return          The application name
     */
    public static String getAppName(Context context)
    {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A labelRes of 0 means no label resource, so the literal label from the manifest is used.
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }
}
