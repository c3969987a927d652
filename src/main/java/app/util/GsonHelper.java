/*
 * Holds one Gson built with default settings behind a lazily created singleton and uses it to
 * parse JSON strings into objects, lists or any given type.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GsonHelper {

    private static Gson gson;
    private static volatile GsonHelper instance;

    /**
     * The Gson is static, so each construction replaces the one used by every instance.
     */
    public GsonHelper() {
        gson = new GsonBuilder().create();
    }

    public static GsonHelper getInstance() {
        // Double-checked locking: the volatile field lets callers that skip the lock still see a
        // fully built instance.
        if (instance == null) {
            synchronized (GsonHelper.class) {
                if (instance == null) {
                    instance = new GsonHelper();
                }
            }
        }
        return instance;
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * The type must describe a list that Gson can produce as an ArrayList; the generic result is
     * not checked.
     */
    public <T> ArrayList<T> parseList(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T parseObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public <T> T parseType(String json, Type type) {
        return gson.fromJson(json, type);
    }

}
