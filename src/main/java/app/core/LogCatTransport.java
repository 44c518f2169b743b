/*
 * Writes each hit to logcat as one line. The hit's params are copied into a new list, sorted with
 * ClassNameComparator, turned into strings and joined with commas, skipping empty strings. Every
 * instance reports the same local Uri, which is built once when the class loads.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;
import android.util.LogPrinter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogCatTransport implements Transport {
    private static final Uri LOCAL_URI;
    /**
     * Priority 4 is Log.INFO, so each line prints at info level under this tag.
     */
    private final LogPrinter printer = new LogPrinter(4, "GA/LogCatTransport");

    static {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("uri");
        builder.authority("local");
        LOCAL_URI = builder.build();
    }

    @Override
    public final void dispatch(Hit hit) {
        // Sorting this copy leaves the hit's own param collection in its original order.
        List arrayList = new ArrayList(hit.getParams());
        Collections.sort(arrayList, new ClassNameComparator(this));
        StringBuilder stringBuilder = new StringBuilder();
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            String toString = ((HitParam) arrayList.get(i)).toString();
            if (!TextUtils.isEmpty(toString)) {
                // The separator only goes between non-empty entries, so params rendering "a", ""
                // and "b" give "a, b".
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(", ");
                }
                stringBuilder.append(toString);
            }
            i++;
        }
        this.printer.println(stringBuilder.toString());
    }

    @Override
    public final Uri getUri() {
        return LOCAL_URI;
    }
}
