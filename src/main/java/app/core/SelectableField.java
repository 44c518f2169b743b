package app.core;

/**
 * Interface to implement for the fields that can contain some selected options.
 */
public interface SelectableField {

    /**
     * If defined, the listener will be notified when the continue button should be enabled disabled
     */
    void setOnContinueBtnEnabledStateChangeListener(ContinueEnabledListener listener);

    /**
     * If defined, the listener will be notified when the continue button is supposed to be in loading state or not.
     */
    void setOnContinueBtnLoadingStateChangeListener(ContinueLoadingListener listener);

    /**
     * If defined, the listener will be notified when the auto select/submit of a list box was completed.
     */
    void setAutoSelectCompleteListener(AutoSelectCompleteListener listener);

    /**
     * Selects a value automatically.
     */
    void setAutoSelect(String key, String value);

    /**
     * Number of items in the list - could be the number of options.
     *
     * @return number of items available for the field
     */
    int getItemCount();

    /**
     * Defines if the selected item(s) is changeable or not.
     *
     * @param changeable if true, the selection is changeable.
     */
    void setChangeable(boolean changeable);

    /**
     * Clears the current selection
     */
    void clearSelection();

    /**
     * Clears the current UI selection and data selection (in one go)
     */
    void clear();

    /**
     * Index of the newly selected value.
     */
    int getSelectedIndex();

    /**
     * Returns the selected value(s).
     */
    Object getValue();

    /**
     * Defines the selected value(s).
     */
    void setValue(Object value);

    /**
     * Refresh the UI of this presenter via the view
     */
    void refresh();

    /**
     * Checks if field is enabled or not
     */
    boolean isEnabled();

    /**
     * Notified when an automatic selection has completed.
     */
    interface AutoSelectCompleteListener {
        /**
         * Will be triggered when an auto select of the current value has completed.
         */
        void onAutoSelectComplete(boolean isValueValid);
    }

    /**
     * Is triggered when the continue button should be enabled or disabled.
     */
    interface ContinueEnabledListener {
        /**
         * Continue button should be enabled or disabled.
         *
         * @param enabled state for continue button.
         */
        void onEnabledChanged(boolean enabled);
    }

    /**
     * Notified when the continue button switches between loading and normal state. It is
     * registered through setOnContinueBtnLoadingStateChangeListener and is optional.
     */
    interface ContinueLoadingListener {
        /**
         * Continue button should be showing the loading state or back to normal state
         *
         * @param loading value state for continue button.
         */
        void onLoadingChanged(boolean loading);
    }
}
