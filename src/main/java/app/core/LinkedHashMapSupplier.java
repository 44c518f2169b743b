/*
 * Supplies a fresh LinkedHashMap on every call, so maps built with it keep insertion order, as the
 * presenter's toMap needs.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

final class LinkedHashMapSupplier implements Callable {

    public static final LinkedHashMapSupplier INSTANCE = new LinkedHashMapSupplier();

    public final Object call() {
        return new LinkedHashMap();
    }

    public LinkedHashMapSupplier() {}
}
