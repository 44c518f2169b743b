/*
 * Hosts the consent list as a page inside an activity and implements the consents screen contract
 * for a presenter. The subclass builds rows through createCheckboxRow, and they are appended to
 * mCheckboxContainer. Loading, continue and selection calls are passed on to a ConsentView, and
 * the all-accepted query goes to a ConsentChecker; both are set from outside through setters
 * before the presenter uses them. onConsentsLoaded keeps a copy of the list, which accept-all
 * later counts for analytics before checking every row and scheduling a delayed task. Dialogs and
 * static helpers route user choices back to the presenter or close the activity.
 */
package com.meldalio.oneapp.setting.components.consents.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.meldalio.oneapp.settinginterface.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consentsettings.ConsentSettingsActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.AnalyticsEvent;
import app.core.AnalyticsTracker;
import app.core.BaseConsentFragmentClickListener;
import app.core.BaseConsentFragmentCloseClickListener;
import app.core.BaseConsentFragmentRunnable;
import app.core.BaseConsentFragmentSettingsClickListener;
import app.core.CheckboxController;
import app.core.ConfirmDialog;
import app.core.ConsentsContract;
import app.core.ErrorDialog;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.R;
import app.core.SettingBuilder;

public abstract class BaseConsentFragment extends BaseFragment<ConsentsContract.ConsentsPresenter> implements ConsentsContract.ConsentsScreen {

    /* The container which will be parent for checkboxes */
    @BindView protected ViewGroup mCheckboxContainer;
    @BindView protected ViewGroup mEmptyNotificationConsentListMessageContainer;
    @BindView protected ViewGroup mEmptyPrivacyConsentListMessageContainer;
    @BindView protected ViewGroup mContentListContainer;

    /* The title of the screen */
    @BindView TextView mTitle;

    @Inject public LanguageService mLanguageService;
    @Inject public SettingBuilder mSettingBuilder;
    /**
     * mAnalyticsUtil is used only by forceLogOut; other tracking goes through the base class's
     * lazy provider.
     */
    @Inject public AnalyticsTracker mAnalyticsUtil;
    @Inject public ISettingCmsSettingsProvider mSettingCmsSettingsProvider;

