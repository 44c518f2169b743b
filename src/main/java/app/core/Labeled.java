/*
 * Contract for objects that supply a label as a String.
 */
package app.core;

public interface Labeled {
    String getLabel();
}
