/*
 * PIN card for the create, confirm, change, remove and authenticate modes, each with a profile
 * variant. The constructor injects services, binds the layout and attaches a presenter. It then
 * picks the description label from the mode and installs a text watcher that updates the
 * remaining-characters counter and may submit. setState fills in titles and button text, and
 * activate reapplies them for the construction mode. setLocked disables input and starts a
 * self-reposting 100 ms poll of presenter.updateCountdown on the main thread; unlocking or
 * deactivate stops the poll by clearing the shared monitoring flag. Success and failure are
 * tracked with the mode's lowercase name.
 */
package com.meldalio.oneapp.screenlock.components.screenlockwidget.pin;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;

import app.core.AnalyticsEvent;
import app.core.AnalyticsTracker;
import app.core.EditTextView;
import app.core.ErrorDialog;
import app.core.InfoViewHelper;
import app.core.PinCancelClickListener;
import app.core.PinContract;
import app.core.PinEditClickListener;
import app.core.R;
import app.core.ScreenLockBuilder;
import app.core.ScreenLockComponent;
import app.core.ScreenLockTypes.ScreenLockMode;
import app.core.ServiceLocator;

public class PinWidget extends BaseScreenLockCardWidget<PinContract.Presenter> implements PinContract.View {

    @BindView(R.id.authentication_state)
    TextView mAuthenticationState;
    @BindView(R.id.authentication_state_description)
    TextView mAuthenticationStateDescription;
    @BindView(R.id.authentication_state_description_for_authentication)
    TextView mAuthenticationStateDescriptionForAuthentication;
    @BindView(R.id.chars_remaining_text)
    TextView mCharsRemainingText;
    @BindView(R.id.manage_pin_button)
    ErrorDialog mManagePinButton;
    @BindView(R.id.pin_value_text)
    public AppEditText mPinValueText;
    @BindView(R.id.spacer)
    View mSpacer;

    /**
     * True only between setLocked(true) and setLocked(false) or deactivate; the poll reposts
     * itself only while it is true.
     */
    private boolean monitoring;
    /**
     * Built on the context's main looper, so the polls and the view updates they cause run on the
     * UI thread.
     */
    private Handler mainHandler;

    /**
     * Default until setMaxPinLength is called. The remaining-characters counter and auto-submit read it.
     */
    protected int maxPinLength = 4;

    // Polls the presenter every 100 ms while the input is locked
    protected Runnable pollRunnable = new Runnable() {
        @Override
        public final void run() {
            // A run that was already queued when polling stopped finds the flag false and neither
            // polls nor reposts.
            if (PinWidget.this.monitoring) {
                PinWidget.this.presenter.updateCountdown();
                // Re-queues itself, so polls run about 100 ms apart until the flag is cleared.
                PinWidget.this.mainHandler.postDelayed(PinWidget.this.pollRunnable, 100);
            }
        }
    };

    /**
     * Set once from the constructor argument and returned by getPinTag.
     */
    String pinTag;

    /**
     * Held so removeTextWatcher and addTextWatcher detach and reattach the same instance.
     */
    protected TextWatcher textWatcher;

