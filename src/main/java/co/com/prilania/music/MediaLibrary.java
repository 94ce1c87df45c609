package co.com.prilania.music;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The user's favourite songs, by media id, kept in the app's preferences so they outlive a restart.
 * Not the device's song list (that is co.com.prilania.media.MediaLibrary): here contains(id) tells
 * whether a song is a favourite.
 */
public class MediaLibrary {

    private static final String KEY = "favorites";
    private final SharedPreferences prefs;

    private MediaLibrary(Context context) {
        // A preferences file of its own, private to the app.
        prefs = context.getSharedPreferences("music_library", Context.MODE_PRIVATE);
    }

    public static MediaLibrary from(Context context) {
        return new MediaLibrary(context);
    }

    public boolean contains(String mediaId) {
        // A null id is never a favourite.
        return mediaId != null && prefs.getStringSet(KEY, new HashSet<String>()).contains(mediaId);
    }

    /**
     * Adds the song to the favourites, or removes it when it is one already.
     */
    public void toggle(String mediaId) {
        // The stored set is copied, since SharedPreferences forbids changing the set it returns.
        Set<String> favorites = new HashSet<String>(prefs.getStringSet(KEY, new HashSet<String>()));
        if (!favorites.remove(mediaId)) {
            favorites.add(mediaId);
        }
        // commit writes synchronously before returning.
        prefs.edit().putStringSet(KEY, favorites).commit();
    }
}
