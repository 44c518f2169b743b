/*
 * Shows the consent list as a bottom sheet that implements the consents screen contract for a
 * presenter. When the view is created, it fills the title and description from subclass hooks,
 * takes focus so back-key presses reach its key listener, and reports the screen to analytics. The
 * presenter then adds rows through addCheckbox; the subclass builds each row in createCheckboxRow,
 * and it is appended to mCheckboxContainer. The presenter toggles rows through disableCheckboxes,
 * enableCheckboxes and acceptAll, which all find each row's checkbox by R.id.checkbox. Many
 * contract calls are empty here and several getters return null, so callers must cope with null
 * from this screen.
 */
package com.meldalio.oneapp.setting.components.consents.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.meldalio.oneapp.settinginterface.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;
import com.meldalio.oneapp.core.widgets.snackbar.AppSnackbar;
import com.meldalio.oneapp.setting.api.model.Consent;

import java.util.List;

import app.core.BottomSheetFragment;
import app.core.BaseConsentBottomSheetKeyListener;
import app.core.CheckboxController;
import app.core.ConsentType;
import app.core.ConsentsContract;
import app.core.ErrorDialog;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.R;
import app.core.SettingBuilder;

public abstract class BaseConsentBottomSheetFragment extends BottomSheetFragment<ConsentsContract.ConsentsPresenter> implements ConsentsContract.ConsentsScreen {

