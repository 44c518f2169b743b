package app.core;

public interface ActivateEbillView {

    public interface OnEnabledStateChangeListener {
        void onEnabledStateChanged(boolean enabled);
    }

    void setOnActivateEbillBtnEnabledStateChangeListener(OnEnabledStateChangeListener listener);

    /**
     * Returns Object, so callers must cast to the form type they expect.
     */
    Object getData();

    void showError(Throwable throwable);
}
