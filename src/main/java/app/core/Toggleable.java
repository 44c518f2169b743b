/*
 * Contract for anything with an on/off state that can be read and set.
 */
package app.core;

public interface Toggleable {

    boolean isEnabled();

    void setEnabled(boolean enabled);
}
