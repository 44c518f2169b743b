/*
 * Runs the TV main PIN change screen: two PIN fields with remaining-digit counters and a submit
 * button, backed by a TvChangePinPresenter built in initPresenter. Each field gets its own
 * PinInputWatcher, which updates that field's counter after every edit. Once the focused field
 * reaches pinLength characters, the watcher moves focus to the next EditText below or hides the
 * keyboard. The presenter-facing methods return the fields, the button, the PIN length and the
 * product passed in the intent, and failure tracking sends analytics events.
 */
package com.meldalio.oneapp.service.components.tvchangepin;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

import app.core.R;

import app.core.ActivityComponent;
import app.core.AnalyticsParams;
import app.core.AnalyticsTracker;
import app.core.ServiceLocator;
import app.core.EditTextView;
import app.core.ErrorLogger;
import javax.inject.Inject;
import app.core.KeyboardHelper;
import app.core.ServiceComponent;
import app.core.TvChangePinContract;
import app.core.TvChangePinInteractor;
import app.core.TvChangePinPresenter;
import app.core.TvChangePinRouter;

public class TvChangePinActivity extends BaseActivity<TvChangePinContract.Presenter> implements TvChangePinContract.ScreenView {
    /**
     * Injected in initPresenter and read right afterwards to build the presenter's collaborators.
     */
    @Inject
    public ActivityComponent mBuilder;
    @BindView
    AppEditText mChangePin;
    @BindView
    TextView mChangePinCounter;
    @BindView
    AppEditText mRepeatPin;
    @BindView
    TextView mRepeatPinCounter;
    @BindView
    SubmitButton mSubmitBtn;
    /**
     * Kept so the watcher that primed the counter is the same object registered on the field.
     */
    private TextWatcher pinWatcher;
    private TextWatcher repeatPinWatcher;
    /**
     * Drives the counters and the auto-advance check. The LengthFilters in onCreate use their own
     * literal 4, so both must change together.
     */
    protected int pinLength = 4;

    @Override
    public void setView() {
        // Inflates the layout by its raw resource id.
        setContentView(2131493103);
    }

    /**
     * Watcher tied to one counter view; it reads pinLength and the focused view from the enclosing
     * activity.
     */
    public final class PinInputWatcher implements TextWatcher {
        private TvChangePinActivity activity = TvChangePinActivity.this;
        private TextView counter;

        PinInputWatcher(TextView textView) {
            this.counter = textView;
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // Once the focused field holds a full PIN, move to the next field or hide the keyboard
            try {
                // The check uses whichever view holds focus, not necessarily the field this
                // watcher observes. If the focused view is not an EditText, the cast throws
                // ClassCastException, which is logged below instead of breaking the edit.
                EditText editText = (EditText) this.activity.getCurrentFocus();
                if (editText != null && editText.length() == this.activity.pinLength) {
                    // When the next view below is not an EditText, or
                    // there is none, the keyboard is hidden instead.
                    View focusSearch = editText.focusSearch(View.FOCUS_DOWN);
                    if (focusSearch instanceof EditText) {
                        focusSearch.requestFocus();
                    } else {
                        KeyboardHelper.hideKeyboard(this.activity);
                    }
                }
            } catch (ClassCastException e) {
                ErrorLogger.logError(e);
            }
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            // Digits still needed: with pinLength 4 and 1 typed this gives 3. Longer text would
            // give a negative value, so it is clamped to 0.
            int length = this.activity.pinLength - editable.length();
            if (length < 0) {
                length = 0;
            }
            this.counter.setText(((BaseActivity) this.activity).mLanguageService.getText(R.string.service__manage_service__tv_change_main_pin__input_counter, Integer.valueOf(length)));
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Callback.onCreate(this);
        super.onCreate(bundle);
        this.pinWatcher = new PinInputWatcher(this.mChangePinCounter);
        // Passing an empty Editable fills the counter before any typing, so it starts by showing 4
        // remaining.
        this.pinWatcher.afterTextChanged(Editable.Factory.getInstance().newEditable(""));
        this.mChangePin.addTextChangedListener(this.pinWatcher);
        // Caps input at 4 characters, so with pinLength 4 the auto-advance fires exactly at the
        // fourth digit.
        this.mChangePin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        this.repeatPinWatcher = new PinInputWatcher(this.mRepeatPinCounter);
        this.repeatPinWatcher.afterTextChanged(Editable.Factory.getInstance().newEditable(""));
        this.mRepeatPin.addTextChangedListener(this.repeatPinWatcher);
        this.mRepeatPin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        // Records one analytics event each time the activity is created.
        this.mLazyLoadAnalyticsUtil.get().track("manage_service_change_pin");
    }

    @Override
    public void initPresenter() {
        ((ServiceComponent) ServiceLocator.getComponent()).inject(this);
        // Reads mBuilder only after the injection above has set it.
        ActivityComponent activityComponent = this.mBuilder;
        // The router gets this context and the component, and the interactor gets the data service
        // and cache. The presenter also receives the scheduler provider.
        setPresenter(new TvChangePinPresenter(this, new TvChangePinRouter(getViewContext(), activityComponent), new TvChangePinInteractor(activityComponent.dataService, activityComponent.serviceCache), activityComponent.schedulerProvider));
    }

    @Override
    public final EditTextView getChangePin() {
        return this.mChangePin;
    }

    @Override
    public final EditTextView getRepeatPin() {
        return this.mRepeatPin;
    }

    @Override
    public final SubmitButton getSubmitButton() {
        return this.mSubmitBtn;
    }

    @Override
    public final int getPinLength() {
        return this.pinLength;
    }

    @Override
    public final DetailedProduct getProduct() {
        // Returns null if the intent has no product extra. A value of another type makes the cast
        // throw ClassCastException.
        return (DetailedProduct) getIntent().getSerializableExtra("product");
    }

    @Override
    public final void trackChangePinFailure(String str) {
        // Sends two failure events with the same label. One is a named analytics event. The other
        // goes through trackEvent, named after the runtime class, e.g.
        // "com.meldalio.oneapp.service.components.tvchangepin.TvChangePinActivity.ChangePinFailure".
        AnalyticsTracker analyticsUtil = this.mLazyLoadAnalyticsUtil.get();
        AnalyticsParams create = AnalyticsParams.create();
        create.params.put("label", str);
        analyticsUtil.track("manage_service_change_pin_failure", create);
        String name = getClass().getName();
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append(".ChangePinFailure");
        String sb2 = sb.toString();
        AnalyticsTracker analyticsUtil2 = this.mLazyLoadAnalyticsUtil.get();
        AnalyticsParams create2 = AnalyticsParams.create();
        create2.params.put("label", str);
        analyticsUtil2.trackEvent(this, sb2, create2);
    }

    @Override
    public void onDestroy() {
        // Every lifecycle override below notifies Callback before the superclass call.
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
