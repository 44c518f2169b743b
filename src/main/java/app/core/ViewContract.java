/*
 * Marker interface joining MvpView and ViewCallbacks into one view type, adding no methods of its
 * own.
 */
package app.core;

public interface ViewContract extends MvpView, ViewCallbacks {
}