    @BindView TextView mTitle;
    @BindView TextView mDescription;
    @BindView public ViewGroup mCheckboxContainer;
    @BindView public SubmitButton mContinue;
    @BindView ViewGroup mLoadingContainer;
    @BindView ViewGroup mContentContainer;
    /**
     * mLanguageService supplies the snackbar text in showErrorMessage.
     */
    @Inject public LanguageService mLanguageService;
    @Inject public SettingBuilder mSettingBuilder;
    @Inject public ISettingCmsSettingsProvider mSettingCmsSettingsProvider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every subclass shares this one layout, so its ids must match the ones the view binding
        // looks up, or binding fails.
        return inflater.inflate(R.layout.bottom_sheet_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each text comes from a subclass hook and is set only when its view is bound, so a null
        // field skips the call instead of throwing.
        if (mTitle != null) {
            mTitle.setText(getTitleText());
        }
        if (mDescription != null) {
            mDescription.setText(getDescriptionText());
        }

        // An OnKeyListener only receives key events while its view holds focus, so the root is
        // made focusable in touch mode and asked for focus before the listener is attached.
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new BaseConsentBottomSheetKeyListener(this));
        }
        // Analytics runs last, after the texts are in place.
        logScreenName();
    }

    /** Reports the shown sheet to the analytics. */
    public void logScreenName() {
        // The tracker is fetched through the base class's lazy provider on each call.
        mLazyLoadAnalyticsUtil.get().trackScreen(this);
    }

    /**
     * The sheet keeps no copy of the list; its rows arrive one by one through addCheckbox.
     */
    @Override
    public void onConsentsLoaded(List<Consent> consents) {
        //NOOP
    }

    @Override
    public final void resetSelection() {
        //NOOP
    }

    @Override
    public final void clearCheckboxes() {
        // Once the container is empty, the loops in disableCheckboxes, enableCheckboxes and
        // acceptAll run zero times.
        mCheckboxContainer.removeAllViews();
    }

    @Override
    public final void showLoadingState() {
        //NOOP
    }

    @Override
    public final void hideLoadingState() {
        //NOOP
    }

    @Override
    public final void finishWithResult() {
        //NOOP
    }

    @Override
    public final void setLoading(boolean isLoading) {
        // Exactly one of the two containers is visible: true gives loading VISIBLE and content
        // GONE, false the reverse, and GONE also frees the hidden one's space.
        mLoadingContainer.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        mContentContainer.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onConsentGroupChanged(Consent.ConsentGroup consentGroup) {
        //NOOP
    }

    @Override
    public final CheckboxController addCheckbox(Consent checkboxData, Boolean userAccept) {
        // The subclass builds both the controller and the row; the view goes at the end, so rows
        // show in the order the presenter adds them, and the controller is handed back to the
        // caller.
        Pair<CheckboxController, View> pair = createCheckboxRow(checkboxData, userAccept);
        mCheckboxContainer.addView(pair.getSecond());
        return pair.getFirst();
    }

    /**
     * The returned view must contain an AppCheckbox with id R.id.checkbox, because the enable,
     * disable and accept-all loops look it up and use it directly.
     */
    protected abstract Pair<CheckboxController, View> createCheckboxRow(Consent checkboxData, Boolean userAccept);

    @Override
    public ErrorDialog getContinueButton() {
        // The continue button is returned as the contract's ErrorDialog type, which SubmitButton
        // satisfies.
        return mContinue;
    }

    @Override
    public ErrorDialog getBottomButton() {
        return null;
    }

    @Override
    public final void setContinueEnabled(boolean enabled) {
        //NOOP
    }

    @Override
    public final void setCheckboxesVisible(boolean visible) {
        //NOOP
    }

    @Override
    public final void onSubmitFinished() {
        //NOOP
    }

    @Override
    public final NestedScrollView getScrollView() {
        // The sheet has no scroll view, consent checker or container layout, so these getters,
        // like getBottomButton, return null.
        return null;
    }

    @Override
    public final BaseConsentFragment.ConsentChecker getConsentChecker() {
        return null;
    }

    @Override
    public final void showConfirmDialog() {
        //NOOP
    }

    @Override
    public final String getScreenName() {
        // Fixed and final, so every sheet subclass reports the same screen name; the page variant
        // reports "Settings" instead.
        return "Onboarding";
    }

    public abstract ConsentType getConsentPresenter();

    @Override
    public final void disableCheckboxes() {
        // Each row is dimmed to half opacity, and both the row and its checkbox stop taking
        // clicks; the checkbox is also disabled.
        for (int i = 0; i < mCheckboxContainer.getChildCount(); ++i) {
            View view = mCheckboxContainer.getChildAt(i);
            AppCheckbox checkbox = view.findViewById(R.id.checkbox);

            view.setAlpha(0.5f);
            checkbox.setClickable(false);
            checkbox.setEnabled(false);
            view.setClickable(false);
        }
    }

    @Override
    public final void enableCheckboxes() {
        // Undoes disableCheckboxes field for field: full opacity, and the row and checkbox
        // clickable and enabled again.
        for (int i = 0; i < mCheckboxContainer.getChildCount(); ++i) {
            View view = mCheckboxContainer.getChildAt(i);
            AppCheckbox checkbox = view.findViewById(R.id.checkbox);

            view.setAlpha(1.0f);
            checkbox.setClickable(true);
            checkbox.setEnabled(true);
            view.setClickable(true);
        }
    }

    @Override
    public final void showInfoDialog() {
        //NOOP
    }

    @Override
    public final LinearLayout getContainerLayout() {
        return null;
    }

    public abstract boolean isAcceptAllEnabled();

    public final void onCheckboxesToggled(boolean toggledToTrue) {
        //NOOP
    }

    /**
     * Read once per view creation, in onViewCreated.
     */
    public abstract CharSequence getTitleText();

    protected abstract CharSequence getDescriptionText();

    // The contract's other names for the calls above.

    @Override
    public void onRetry() {
        // Resubscribing makes the presenter load again; rows already shown are not removed here.
        mPresenter.subscribe();
    }

    /** An empty sheet shows no checkbox rows. */
    @Override
    public void updateEmptyState(boolean empty) {
        // GONE hides the container and frees its space; the rows inside are kept.
        mCheckboxContainer.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** Checks every row; each row reports its change to the presenter. */
    @Override
    public void acceptAll() {
        // Each child's checkbox is cast to AppCheckbox, so a row without one throws; with no rows,
        // nothing happens.
        for (int i = 0; i < mCheckboxContainer.getChildCount(); ++i) {
            ((AppCheckbox) mCheckboxContainer.getChildAt(i).findViewById(R.id.checkbox)).setChecked(true);
        }
    }

    /** A refused save: the sheet stays open and shows why. */
    @Override
    public void showErrorMessage() {
        // The snackbar is anchored on the fragment's root view.
        new AppSnackbar(getView(), mLanguageService.getText(R.string.privacy_consent_error)).show();
    }

    /**
     * Static so that a key listener can call it with the fragment: the back key finishes the sheet
     * and returns true to consume the event, and any other key returns false so the event passes
     * on.
     */
    public static boolean onBackKey(BaseConsentBottomSheetFragment fragment, int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.finish();
            return true;
        }
        return false;
    }
}
