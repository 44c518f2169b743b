/*
 * Screen for viewing and changing a multi-ring service through an active/inactive switch and a
 * secondary phone number. setView and initPresenter fill BaseActivity hooks, and the presenter is
 * built with this activity as its MultiRingContract view. Through the view methods, the progress
 * spinner swaps with the content, showService fills the form, setInputEnabled toggles the number
 * field, and finishWithResult closes the screen. The static helpers pass switch changes and
 * submits to the presenter, and each lifecycle override reports to Callback before calling super.
 */
package com.meldalio.oneapp.service.components.manageservice.components.multiring;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import app.core.R;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.AppSwitch;
import com.meldalio.oneapp.core.widgets.CoreProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.service.data.entities.vas.ServiceCharacteristic;
import com.meldalio.oneapp.service.data.entities.vas.VasService;

import app.core.ActivityComponent;
import app.core.ServiceLocator;
import app.core.EditTextView;
import app.core.MultiRingContract;
import app.core.MultiRingPresenter;
import app.core.MultiRingRepository;
import app.core.MultiRingRouter;
import app.core.PhoneNumberTool;
import app.core.PhoneBookClickListener;
import app.core.ServiceComponent;
import app.core.SwitchListener;
import app.core.SwitchView;
import javax.inject.Inject;

public class MultiRingActivity extends BaseActivity<MultiRingContract.Presenter>
        implements MultiRingContract.View {

    /**
     * Its countryCode sets how the phone number is grouped as the user types.
     */
    @Inject
    public PhoneNumberTool mPhoneNumberTool;

    @Inject
    public ActivityComponent mBuilder;

    @BindView
    View mMultiRingContainer;

    @BindView
    CoreProgressBar mProgressBar;

    @BindView
    TextView mMultiRingName;

    @BindView
    TextView mDescription;

    @BindView
    AppSwitch mSwitch;

    @BindView
    AppEditText mPhoneNumber;

    @BindView
    SubmitButton mSubmitBtn;

    @Override
    public void setView() {
        setContentView(R.layout.service_multi_ring_activity);
    }

    @Override
    public void initPresenter() {
        ((ServiceComponent) ServiceLocator.getComponent()).inject(this);
        // mBuilder is only set by the inject call above, so the presenter's repository, router and
        // schedulers all depend on that call running first.
        ActivityComponent serviceComponent = this.mBuilder;
        setPresenter(new MultiRingPresenter(this,
                new MultiRingRepository(getViewContext(), serviceComponent),
                new MultiRingRouter(serviceComponent.router), serviceComponent.schedulers));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);

        PhoneNumberTool phNumberTool = this.mPhoneNumberTool;
        PhoneNumberFormattingTextWatcher phoneNumberFormatter =
                new PhoneNumberFormattingTextWatcher(phNumberTool.countryCode);
        mPhoneNumber.addTextChangedListener(phoneNumberFormatter);

        mSwitch.setOnCheckedChangeListener(new SwitchListener(this));

        // The phonebook icon at the end of the number field gets a click listener holding this
        // activity.
        mPhoneNumber.setActionButton(R.drawable.phonebook, new PhoneBookClickListener(this));
    }

    @Override
    public final String getServiceId() {
        // Returns null when the starting intent has no "serviceid" extra; a non-String extra makes
        // the cast throw.
        return (String) this.getIntent().getSerializableExtra("serviceid");
    }

    @Override
    public final void showProgress() {
        // The spinner replaces the content.
        this.mProgressBar.setVisibility(View.VISIBLE);
        this.mMultiRingContainer.setVisibility(View.GONE);
    }

    @Override
    public final void showService(VasService vasService) {
        boolean descEmpty;

        // Swaps the spinner for the content, the reverse of showProgress.
        this.mProgressBar.setVisibility(View.GONE);
        this.mMultiRingContainer.setVisibility(View.VISIBLE);

        this.mMultiRingName.setText(vasService.getName());
        // A null or empty description leaves mDescription at whatever visibility it already has;
        // only a non-empty one makes it visible and sets its text.
        if (vasService.getDescription() == null || vasService.getDescription().isEmpty()) {
            descEmpty = true;
        } else {
            descEmpty = false;
        }
        if (!descEmpty) {
            this.mDescription.setVisibility(View.VISIBLE);
            this.mDescription.setText(vasService.getDescription());
        }
        // Only the state "inactive", in any letter case, unchecks the switch and disables the
        // number field. Any other state counts as active and leaves the field's enabled state
        // untouched, and a null state throws here.
        if (vasService.getState().equalsIgnoreCase("inactive")) {
            this.mSwitch.setChecked(false);
            this.mPhoneNumber.setEnabled(false);
        } else {
            this.mSwitch.setChecked(true);
        }
        // Each characteristic named "secondaryPhoneNum", in any case, overwrites the field, so the
        // last one wins when there are duplicates; a null or empty list leaves the field as it is.
        if (!(vasService.getServiceCharacteristics() == null || vasService.getServiceCharacteristics().size() == 0)) {
            for (ServiceCharacteristic serviceCharac : vasService.getServiceCharacteristics()) {
                if (serviceCharac.getName().equalsIgnoreCase("secondaryPhoneNum")) {
                    this.mPhoneNumber.setText(serviceCharac.getValue());
                }
            }
        }

        // The submit button starts disabled after each fill and stays that way until something
        // enables it, such as setInputEnabled.
        mSubmitBtn.setEnabled(false);
    }

    @Override
    public final String getState() {
        // Maps the switch to the same "active" and "inactive" strings that showService reads.
        if (this.mSwitch.isChecked()) {
            return "active";
        }
        return "inactive";
    }

    @Override
    public final EditTextView getPhoneNumberView() {
        return this.mPhoneNumber;
    }

    @Override
    public final SubmitButton getSubmitButton() {
        return this.mSubmitBtn;
    }

    @Override
    public final SwitchView getSwitchView() {
        return this.mSwitch;
    }

    @Override
    public final void setInputEnabled(boolean enabled) {
        this.mPhoneNumber.setEnabled(enabled);
        // The submit button is enabled whether input is turned on or off, so either change can be
        // submitted.
        this.mSubmitBtn.setEnabled(true);

        // Enabling moves focus to the number field, and disabling passes an empty string to its
        // setError.
        if (enabled) {
            this.mPhoneNumber.requestFocus();
        } else {
            this.mPhoneNumber.setError("");
        }
    }

    @Override
    public final void setPhoneNumber(String str) {
        this.mPhoneNumber.setText(str);
    }

    @Override
    public final void hideProgress() {
        this.mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public final void finishWithResult() {
        // The caller receives the localized success text in the
        // "message" extra.
        setResult(RESULT_OK, new Intent().putExtra("message", this.mLanguageService.getString(app.core.R.string.service__self_care__multi_ring__success_message, new Object[0])));
        finish();
    }

    /**
     * Tells the presenter about the change first, then sets the switch to the same state.
     */
    public static void applySwitchState(MultiRingActivity multiRingActivity, boolean pState) {
        multiRingActivity.mPresenter.onSwitchChanged(pState);
        multiRingActivity.mSwitch.setChecked(pState);
    }

    /**
     * Hands the submit action to the presenter; the view itself does not change here.
     */
    public static void submitRequest(MultiRingActivity multiRingActivity) {
        multiRingActivity.mPresenter.onSubmit();
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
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
