/*
 * Orders objects, cast to Component, by comparing their runtime classes' canonical names as
 * strings in lexicographic order.
 */
package app.core;

import java.util.Comparator;

final class ClassNameComparator implements Comparator {

    ClassNameComparator(LogCatTransport pluggableTransport) {
    }

    public int compare(Object obj, Object obj2) {
        return ((Component) obj).getClass().getCanonicalName().compareTo(((Component) obj2).getClass().getCanonicalName());
    }
}
