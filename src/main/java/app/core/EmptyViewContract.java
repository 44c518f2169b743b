/*
 * Marker view interface that adds no methods to MvpView.
 */
package app.core;

public interface EmptyViewContract extends MvpView {
}
