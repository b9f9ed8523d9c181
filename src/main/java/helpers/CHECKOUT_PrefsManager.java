/*
 * Reads and writes the app's preferences for the other classes. Strings and booleans are stored
 * directly; lists and single objects are turned into JSON with a shared Moshi instance and stored
 * as text through save. getList and getObject reverse that, and the readers return a default
 * rather than failing when a key is missing. Writes use apply, so they return at once while the
 * file is written in the background.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper around the app's one SharedPreferences file. Plain values are strings and booleans; lists
 * and objects from refresh-data are kept as Moshi JSON strings under their key.
 */
public class CHECKOUT_PrefsManager {

    /**
     * Name of the preferences file. clearAllPrefs empties it on logout.
     */
    private static final String PREFS_NAME = "checkout_prefs";

    /**
     * One Moshi instance for all managers; its adapters are cached per type.
     */
    private static final Moshi MOSHI = new Moshi.Builder().build();

    /**
     * Opened from the application context, so a manager that is kept around does not hold the
     * activity that made it.
     */
    private final SharedPreferences preferences;

    public CHECKOUT_PrefsManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a string. A null value removes the key, so get then gives "".
     */
    public void save(String key, String value) {
        // apply updates the in-memory copy at once, so a get right after save already sees the new
        // value.
        preferences.edit().putString(key, value).apply();
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns the stored string, or "" when the key is absent, so callers can compare the result
     * without a null check.
     */
    public String get(String key) {
        // A key that holds "" and an absent key read the same here; use contains to tell them
        // apart.
        return preferences.getString(key, "");
    }

    public String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * False when the key is absent.
     */
    public boolean getBoolean(String key) {
        // The key must hold a boolean; a value stored with save makes this throw a
        // ClassCastException.
        return preferences.getBoolean(key, false);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    /**
     * Same test as contains; both names are used by the screens.
     */
    public boolean hasKey(String key) {
        return preferences.contains(key);
    }

    /**
     * Removes every stored value, session and refresh data alike.
     */
    public void clearAllPrefs() {
        preferences.edit().clear().apply();
    }

    /**
     * Stores the list as a JSON array of elementType objects. A null list removes the key.
     */
    public <T> void saveList(String key, List<T> list, Class<T> elementType) {
        if (list == null) {
            preferences.edit().remove(key).apply();
            return;
        }
        // For elementType Attachment the adapter is built for List<Attachment>, so each element is
        // written under its @Json names.
        JsonAdapter<List<T>> adapter = MOSHI.adapter(listType(elementType));
        save(key, adapter.toJson(list));
    }

    /**
     * Reads a list stored by saveList. Gives an empty list when nothing, or nothing readable, is
     * stored under the key.
     */
    public <T> ArrayList<T> getList(String key, Class<T> elementType) {
        ArrayList<T> result = new ArrayList<>();
        String json = get(key);
        // Empty covers both a missing key and a stored empty string.
        if (json.isEmpty()) {
            return result;
        }
        JsonAdapter<List<T>> adapter = MOSHI.adapter(listType(elementType));
        try {
            // fromJson can return null for a stored JSON null; that case is skipped and the list
            // stays empty.
            List<T> list = adapter.fromJson(json);
            if (list != null) {
                result.addAll(list);
            }
        } catch (IOException e) {
            // A read failure is only logged, and the caller gets the empty list.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Stores one object as JSON. A null object removes the key.
     */
    public <T> void saveObject(String key, T object, Class<T> type) {
        if (object == null) {
            preferences.edit().remove(key).apply();
            return;
        }
        // The object is stored through save, so getObject finds it with the same key.
        save(key, MOSHI.adapter(type).toJson(object));
    }

    /**
     * Reads an object stored by saveObject, or null when nothing readable is stored.
     */
    public <T> T getObject(String key, Class<T> type) {
        String json = get(key);
        if (json.isEmpty()) {
            return null;
        }
        try {
            return MOSHI.adapter(type).fromJson(json);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the generic type List<elementType> that Moshi needs, since a Class object alone
     * cannot carry the element type.
     */
    private static Type listType(Class<?> elementType) {
        return Types.newParameterizedType(List.class, elementType);
    }
}
