/*
 * Defines the MVP contract for the consents screen: the view it drives, the presenter that loads,
 * changes, saves and resets consents, a callback for updated consents, and a router for a single
 * consent item. Many view methods have default bodies that forward to another method of the same
 * view. An implementation therefore writes only the abstract methods, and any override of a target
 * method also changes its aliases.
 */
package app.core;

import io.reactivex.Flowable;

import android.annotation.SuppressLint;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.setting.api.model.BaseConsent;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment;

import java.util.List;

public final class ConsentsContract {
    public interface ConsentsScreen extends MvpView<ConsentsPresenter> {

        // The default methods are the contract's other names for calls declared below.

        default void showLoading() {
            // Both loading aliases end in setLoading, so they never reach showLoadingState or
            // hideLoadingState, which are separate calls.
            setLoading(true);
        }

        default void hideLoading() {
            setLoading(false);
        }

        void onRetry();

        /**
         * Does the same as setEmptyStateVisible(true), since both end in updateEmptyState.
         */
        default void onEmptyState() {
            updateEmptyState(true);
        }

        default void setNextEnabled(boolean enabled) {
            setContinueEnabled(enabled);
        }

        default void setEmptyStateVisible(boolean visible) {
            updateEmptyState(visible);
        }

        void setCheckboxesVisible(boolean visible);

        NestedScrollView getScrollView();

        default void onGroupChanged(Consent.ConsentGroup group) {
            onConsentGroupChanged(group);
        }

        LinearLayout getContainerLayout();

        BaseConsentFragment.ConsentChecker getConsentChecker();

        CharSequence getTitleText();

        /**
         * Both dialog getters return whatever getContinueButton returns, so all three accessors
         * yield the same object.
         */
        default ErrorDialog getErrorDialog() {
            return getContinueButton();
        }

        default ErrorDialog getNetworkErrorDialog() {
            return getContinueButton();
        }

        String getScreenName();

        void acceptAll();

        void showInfoDialog();

        CheckboxController addCheckbox(Consent consent, Boolean hasDivider);

        /**
         * clearSelection, disableAll and enableAll map onto the checkbox calls, not onto
         * resetSelection.
         */
        default void clearSelection() {
            clearCheckboxes();
        }

        default void disableAll() {
            disableCheckboxes();
        }

        default void enableAll() {
            enableCheckboxes();
        }

        void setLoading(boolean loading);

        /**
         * Does nothing unless an implementation overrides it, and no other default calls it.
         */
        default void clearErrors() {
        }

        /**
         * Shares its name and argument type with ConsentsPresenter.showConsents, which
         * ConsentsConsumer calls; this one only forwards to onConsentsLoaded.
         */
        default void showConsents(List<Consent> list) {
            onConsentsLoaded(list);
        }

        void finish();

        void showConfirmDialog();

        void resetSelection();

        void clearCheckboxes();

        ErrorDialog getContinueButton();

        ErrorDialog getBottomButton();

        void onSubmitFinished();

        void onConsentGroupChanged(Consent.ConsentGroup consentGroup);

        void finishWithResult();

        void disableCheckboxes();

        void enableCheckboxes();

        void onConsentsLoaded(List<Consent> consents);

        void setContinueEnabled(boolean enabled);

        void showLoadingState();

        void hideLoadingState();

        String getConsentScreenName();

        void showErrorMessage();

        /** Shows the empty state (no consents) or the list. */
        void updateEmptyState(boolean empty);

        void onEmptyStateShown();
    }

    /**
     * Passes updated consents along with a text and its colour, both given as strings.
     */
    public interface ConsentsCallback extends BaseInteractor<ConsentsPresenter> {
        void onConsentsUpdated(List<Consent> consents, String text, String textColour);
    }

    /**
     * Besides the user-action callbacks, the presenter exposes its consents as Flowable streams:
     * observeConsents emits BaseConsent lists, and getConsentStream wraps lists of Consent2 in
     * StreamData.
     */
    public interface ConsentsPresenter extends MvpPresenter {

        void onError(Throwable throwable);

        boolean hasPendingChanges();

        void onConsentChanged(Consent consent, boolean isChecked);

        void onResume();

        void onSaveClicked();

        void onNextClicked();

        void resetConsents();

        void onPause();

        void onMessage(CharSequence message);

        void showConsents(List<Consent> consents);

        void onConsentToggled(Consent consent, boolean toggled);

        void onStreamError(Throwable throwable);

        ConsentForm getConsentDialogs();

        /**
         * The annotation silences Android lint's warning about an ignored RxJava result, which
         * implementations of subscribe may produce.
         */
        @SuppressLint("CheckResult")
        void subscribe();

        boolean hasNoConsents();

        boolean isOnboarding();

        void release();

        Flowable<List<BaseConsent>> observeConsents();

        Flowable<StreamData<List<Consent2>>> getConsentStream();

        String getTitle();

        void onConsentsReceived(List<BaseConsent> list);

        /** The form of the shown consents, whose submit saves them. */
        ConsentForm getForm();

        /** Shows the consents as last saved again, dropping unsaved changes. */
        void reset();

        /** Whether the screen's save and cancel buttons are shown. */
        boolean isDimmed();

        void onNextPressed();

        void onNext();

        void onContinue();

        void logOut();

        String getScreenName();

        void onConsentChecked(Consent consent, boolean checked);

        String getAnalyticsCategory();

        void openDocument(String url);

        void openConsentDetails(Consent consent, boolean onboarding);

        void skip();
    }

    /**
     * Router for one consent row: it sets the row's text and reports check changes and clicks.
     */
    public interface ConsentItemView2 extends MvpRouter {
        void setText(CharSequence text);

        void onCheckChanged(Consent consent, boolean isChecked);

        void onItemClicked();
    }
}
