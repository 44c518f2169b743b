/*
 * A typed pairing of a settings key and its default value. Each static factory wraps the key and
 * default in the subclass for its type (boolean, long, int, float or string), so callers see only
 * Preference<T>.
 */
package app.core;

public abstract class Preference<T> {
    private static final Object LOCK = new Object();
    private static Marker sMarker = null;
    private static int sInitCount = 0;
    private T value = null;
    protected final T defaultValue;
    protected final String key;

    interface Marker {
    }

    /**
     * Key and default are final, so both are fixed at construction. ofLong, ofInt, ofFloat and
     * ofString accept a null default, while ofBoolean takes a primitive, so a null default cannot
     * be passed to it.
     */
    protected Preference(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static Preference<Boolean> ofBoolean(String key, boolean defaultValue) {
        return new BooleanPreference(key, defaultValue);
    }

    public static Preference<Long> ofLong(String key, Long defaultValue) {
        return new LongPreference(key, defaultValue);
    }

    public static Preference<Integer> ofInt(String key, Integer defaultValue) {
        return new IntPreference(key, defaultValue);
    }

    public static Preference<Float> ofFloat(String key, Float defaultValue) {
        return new FloatPreference(key, defaultValue);
    }

    public static Preference<String> ofString(String key, String defaultValue) {
        return new StringPreference(key, defaultValue);
    }
}