    protected final class PinTextWatcher implements TextWatcher {

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            // Clamped at zero. For example, with the default 4 and one digit typed the counter
            // shows 3; an editable longer than the limit shows 0, never a negative number.
            int remaining = Math.max(maxPinLength - editable.length(), 0);
            mCharsRemainingText.setText(mLanguageService.getString(R.string.chars_remaining, remaining));
            // Submits when the field value has exactly maxPinLength characters, read from the field
            // rather than the editable. This happens only in the modes where setState hides the
            // manage button; other modes never submit from here.
            if (mPinValueText.getValue().length() == maxPinLength && (screenState.equals(ScreenLockMode.AUTHENTICATE_PIN) || screenState.equals(ScreenLockMode.CHANGE) || screenState.equals(ScreenLockMode.REMOVE) || screenState.equals(ScreenLockMode.PROFILE_CHANGE) || screenState.equals(ScreenLockMode.PROFILE_REMOVE))) {
                // Auto-submit goes through the presenter and does not depend on the manage button.
                presenter.submitPin();
            }
        }
    }

    public PinWidget(Context context, ScreenLockMode state, String tag) {
        super(context);
        ((ScreenLockComponent) ServiceLocator.getComponent()).injectPinWidget(this);
        ButterKnife.bind(inflate(context, R.layout.pin_widget, this));
        ((ScreenLockBuilder) mBuilder).attachPinSetupPresenter(this);
        // Needs a Context with a main looper; later polls post here.
        this.mainHandler = new Handler(context.getMainLooper());
        this.screenState = state;
        // Only the construction mode counts here. AUTHENTICATE_PIN shows the title, the
        // authentication description and the spacer; every other mode shows only the plain
        // description. setState uses the same test to choose which description gets its text.
        if (screenState == ScreenLockMode.AUTHENTICATE_PIN) {
            this.mAuthenticationStateDescription.setVisibility(GONE);
            this.mAuthenticationStateDescriptionForAuthentication.setVisibility(VISIBLE);
            this.mAuthenticationState.setVisibility(VISIBLE);
            this.mSpacer.setVisibility(VISIBLE);
        } else {
            this.mAuthenticationStateDescription.setVisibility(VISIBLE);
            this.mAuthenticationStateDescriptionForAuthentication.setVisibility(GONE);
            this.mAuthenticationState.setVisibility(GONE);
            this.mSpacer.setVisibility(GONE);
        }
        this.pinTag = tag;
        this.textWatcher = new PinTextWatcher();
        // Called directly with an empty editable before the watcher is attached, so the counter
        // starts at maxPinLength, for example 4. This needs screenState and the bound views set
        // above, since afterTextChanged reads both.
        this.textWatcher.afterTextChanged(Editable.Factory.getInstance().newEditable(""));
        // Attached after the priming call, so that call does not depend on field events.
        this.mPinValueText.addTextWatcher(textWatcher);
        // Both click listeners get the widget itself and run before and after the password
        // visibility button acts.
        this.mPinValueText.setOnPasswordVisibilityButtonClickBeforeListener(new PinCancelClickListener(this));
        this.mPinValueText.setOnPasswordVisibilityButtonClickAfterListener(new PinEditClickListener(this));
    }

    @Override
    public final void setState(ScreenLockMode state) {
        // The argument picks the strings, but the description label is chosen by the construction
        // mode. Create and confirm modes relabel the manage button, while the change, remove and
        // authenticate modes hide it; an unlisted mode changes nothing.
        switch (state) {
            case CREATE:
                mAuthenticationState.setText(mLanguageService.getString(R.string.create_pin_title));
                (screenState == ScreenLockMode.AUTHENTICATE_PIN ? mAuthenticationStateDescriptionForAuthentication : mAuthenticationStateDescription).setText(mLanguageService.getString(R.string.create_pin_description));
                ((SubmitButton) mManagePinButton).setText(mLanguageService.getString(R.string.create_pin_button));
                return;
            case PROFILE_CREATE:
                mAuthenticationState.setText(mLanguageService.getString(R.string.create_pin_title));
                (screenState == ScreenLockMode.AUTHENTICATE_PIN ? mAuthenticationStateDescriptionForAuthentication : mAuthenticationStateDescription).setText(mLanguageService.getString(R.string.profile_create_pin_description));
                ((SubmitButton) mManagePinButton).setText(mLanguageService.getString(R.string.create_pin_button));
                return;
            case CONFIRM:
                mAuthenticationState.setText(mLanguageService.getString(R.string.confirm_pin_title));
                (screenState == ScreenLockMode.AUTHENTICATE_PIN ? mAuthenticationStateDescriptionForAuthentication : mAuthenticationStateDescription).setText(mLanguageService.getString(R.string.confirm_pin_description));
                ((SubmitButton) mManagePinButton).setText(mLanguageService.getString(R.string.confirm_pin_button));
                return;
            case PROFILE_CONFIRM:
                mAuthenticationState.setText(mLanguageService.getString(R.string.confirm_pin_title));
                (screenState == ScreenLockMode.AUTHENTICATE_PIN ? mAuthenticationStateDescriptionForAuthentication : mAuthenticationStateDescription).setText(mLanguageService.getString(R.string.confirm_pin_description));
                ((SubmitButton) mManagePinButton).setText(mLanguageService.getString(R.string.confirm_pin_button));
                return;
            case CHANGE:
                mAuthenticationState.setText(mLanguageService.getString(R.string.enter_pin_title));
                (screenState == ScreenLockMode.AUTHENTICATE_PIN ? mAuthenticationStateDescriptionForAuthentication : mAuthenticationStateDescription).setText(mLanguageService.getString(R.string.enter_pin_description));
                ((View) mManagePinButton).setVisibility(GONE);
                return;
            case PROFILE_CHANGE:
                mAuthenticationState.setText(mLanguageService.getString(R.string.enter_pin_title));
                (screenState == ScreenLockMode.AUTHENTICATE_PIN ? mAuthenticationStateDescriptionForAuthentication : mAuthenticationStateDescription).setText(mLanguageService.getString(R.string.enter_pin_description));
                ((View) mManagePinButton).setVisibility(GONE);
                return;
            case REMOVE:
                mAuthenticationState.setText(mLanguageService.getString(R.string.enter_pin_title));
                (screenState == ScreenLockMode.AUTHENTICATE_PIN ? mAuthenticationStateDescriptionForAuthentication : mAuthenticationStateDescription).setText(mLanguageService.getString(R.string.enter_pin_description));
                ((View) mManagePinButton).setVisibility(GONE);
                return;
            case PROFILE_REMOVE:
                mAuthenticationState.setText(mLanguageService.getString(R.string.enter_pin_title));
                (screenState == ScreenLockMode.AUTHENTICATE_PIN ? mAuthenticationStateDescriptionForAuthentication : mAuthenticationStateDescription).setText(mLanguageService.getString(R.string.enter_pin_description));
                ((View) mManagePinButton).setVisibility(GONE);
                return;
            case AUTHENTICATE_PIN:
                mAuthenticationState.setText(mLanguageService.getString(R.string.enter_pin_title));
                (screenState == ScreenLockMode.AUTHENTICATE_PIN ? mAuthenticationStateDescriptionForAuthentication : mAuthenticationStateDescription).setText(mLanguageService.getString(R.string.enter_pin_description));
                ((View) mManagePinButton).setVisibility(GONE);
                return;
            default:
                return;
        }
    }

    @Override
    public final void activate() {
        // Reapplies the construction mode's texts each time the card is shown, then has the
        // presenter refresh the countdown.
        setState(screenState);
        presenter.updateCountdown();
    }

    @Override
    public final void deactivate() {
        // Stops polling as unlocking does, but leaves the field's text and enabled state as they
        // are.
        this.monitoring = false;
        this.mainHandler.removeCallbacks(this.pollRunnable);
        // "input_method" is the input-method service name; a null manager simply skips hiding the
        // keyboard.
        InputMethodManager imm = (InputMethodManager) this.mPinValueText.getContext().getSystemService("input_method");
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.mPinValueText.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only a direct child that holds focus has its keyboard hidden; with no focused child
        // nothing happens.
        if (getFocusedChild() != null) {
            View view = getFocusedChild();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public final void destroy() {
        presenter.destroy();
    }

    @Override
    public final EditTextView getPinInput() {
        return mPinValueText;
    }

    @Override
    public final ErrorDialog getFormView() {
        return mManagePinButton;
    }

    @Override
    public final void trackPinSuccess() {
        String userAction = "";
        // userAction becomes the lowercase mode name, so PROFILE_CHANGE gives "profile_change"; a
        // mode outside these nine leaves it empty.
        switch (screenState) {
            case CREATE:
                userAction = userAction + ScreenLockMode.CREATE.name().toLowerCase();
                break;
            case PROFILE_CREATE:
                userAction = userAction + ScreenLockMode.PROFILE_CREATE.name().toLowerCase();
                break;
            case CONFIRM:
                userAction = userAction + ScreenLockMode.CONFIRM.name().toLowerCase();
                break;
            case PROFILE_CONFIRM:
                userAction = userAction + ScreenLockMode.PROFILE_CONFIRM.name().toLowerCase();
                break;
            case CHANGE:
                userAction = userAction + ScreenLockMode.CHANGE.name().toLowerCase();
                break;
            case PROFILE_CHANGE:
                userAction = userAction + ScreenLockMode.PROFILE_CHANGE.name().toLowerCase();
                break;
            case REMOVE:
                userAction = userAction + ScreenLockMode.REMOVE.name().toLowerCase();
                break;
            case PROFILE_REMOVE:
                userAction = userAction + ScreenLockMode.PROFILE_REMOVE.name().toLowerCase();
                break;
            case AUTHENTICATE_PIN:
                userAction = userAction + ScreenLockMode.AUTHENTICATE_PIN.name().toLowerCase();
                break;
        }
        AnalyticsTracker analyticsTracker = mAnalyticsUtil;
        AnalyticsEvent event = AnalyticsEvent.create();
        event.params.put("useraction", userAction);
        analyticsTracker.track("pin_success", event);

    }

    @Override
    public void setPinError(CharSequence message) {
        String userAction = "";
        // The analytics parameter is built the same way as in trackPinSuccess, and the error text
        // is shown only after the failure is tracked.
        switch (screenState) {
            case CREATE:
                userAction = userAction + ScreenLockMode.CREATE.name().toLowerCase();
                break;
            case PROFILE_CREATE:
                userAction = userAction + ScreenLockMode.PROFILE_CREATE.name().toLowerCase();
                break;
            case CONFIRM:
                userAction = userAction + ScreenLockMode.CONFIRM.name().toLowerCase();
                break;
            case PROFILE_CONFIRM:
                userAction = userAction + ScreenLockMode.PROFILE_CONFIRM.name().toLowerCase();
                break;
            case CHANGE:
                userAction = userAction + ScreenLockMode.CHANGE.name().toLowerCase();
                break;
            case PROFILE_CHANGE:
                userAction = userAction + ScreenLockMode.PROFILE_CHANGE.name().toLowerCase();
                break;
            case REMOVE:
                userAction = userAction + ScreenLockMode.REMOVE.name().toLowerCase();
                break;
            case PROFILE_REMOVE:
                userAction = userAction + ScreenLockMode.PROFILE_REMOVE.name().toLowerCase();
                break;
            case AUTHENTICATE_PIN:
                userAction = userAction + ScreenLockMode.AUTHENTICATE_PIN.name().toLowerCase();
                break;
        }
        AnalyticsTracker analyticsTracker = mAnalyticsUtil;
        AnalyticsEvent event = AnalyticsEvent.create();
        event.params.put("useraction", userAction);
        analyticsTracker.track("pin_failure", event);
        mPinValueText.setError(message);
    }

    @Override
    public final void showError(CharSequence message) {
        mPinValueText.setError(message);
    }

    @Override
    public final void showSuccess() {
        // Clears the field error; resetIndicator does the same.
        mPinValueText.setError(null);
    }

    @Override
    public final void showFailure() {
        // Empties the field but keeps any error shown.
        mPinValueText.clearText();
    }

    @Override
    public final void resetIndicator() {
        mPinValueText.setError(null);
    }

    @Override
    public final String getPinTag() {
        return this.pinTag;
    }

    @Override
    public void setMaxPinLength(int length) {
        this.maxPinLength = length;
        // Sets both the counter's limit and a hard length filter, replacing the field's existing
        // filters. The counter text itself refreshes only on the next text change.
        this.mPinValueText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    @Override
    public final void setLocked(boolean locked) {
        if (locked) {
            // A repeated lock while polling is a no-op, so only one poll chain exists at a time.
            if (!this.monitoring) {
                this.monitoring = true;
                // Drops any pending run before posting, which keeps at most one queued.
                this.mainHandler.removeCallbacks(this.pollRunnable);
                this.mainHandler.postDelayed(this.pollRunnable, 100);
                this.mPinValueText.setEnabled(false);
                this.mManagePinButton.setEnabled(false);
                InputMethodManager imm = (InputMethodManager) this.mPinValueText.getContext().getSystemService("input_method");
                if (imm != null) {
                    imm.hideSoftInputFromWindow(this.mPinValueText.getWindowToken(), 0);
                    return;
                }
                return;
            }
            return;
        }
        // Unlocking always runs, even when the card was not locked: it clears the text, re-enables
        // and focuses the field, re-enables the button and shows the info view.
        this.monitoring = false;
        this.mainHandler.removeCallbacks(this.pollRunnable);
        this.mPinValueText.clearText();
        this.mPinValueText.setEnabled(true);
        this.mPinValueText.requestFocus();
        this.mManagePinButton.setEnabled(true);
        InfoViewHelper.setInfoViewVisible(getViewContext(), true);
    }

    @Override
    public void setSubmitButtonText(CharSequence text) {
        ((SubmitButton) mManagePinButton).setText(text);
    }

    /**
     * While the watcher is detached, text changes update neither the counter nor auto-submit.
     */
    public static void removeTextWatcher(PinWidget pinWidget) {
        pinWidget.mPinValueText.removeTextWatcher(pinWidget.textWatcher);
    }

    /**
     * Reattaches the same watcher instance, so a later remove can find it.
     */
    public static void addTextWatcher(PinWidget pinWidget) {
        pinWidget.mPinValueText.addTextWatcher(pinWidget.textWatcher);
    }
}