    /**
     * Refilled by onConsentsLoaded and empty until the first load, so an accept-all before it
     * reports 0 consents and 0 mandatory ones.
     */
    protected List<Consent> consents = new ArrayList<>();
    /**
     * Both stay null until their setters run, so setConsentView must be called before the
     * presenter calls resetSelection, getContinueButton, setContinueEnabled, setCheckboxesVisible
     * or the loading-state methods.
     */
    protected ConsentView consentView;
    protected ConsentChecker consentChecker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.consent_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view is bound, so mTitle is set; the text comes from the subclass hook.
        mTitle.setText(getTitleText());
    }

    @Override
    public final void resetSelection() {
        consentView.resetSelection();
    }

    @Override
    public final void clearCheckboxes() {
        mCheckboxContainer.removeAllViews();
    }

    @Override
    public final void setLoading(boolean isLoading) {
        FragmentActivity activity = getActivity();
        // Only a ConsentSettingsActivity host shows loading; under any other host, or with no
        // activity (instanceof is false for null), the call does nothing.
        if (activity instanceof ConsentSettingsActivity) {
            ((ConsentSettingsActivity) activity).setLoading(isLoading);
        }
    }

    @Override
    public final CheckboxController addCheckbox(Consent checkboxData, Boolean userAccept) {
        // Appends the subclass's row at the end and returns its controller to the caller.
        Pair<CheckboxController, View> pair = createCheckboxRow(checkboxData, userAccept);
        mCheckboxContainer.addView(pair.getSecond());
        return pair.getFirst();
    }

    /**
     * The returned view must contain an AppCheckbox with id R.id.checkbox, because the enable,
     * disable and check-all loops look it up and use it directly.
     */
    protected abstract Pair<CheckboxController, View> createCheckboxRow(Consent checkboxData, Boolean userAccept);

    @Override
    public final ErrorDialog getContinueButton() {
        // The continue button belongs to the host's ConsentView, not to this fragment's layout.
        return consentView.getSubmitButton();
    }

    @Override
    public final ErrorDialog getBottomButton() {
        return null;
    }

    @Override
    public final void setContinueEnabled(boolean enabled) {
        consentView.setContinueEnabled(enabled);
    }

    @Override
    public final void setCheckboxesVisible(boolean visible) {
        consentView.setCheckboxesVisible(visible);
    }

    @Override
    public final void showLoadingState() {
        consentView.showLoadingState();
    }

    @Override
    public final void hideLoadingState() {
        consentView.hideLoadingState();
    }

    /**
     * Not final, unlike most contract methods here, so a subclass may react when a submit ends.
     */
    @Override
    public void onSubmitFinished() {
        //NOOP
    }

    @Override
    public final NestedScrollView getScrollView() {
        return null;
    }

    @Override
    public final ConsentChecker getConsentChecker() {
        // Returns whatever setConsentChecker stored, or null before that.
        return consentChecker;
    }

    @Override
    public final void onConsentGroupChanged(Consent.ConsentGroup consentGroup) {
        //NOOP
    }

    @Override
    public void finish() {
        // Closes the whole hosting activity, not just this page.
        getActivity().finish();
    }

    @Override
    public final void finishWithResult() {
        // The result is RESULT_OK with an empty intent, so the caller learns only that the page
        // ended successfully.
        Intent intent = new Intent();
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void disableCheckboxes() {
        // Each row is dimmed to half opacity, its checkbox disabled and the row made unclickable;
        // the checkbox's own clickable flag is left as it was.
        for (int i = 0; i < mCheckboxContainer.getChildCount(); ++i) {
            View view = mCheckboxContainer.getChildAt(i);
            AppCheckbox checkbox = view.findViewById(R.id.checkbox);

            view.setAlpha(0.5f);
            checkbox.setEnabled(false);
            view.setClickable(false);
        }
    }

    @Override
    public void enableCheckboxes() {
        // Restores what disableCheckboxes changed: full opacity, an enabled checkbox and a
        // clickable row.
        for (int i = 0; i < mCheckboxContainer.getChildCount(); ++i) {
            View view = mCheckboxContainer.getChildAt(i);
            AppCheckbox checkbox = view.findViewById(R.id.checkbox);

            view.setAlpha(1.0f);
            checkbox.setEnabled(true);
            view.setClickable(true);
        }
    }

    @Override
    public final LinearLayout getContainerLayout() {
        return null;
    }

    public final void setConsentView(ConsentView consentView) {
        this.consentView = consentView;
    }

    public final void setConsentChecker(ConsentChecker consentChecker) {
        this.consentChecker = consentChecker;
    }

    public final void acceptAllConsents() {
        // Tracking happens before the boxes are checked, and "first_onboarding" is "yes" here but
        // "no" in onConsentsLoaded. With five stored consents, two of them mandatory, the event
        // carries 5 and 2.
        AnalyticsTracker analyticsTracker = mLazyLoadAnalyticsUtil.get();
        AnalyticsEvent event = AnalyticsEvent.create();
        event.params.put("first_onboarding", "yes");
        event.params.put("nr_of_consents", consents.size());
        event.params.put("nr_of_mandatory_consents", countMandatory(consents));
        analyticsTracker.track("consent_accept_all", event);
        checkAllCheckboxes();
        // The continue button is disabled only when the CMS flag is on; otherwise it keeps its
        // state. This step needs consentView to be set already.
        if (mSettingCmsSettingsProvider.getSettingSettings().isConsentThirdVersionEnabled()) {
            consentView.setContinueEnabled(false);
        }
        // The no-argument Handler binds to the calling thread's Looper and throws on a thread
        // without one; the task runs 500 ms later on that thread, after the rows are checked.
        new Handler().postDelayed(new BaseConsentFragmentRunnable(this), 500);
    }

    public void checkAllCheckboxes() {
        // Not final, so subclasses may change how accept-all checks rows; each row must hold an
        // AppCheckbox at R.id.checkbox.
        for (int i = 0; i < mCheckboxContainer.getChildCount(); ++i) {
            AppCheckbox checkbox = mCheckboxContainer.getChildAt(i).findViewById(R.id.checkbox);
            checkbox.setChecked(true);
        }
    }

    @Override
    public final void onConsentsLoaded(List<Consent> consents) {
        // Clearing and refilling keeps the same list object, so code holding the field sees the
        // new contents.
        this.consents.clear();
        this.consents.addAll(consents);
        AnalyticsTracker analyticsTracker = mLazyLoadAnalyticsUtil.get();
        // The screen name comes from the presenter, not from getScreenName.
        String screenName = mPresenter.getScreenName();
        AnalyticsEvent event = AnalyticsEvent.create();
        event.params.put("first_onboarding", "no");
        event.params.put("nr_of_consents", consents.size());
        event.params.put("nr_of_mandatory_consents", countMandatory(consents));
        analyticsTracker.trackEvent(screenName, "consent_summary_screen", event);
    }

    /**
     * Counts the consents whose getMandatory is true: [mandatory, optional, mandatory] gives 2,
     * and an empty list gives 0.
     */
    private static int countMandatory(List<Consent> consents) {
        int count = 0;
        for (Consent c : consents) {
            if (c.getMandatory()) {
                ++count;
            }
        }
        return count;
    }

    /**
     * The host's submit button as this page's save button: it is active only while the page has
     * consents to save.
     */
    protected final SaveButton mSaveButton = new SaveButton();

    /**
     * An inner class, so each setActive reads the fragment's current consentView; before
     * setConsentView runs, the call does nothing.
     */
    protected final class SaveButton {
        public void setActive(boolean active) {
            if (consentView != null) {
                consentView.getSubmitButton().setEnabled(active);
            }
        }
    }

    // The contract's other names for the calls above.

    @Override
    public void onRetry() {
        // Resubscribing makes the presenter load again.
        mPresenter.subscribe();
    }

    @Override
    public void acceptAll() {
        // Routes through acceptAllConsents so that tracking, the flag check and the delayed task
        // all happen.
        acceptAllConsents();
    }

    //================================================================================
    // Dialogs
    //================================================================================

    @Override
    public final void showInfoDialog() {
        // A cancelable dialog whose positive button hands this fragment to its listener; no
        // negative listener is set here. Every text is looked up with an empty argument array.
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getViewContext());
        builder.setCancelableOverride(Boolean.TRUE);
        builder.setAlertText(mLanguageService.getString(R.string.infoDialogPositive, new Object[0]));
        builder.setPositiveListener(new BaseConsentFragmentClickListener(this));
        builder.setNegativeText(mLanguageService.getString(R.string.infoDialogNegative, new Object[0]));
        builder.setTitleText(mLanguageService.getString(R.string.infoDialogTitle, new Object[0]));
        builder.setContentText(mLanguageService.getString(R.string.infoDialogContent, new Object[0]));
        new ConfirmDialog(builder).show();
    }

    /**
     * These static entry points let listeners act on a fragment: skip and continue both call the
     * presenter's onContinue, and next calls onNext.
     */
    public static void onNextPressed(BaseConsentFragment fragment) {
        fragment.mPresenter.onNext();
    }

    public static void onSkipClicked(BaseConsentFragment fragment) {
        fragment.mPresenter.onContinue();
    }

    public static void onContinueClicked(BaseConsentFragment fragment) {
        fragment.mPresenter.onContinue();
    }

    /** Leaves the page as its continue does. */
    public final void dismiss() {
        // Goes through the presenter rather than finishing the activity directly.
        onContinueClicked(this);
    }

    @Override
    public final void showConfirmDialog() {
        // Both buttons get listeners that receive this fragment: the positive button the close
        // listener, the negative button the settings listener.
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getViewContext());
        builder.setCancelableOverride(Boolean.TRUE);
        builder.setAlertText(mLanguageService.getString(R.string.confirmDialogPositive, new Object[0]));
        builder.setPositiveListener(new BaseConsentFragmentCloseClickListener(this));
        builder.setNegativeText(mLanguageService.getString(R.string.confirmDialogNegative, new Object[0]));
        builder.setNegativeListener(new BaseConsentFragmentSettingsClickListener(this));
        builder.setTitleText(mLanguageService.getString(R.string.confirmDialogTitle, new Object[0]));
        builder.setContentText(mLanguageService.getString(R.string.confirmDialogContent, new Object[0]));
        new ConfirmDialog(builder).show();
    }

    public static void forceLogOut(BaseConsentFragment fragment) {
        // The event is tracked through the directly injected tracker before the presenter is asked
        // to log out.
        fragment.mAnalyticsUtil.track("force_log_out");
        fragment.mPresenter.logOut();
    }

    public static void finishActivity(BaseConsentFragment fragment) {
        // Static twin of finish, for listeners that hold only the fragment.
        fragment.getActivity().finish();
    }

    @Override
    public final String getScreenName() {
        // Fixed and final; the sheet variant reports "Onboarding" instead.
        return "Settings";
    }

    public abstract CharSequence getTitleText();

    /**
     * Supplied from outside through setConsentChecker and handed to callers by getConsentChecker.
     */
    public interface ConsentChecker {
        boolean isAllAccepted();
    }

    /**
     * Implemented by the host; this class calls every method here except setDimmed.
     */
    public interface ConsentView {
        void setContinueEnabled(boolean enabled);
        void setDimmed(boolean dimmed);
        void setCheckboxesVisible(boolean visible);
        SubmitButton getSubmitButton();
        void resetSelection();
        void showLoadingState();
        void hideLoadingState();
    }
}
