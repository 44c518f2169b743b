/*
 * Empty marker interface that declares no methods and only tags a type.
 */
package app.core;

public interface TopUpMarker {
}
