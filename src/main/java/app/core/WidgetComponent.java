/*
 * Marker view type with no members, used as the presenter's component type.
 */
package app.core;

public interface WidgetComponent extends MvpView {

}
