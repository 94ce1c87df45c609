package co.com.prilania.media;

import java.util.HashMap;
import java.util.Map;

/**
 * A song's metadata by key: "__SOURCE__" holds the file path, the android.media.metadata.* keys
 * (TITLE, ARTIST, ALBUM, DURATION in ms, ...) the rest.
 */
public class MetadataBundle {

	private final Map<String, Object> values = new HashMap<String, Object>();

	public void putString(String key, String value) {
		values.put(key, value);
	}

	public void putLong(String key, long value) {
		values.put(key, value);
	}

	public String getString(String key) {
		Object value = values.get(key);
		// A Long reads back as its decimal text.
		return value == null ? null : value.toString();
	}

	/**
	 * 0 when the key holds no number.
	 */
	public long getLong(String key) {
		Object value = values.get(key);
		// A String holding digits still gives 0.
		return value instanceof Long ? (Long) value : 0;
	}

	@Override
	public String toString() {
		// Null when there is no title.
		return getString("android.media.metadata.TITLE");
	}
}
