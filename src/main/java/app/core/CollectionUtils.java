/*
 * Static helpers that build small read-only lists, maps and sets. Each one wraps its result in an
 * unmodifiable view, so any attempt to change the result throws UnsupportedOperationException.
 */
package app.core;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CollectionUtils {

    @Deprecated
    public static <T> List<T> listOf(T t) {
        return Collections.singletonList(t);
    }

    @Deprecated
    public static <T> List<T> listOf(T... tArr) {
        // Arrays.asList keeps the passed array as backing storage, so later writes to that array
        // show through the returned list.
        return Collections.unmodifiableList(Arrays.asList(tArr));
    }

    public static <K, V> Map<K, V> mapOf(K k, V v, K k2, V v2, K k3, V v3) {
        Map sizedHashMap = new ArrayMap(3);
        sizedHashMap.put(k, v);
        sizedHashMap.put(k2, v2);
        sizedHashMap.put(k3, v3);
        return Collections.unmodifiableMap(sizedHashMap);
    }

    public static <K, V> Map<K, V> mapOf(K[] kArr, V[] vArr) {
        Map sizedHashMap = new ArrayMap(7);
        // Reads exactly the first seven pairs, so both arrays need at least seven elements. If a
        // key repeats, the later value replaces the earlier one and the map ends up with fewer
        // entries.
        for (int i = 0; i < 7; i++) {
            sizedHashMap.put(kArr[i], vArr[i]);
        }
        return Collections.unmodifiableMap(sizedHashMap);
    }

    @Deprecated
    public static <T> Set<T> setOf(T... tArr) {
        Set<T> sizedHashSet = new ArraySet<>(7);
        Collections.addAll(sizedHashSet, tArr);
        return Collections.unmodifiableSet(sizedHashSet);
    }
}
