// Stand-in backend server (stubs/server): its in-memory data, seeded from data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * The data file's top-level members, kept as Gson trees. Handlers that change them lock
 * on this object.
 */
public final class Data {

    private final JsonObject root;

    private Data(JsonObject root) {
        this.root = root;
    }

    public static Data load(Path file) throws IOException {
        return new Data(JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** A top-level array (e.g. "users"); an empty one is added when the file has none. */
    public synchronized JsonArray array(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** A top-level object (e.g. "version"); an empty one is added when the file has none. */
    public synchronized JsonObject object(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    /** A field of a record as text; "" when the record or the field is missing or null. */
    public static String field(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    /** A time field of a record in milliseconds; 0 when the record has none. */
    public static long time(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsLong() : 0;
    }

    /** Whether a work carries the hairstyle tag. */
    public static boolean hasTag(JsonObject work, String tag) {
        if (work.has("tags")) {
            for (JsonElement t : work.getAsJsonArray("tags")) {
                if (t.getAsString().equals(tag)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The great-circle distance between two points, in km to one decimal. */
    public static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 10) / 10.0;
    }

    /** Page n (from 1; a missing or bad n is 1) of a list, size records a page; past the end, empty. */
    public static JsonArray page(Iterable<JsonElement> list, String n, int size) {
        int number;
        try {
            number = Math.max(1, Integer.parseInt(n));
        } catch (NumberFormatException e) {
            number = 1;
        }
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement e : list) {
            if (i >= (number - 1) * size && i < number * size) {
                out.add(e);
            }
            i++;
        }
        return out;
    }

    /** The elements of a top-level array whose userId is the given one, as they are stored. */
    public synchronized List<JsonObject> ownedBy(String array, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(array)) {
            if (field(e.getAsJsonObject(), "userId").equals(userId)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The user's element of a top-level array (a like, a collect, a read) whose idField is the id, or null. */
    public synchronized JsonObject markOf(String array, String userId, String idField, String id) {
        for (JsonObject mark : ownedBy(array, userId)) {
            if (field(mark, idField).equals(id)) {
                return mark;
            }
        }
        return null;
    }

    /** The first element of a top-level array whose field reads as the given value, or null. */
    public synchronized JsonObject find(String array, String field, String value) {
        for (JsonElement e : array(array)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }
}
