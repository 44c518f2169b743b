/*
 * Builds a tree of sorted maps from the dotted keys, converts that tree to Gson elements, and lets
 * the wrapped Gson bind them to the requested class. Leaves stay JSON strings, so the type's field
 * names must match the key segments.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.TreeMap;

/**
 * Maps the router's flat parameter values ("Device.Hosts.Host.2.HostName" = "tv") to the data
 * model's objects: each numbered level becomes a list whose entries carry their number under
 * "instance", in ascending order.
 */
public final class JsonMapper {

    public static final String INSTANCE = "instance";

    private final Gson gson;

    public JsonMapper(Gson gson) {
        // The router writes booleans as "1"/"0" (or "true"/"false").
        JsonDeserializer<Boolean> flag = (json, type, context) ->
                "1".equals(json.getAsString()) || "true".equalsIgnoreCase(json.getAsString());
        // Both the primitive and the boxed boolean use the adapter: any string other than "1" or a
        // case-insensitive "true", "0" and "yes" included, reads as false.
        this.gson = gson.newBuilder().registerTypeAdapter(boolean.class, flag).registerTypeAdapter(Boolean.class, flag).create();
    }

    public <T> T fromParameters(Map<String, String> values, Class<T> type) {
        return gson.fromJson(toTree(values), type);
    }

    /** The value tree below the given prefix (e.g. "Device.Hosts.Host.2."), as that type. */
    public <T> T fromParameters(Map<String, String> values, String prefix, Class<T> type) {
        Map<String, String> below = new TreeMap<>();
        for (Map.Entry<String, String> e : values.entrySet()) {
            if (e.getKey().startsWith(prefix)) {
                // Keeps only the keys under the prefix and strips it: Device.Hosts.Host.2.HostName
                // becomes HostName, so the type binds at that level.
                below.put(e.getKey().substring(prefix.length()), e.getValue());
            }
        }
        return gson.fromJson(toTree(below), type);
    }

    public JsonElement toTree(Map<String, String> values) {
        Map<String, Object> root = new TreeMap<>();
        for (Map.Entry<String, String> e : values.entrySet()) {
            // split drops trailing empty pieces, so "A.B." gives [A, B], and a key made only of
            // dots gives no pieces, which the length check below skips.
            String[] parts = e.getKey().split("\\.");
            Map<String, Object> node = root;
            for (int i = 0; i < parts.length - 1; i++) {
                Object child = node.get(parts[i]);
                // A leaf string already at this path is replaced by a map, so its value is dropped
                // in favour of the children.
                if (!(child instanceof Map)) {
                    child = new TreeMap<String, Object>();
                    node.put(parts[i], child);
                }
                node = asMap(child);
            }
            if (parts.length > 0 && !parts[parts.length - 1].isEmpty()) {
                node.put(parts[parts.length - 1], e.getValue() == null ? "" : e.getValue());
            }
        }
        return convert(root);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    private static JsonElement convert(Object node) {
        if (!(node instanceof Map)) {
            return new JsonPrimitive(String.valueOf(node));
        }
        Map<String, Object> map = asMap(node);
        boolean numbered = !map.isEmpty();
        for (String key : map.keySet()) {
            // Only a non-empty map whose keys are all digits becomes an array; one named key keeps
            // it an object.
            numbered &= key.matches("\\d+");
        }
        if (numbered) {
            JsonArray array = new JsonArray();
            // Sorting by Integer puts 2 before 10, where the string-keyed map would not; parseInt
            // throws on a digit run too long for an int.
            new TreeMap<Integer, Object>() {{
                for (Map.Entry<String, Object> e : map.entrySet()) {
                    put(Integer.parseInt(e.getKey()), e.getValue());
                }
            }}.forEach((number, child) -> {
                JsonElement element = convert(child);
                if (element.isJsonObject()) {
                    // Gaps are not filled: entries 1 and 3 give two elements, each keeping its
                    // number under instance, while string entries get no instance.
                    element.getAsJsonObject().addProperty(INSTANCE, String.valueOf(number));
                }
                array.add(element);
            });
            return array;
        }
        JsonObject object = new JsonObject();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            object.add(e.getKey(), convert(e.getValue()));
        }
        return object;
    }
}
