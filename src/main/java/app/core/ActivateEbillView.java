/*
 * Contract for a view that reports enabled-state changes to one listener, exposes untyped data and
 * shows errors.
 */
package app.core;

public interface ActivateEbillView {

    public interface OnEbillEnabledStateChangeListener {
        void onEnabledStateChanged(boolean enabled);
    }

    void setOnActivateEbillBtnEnabledStateChangeListener(OnEbillEnabledStateChangeListener listener);

    Object getData();

    void showError(Throwable throwable);
}
