/*
 * Contract for a card view: beyond BaseCardContract it adds enable, selection, visibility, loading
 * and height controls, plus setter and getter pairs for the listeners through which the card
 * reports navigation steps, results, analytics events and continue outcomes to its parent.
 */
package app.core;

import java.util.HashMap;

public interface CmdCardContract extends BaseCardContract {

    /**
     * Passes events from this card to parent.
     */
    public interface CmdCardListener {
        void onBack();

        void onCancel();

        void onCardReady(CmdCardContract card);

        void onStart2();

        void onStep(int contentId);

        void onResult(boolean success, Throwable ex);
    }

    /**
     * Passes log events from this card to parent.
     */
    public interface LogEventsListener {
        /**
         * addOfferProperties and completeCurrentOffer are flags passed along with each event; what
         * they change is decided by the listener implementation.
         */
        void onLogEvent(final String eventName, final PriceBreakdown priceBreakdown, final HashMap<String, Object> contextData, boolean addOfferProperties, boolean completeCurrentOffer);
    }

    /**
     * Passes onContinueActionSuccess call from content view to parent view
     */
    public interface ContinueActionListener {
        void onContinueActionSuccess(boolean show);
    }

    void clear2();
    void setEnabled(boolean enabled);

    /**
     * Takes a boxed Boolean, so callers can pass null; what null means is left to the implementing
     * card.
     */
    void setSelected(Boolean selected);

    void setVisible(boolean visible);

    void showLoading();

    void hideLoading();

    void setMaxHeight();


    LogEventsListener getListener();

    BaseCardContract.ContinueLoadingListener getContinueListener();

    void setOnDeviceBundleClickListener(DeviceBundleContract.DeviceBundleClickListener deviceBundleClickListener);

    void setOnCmdCardListener(CmdCardListener cmdCardListener);

    void setOnLogEventsListener(LogEventsListener cmdCardListener);

    void setOnContinueActionSuccessListener(ContinueActionListener activityListener);

    DeviceBundleContract.DeviceBundleClickListener getDeviceBundleListener();

    BaseCardContract.AutoSelectCompleteListener getLogListener();

    CmdCardListener getCmdCardListener();

    void refresh2();

    /**
     * getAutoSelect and setAutoSelect exchange a string-to-string map of options.
     */
    HashMap<String, String> getAutoSelect();

    void setAutoSelect(HashMap<String, String> options);

}
