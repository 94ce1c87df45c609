/*
 * Loads the lyrics site descriptions from JSON and keeps them as one shared list of Site objects.
 * loadModels tries a remote copy on a background task and falls back to a bundled asset.
 * parseModels reads the document, an array of site objects that may each hold URL placeholders and
 * result transformers, into a fresh list and then swaps it into the static field. Until a load
 * finishes, getModels returns an empty list.
 */
package co.com.prilania.player.lyrics;

import android.content.Context;
import android.os.AsyncTask;
import android.util.JsonReader;

import co.com.prilania.common.util.Http;
import co.com.prilania.tutorial.Log;
import co.com.prilania.parse.filter.Filter;
import co.com.prilania.parse.filter.HtmlToTextFilter;
import co.com.prilania.parse.filter.LowerCaseFilter;
import co.com.prilania.parse.filter.ReplaceFilter;
import co.com.prilania.parse.filter.SubstringFilter;
import co.com.prilania.parse.filter.TextCleanFilter;
import co.com.prilania.parse.filter.UpperCaseFilter;
import co.com.prilania.parse.filter.UrlEncodeFilter;
import co.com.prilania.parse.site.Placeholder;
import co.com.prilania.parse.site.Site;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LyricsModels {

    /**
     * Volatile so that a list published by the background task is seen by other threads.
     * parseModels replaces this reference and never adds to the list it points to.
     */
    private static volatile List<Site> models = new ArrayList<>();

    public static void loadModels(final Context context) {
        // Parsing runs in an AsyncTask that returns nothing, and callers read the result later
        // through getModels.
        new AsyncTask<Void, Void, Void>() {
            protected Void doInBackground(Void... voids) {
                try {
                    // The remote copy of the models comes from the "lyrics.models.url" setting;
                    // without it this fails at once and the bundled asset is read.
                    URL url = new URL(System.getProperty("lyrics.models.url", ""));
                    String json = Http.get(url);
                    // A download or parse failure of any kind drops to the asset fallback below.
                    parseModels(new StringReader(json));
                } catch (Exception e) {
                    try {
                        InputStream input = context.getAssets().open("lrc-models-2.json");
                        parseModels(new InputStreamReader(input));
                    } catch (Exception ex) {
                        // When the asset fails too, the list from an earlier load stays in place
                        // and only an error is logged.
                        Log.error("DownloadManager", "Error loading downloaders model");
                    }
                }
                return null;
            }
        }.execute();
    }

    /**
     * Synchronized so that two loads cannot interleave. The reader is closed even when parsing
     * throws, and the field changes only after a full parse succeeds.
     */
    private static synchronized void parseModels(Reader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        List<Site> models = new ArrayList<Site>();
        try {
            models.addAll(parseModelList(jsonReader));
        } finally {
            jsonReader.close();
        }
        // Readers keep the list they have; the new one takes its place whole.
        LyricsModels.models = models;
    }

    public static List<Site> getModels() {
        return models;
    }

    private static List<Site> parseModelList(JsonReader reader) throws IOException {
    List<Site> models = new ArrayList<Site>();
    reader.beginArray();
    while (reader.hasNext()) {
      models.add(parseModel(reader));
    }
    reader.endArray();
    return models;
    }

    /**
     * Keys may come in any order, and unknown keys are skipped. A "name" of "VLyrics" or
     * "RaaLyrics" replaces the Site object with a subclass, so keys read before it are lost. For
     * example, {"url-pattern": "...", "name": "VLyrics"} yields a ViewLyricsSource without the
     * URL.
     */
    public static Site parseModel(JsonReader reader) throws IOException {
        Site site = new Site();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                String value = reader.nextString();
                // Each of these two names selects a subclass with its own request logic; any other
                // name keeps the plain Site.
                if (value.equals("VLyrics"))
                    site = new ViewLyricsSource();
                else if (value.equals("RaaLyrics"))
                    site = new RaaLyricsSource();
                site.setName(value);
            } else if (name.equals("url-pattern")) {
                // "{lyrics-site}" in a pattern is the lyrics site's base URL, from the "lyrics.site" setting.
                site.setUrl(reader.nextString().replace("{lyrics-site}", System.getProperty("lyrics.site", "{lyrics-site}")));
            } else if (name.equals("url-replacements")) {
                site.getPlaceholders().addAll(parseUrlReplacements(reader));
            } else if (name.equals("result-pattern")) {
                site.setContentRegex(reader.nextString());
            } else if (name.equals("query-extractor-pattern")) {
                site.setLinkRegex(reader.nextString());
            } else if (name.equals("result-transformers")) {
                site.getFilters().addAll(parseTransformers(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return site;
    }

    private static List<Placeholder> parseUrlReplacements(JsonReader reader) throws IOException {
        List<Placeholder> placeholders = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            placeholders.add(parseUrlReplacement(reader));
        }
        reader.endArray();
        return placeholders;
    }

    private static Placeholder parseUrlReplacement(JsonReader reader) throws IOException {
        Placeholder placeholder = new Placeholder();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("text")) {
                placeholder.setText(reader.nextString());
            } else if (name.equals("song-field")) {
                placeholder.setKey(reader.nextString());
            } else if (name.equals("transformers")) {
                placeholder.getFilters().addAll(parseTransformers(reader));
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return placeholder;
    }

    private static List<Filter> parseTransformers(JsonReader reader) throws IOException {
        List<Filter> transformers = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            Filter transformer = parseTransformer(reader);
            // A transformer of an unknown or missing type is left out.
            if (transformer != null) {
                transformers.add(transformer);
            }
        }
        reader.endArray();
        return transformers;
    }

    /**
     * Reads one object: "type" chooses the filter class, and every other key becomes a string
     * parameter. The parameters are set only after the whole object is read, so "type" may come
     * last, as in {"x": "1", "type": "lower"}. Each non-type value must be a JSON string, or
     * nextString throws.
     */
    private static Filter parseTransformer(JsonReader reader) throws IOException {
        Filter filter = null;
        Map<String, String> params = new HashMap<>();

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("type")) {
                // An unknown type leaves filter null, so its parameters are dropped with it.
                switch (reader.nextString()) {
                    case "substring":
                        filter = new SubstringFilter();
                        break;
                    case "html-to-text":
                        filter = new HtmlToTextFilter();
                        break;
                    case "lower":
                        filter = new LowerCaseFilter();
                        break;
                    case "upper":
                        filter = new UpperCaseFilter();
                        break;
                    case "replace":
                        filter = new ReplaceFilter();
                        break;
                    case "remove":
                        filter = new TextCleanFilter();
                        break;
                    case "encode":
                        filter = new UrlEncodeFilter();
                        break;
                }
            } else {
                params.put(name, reader.nextString());
            }
        }

        if (filter != null) {
            filter.setParams(params);
        }

        reader.endObject();
        return filter;
    }
}
