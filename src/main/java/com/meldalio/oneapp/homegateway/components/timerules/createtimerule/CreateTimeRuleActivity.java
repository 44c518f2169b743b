/*
 * A screen for creating or editing a time rule, with a presenter that owns the logic and this
 * activity serving as its passive view. initPresenter injects the gateway, builder and data
 * manager, then builds a CreateTimeRulePresenter from them plus a TimeRuleDataSource and a
 * TimeRuleNavigator; onCreate wires the click and check listeners. The presenter reads form state
 * through the getters and pushes rule details, week days, devices and progress back through the
 * show methods. The listener objects hold the activity and call back into the static handler
 * methods near the end, which forward to the presenter. A TimeRule intent extra selects edit mode,
 * and its absence selects create mode.
 */
package com.meldalio.oneapp.homegateway.components.timerules.createtimerule;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.AppTimePickerView;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.popup.AppDialog;
import com.meldalio.oneapp.homegateway.components.widget.AppCheckboxView;
import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.TimeRule;
import com.meldalio.oneapp.hgwcore.data.entity.datamodel.timerule.WeekDay;

import app.core.R;

import java.util.List;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.ButtonContainer;
import app.core.EditTextView;
import app.core.FilterItemView;
import app.core.HomeGatewayComponents;
import app.core.HomeGatewayInjector;
import javax.inject.Inject;
import app.core.SkipClickListener;
import app.core.WifiScanSupport;
import app.core.AddDevicesClickListener;
import app.core.DeleteRuleClickListener;
import app.core.EverydayTextClickListener;
import app.core.EverydayCheckedListener;
import app.core.DeleteDialogClickListener;
import app.core.WeekDayCheckedListener;
import app.core.CreateTimeRulePresenter;
import app.core.TimeRuleDataSource;
import app.core.TimeRuleNavigator;

public class CreateTimeRuleActivity extends BaseActivity<SkipClickListener.Presenter> implements SkipClickListener.View {
    @Inject
    public IGateway mGateway;

    @Inject
    public IHomeGatewayBuilder mBuilder;

    @Inject
    public IGatewayDataManager mGatewayDataManager;
    @BindView(2131298384)
    TextView mAddDevices;
    @BindView(2131296389)
    ButtonContainer mAppButtonContainer;
    @BindView(2131296527)
    SubmitButton mCreateRule;
    private AppDialog mDeleteDialog;
    @BindView(2131296529)
    AppButton mDeleteRule;
    @BindView(2131296825)
    LinearLayout mDevicesContainer;
    @BindView(2131298505)
    AppTimePickerView mEndTime;
    @BindView(2131296687)
    TextView mEverydayCheckboxText;
    @BindView(2131296686)
    FilterItemView mEverydayCheckbox;
    @BindView(2131298401)
    protected TextView mErrorTextTime;
    @BindView(2131297633)
    LinearLayout mMainContainer;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(2131297370)
    AppEditText mRuleName;
    @BindView(2131296545)
    SubmitButton mSaveButton;
    @BindView(2131298506)
    AppTimePickerView mStartTime;
    @BindView(2131296900)
    LinearLayout mWeekDaysContainer;

    @Override
    public void setView() {
        setContentView(2131492952);
    }

    @Override
    public void initPresenter() {
        // Injection has to run before the fields below are read, because mBuilder,
        // mGatewayDataManager and mGateway are all null until inject fills them.
        HomeGatewayInjector.getComponent().inject(this);
        // The injected builder is cast to HomeGatewayComponents to reach its gateway, device and
        // tracking services, so any other IHomeGatewayBuilder implementation fails here with
        // ClassCastException.
        HomeGatewayComponents components = (HomeGatewayComponents) this.mBuilder;
        TimeRuleDataSource timeRuleDataSource = new TimeRuleDataSource(this.mGatewayDataManager);
        IGateway iGateway = this.mGateway;
        setPresenter(new CreateTimeRulePresenter(this, timeRuleDataSource, new TimeRuleNavigator(getViewContext(), components), components.gatewayService, components.deviceService, iGateway, components.trackingService));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Every lifecycle override in this class calls the matching Callback hook first and then
        // the superclass method.
        Callback.onCreate(this);
        super.onCreate(bundle);
        // The bound view fields are dereferenced right after super.onCreate returns, so they must
        // already be bound by then or these calls throw NullPointerException.
        this.mAddDevices.setOnClickListener(new AddDevicesClickListener(this));
        this.mDeleteRule.setOnClickListener(new DeleteRuleClickListener(this));
        this.mEverydayCheckboxText.setOnClickListener(new EverydayTextClickListener(this));
        this.mEverydayCheckbox.setOnCheckedChangeListener(new EverydayCheckedListener(this));
        // Edit mode: the button container (holding save and delete) is VISIBLE only when a
        // rule was passed in, and GONE otherwise.
        this.mAppButtonContainer.setVisibility(((TimeRule) getIntent().getSerializableExtra("Extra.TR")) != null ? View.VISIBLE : View.GONE);
        // This is the exact inverse of the test on the line above, so exactly one of the create
        // button and the save/delete container is visible.
        this.mCreateRule.setVisibility(((TimeRule) getIntent().getSerializableExtra("Extra.TR")) == null ? View.VISIBLE : View.GONE);
        // Both pickers report into the same error text view and are linked to each other, which
        // gives each one access to the other's time for cross-checks.
        this.mEndTime.setErrorTextView(this.mErrorTextTime);
        this.mEndTime.setLinkedPicker(this.mStartTime);
        this.mStartTime.setErrorTextView(this.mErrorTextTime);
        this.mStartTime.setLinkedPicker(this.mEndTime);
    }

    @Override
    public final void showRuleDetails(String str, Pair<Integer, Integer> pair, Pair<Integer, Integer> pair2) {
        // The two pairs are unboxed without null checks, so a null pair or a null element throws
        // NullPointerException.
        this.mRuleName.setText(str);
        this.mStartTime.setTime(pair.first.intValue(), pair.second.intValue());
        this.mEndTime.setTime(pair2.first.intValue(), pair2.second.intValue());
    }

    @Override
    public final void showDeleteDialog(String str) {
        // Button 1 deletes through DeleteDialogClickListener and button 2 cancels with no listener
        // of its own. The body text is formatted with the rule name in str. Each call builds a new
        // dialog and overwrites the stored reference.
        this.mDeleteDialog = new AppDialog(getViewContext()).setButtonText(1, this.mLanguageService.getString(R.string.homegateway__time_rule__create_update__delete_button, new Object[0])).setButtonListener(1, new DeleteDialogClickListener(this)).setButtonText(2, this.mLanguageService.getString(R.string.homegateway__time_rule__create_update__cancel_button, new Object[0])).setContentText(this.mLanguageService.getString(R.string.homegateway__time_rule__create_update__delete_time_rule_content, str)).setHeaderText(this.mLanguageService.getString(R.string.homegateway__time_rule__create_update__delete_time_rule_dialog_title, new Object[0]));
        this.mDeleteDialog.show();
    }

    @Override // o.SkipClickListener.View
    public final SubmitButton getCreateRuleButton() {
        return this.mCreateRule;
    }

    @Override // o.SkipClickListener.View
    public final SubmitButton getSaveButton() {
        return this.mSaveButton;
    }

    @Override // o.SkipClickListener.View
    public final EditTextView getRuleNameField() {
        return this.mRuleName;
    }

    @Override // o.SkipClickListener.View
    public final FilterItemView getEverydayCheckbox() {
        return this.mEverydayCheckbox;
    }

    @Override // o.SkipClickListener.View
    public final String getRuleName() {
        return this.mRuleName.getText().toString();
    }

    @Override // o.SkipClickListener.View
    public final String getStartTime() {
        return this.mStartTime.getTime();
    }

    @Override // o.SkipClickListener.View
    public final String getEndTime() {
        return this.mEndTime.getTime();
    }

    @Override // o.SkipClickListener.View
    public final boolean isEverydayChecked() {
        return this.mEverydayCheckbox.isChecked();
    }

    @Override // o.SkipClickListener.View
    public final void showDevices(List<Host> list) {
        // A null or empty list takes the placeholder path, which clears the container itself.
        if (list == null || list.size() == 0) {
            showNoDevicesText();
            return;
        }
        this.mDevicesContainer.removeAllViews();
        for (Host host : list) {
            // Inflating with a null parent means layout parameters declared on the row's root
            // element are not applied, and addView falls back to the container's defaults. Two
            // hosts give two rows, each showing one host name.
            TextView textView = (TextView) getLayoutInflater().inflate(2131493233, null);
            textView.setText(host.getHostName());
            this.mDevicesContainer.addView(textView);
        }
    }

    @Override // o.SkipClickListener.View
    public final void showNoDevicesText() {
        // Clearing first replaces any earlier host rows or placeholder, so the container ends up
        // with one placeholder row.
        this.mDevicesContainer.removeAllViews();
        TextView textView = (TextView) getLayoutInflater().inflate(2131493233, null);
        textView.setText(this.mLanguageService.getString(R.string.homegateway__time_rule__create_update__device_empty_text, new Object[0]));
        this.mDevicesContainer.addView(textView);
    }

    @Override // o.SkipClickListener.View
    public final TimeRule getTimeRule() {
        // Returns null in create mode, and onCreate uses that same test to choose which buttons to
        // show.
        return (TimeRule) getIntent().getSerializableExtra("Extra.TR");
    }

    @Override // o.SkipClickListener.View
    public final Host getInitiatedHost() {
        return (Host) getIntent().getSerializableExtra("Extra.Initiated.Host");
    }

    @Override // o.SkipClickListener.View
    public final void showProgress() {
        // Progress bar and main container are always switched as a pair, so only one of them is
        // visible at a time.
        this.mProgressBar.setVisibility(View.VISIBLE);
        this.mMainContainer.setVisibility(View.GONE);
    }

    @Override // o.SkipClickListener.View
    public final void hideProgress() {
        this.mProgressBar.setVisibility(View.GONE);
        this.mMainContainer.setVisibility(View.VISIBLE);
    }

    @Override // o.SkipClickListener.View
    public final void showWeekDays(List<WeekDay> list) {
        // Cleared before the empty check, so an empty list also removes the rows from any earlier
        // call.
        this.mWeekDaysContainer.removeAllViews();
        if (list == null || list.size() == 0) {
            // FilterItemView is used as a CompoundButton, whose setChecked fires the checked
            // listener only when the state actually changes. That runs onEverydayCheckedChanged,
            // which calls the presenter; setting the typeface directly also covers the case where
            // the box was already checked.
            this.mEverydayCheckbox.setChecked(true);
            this.mEverydayCheckboxText.setTypeface(Typeface.DEFAULT_BOLD);
            return;
        }
        this.mEverydayCheckbox.setChecked(false);
        this.mEverydayCheckboxText.setTypeface(Typeface.DEFAULT);
        // Each row gets its own WeekDayCheckedListener holding that WeekDay object, so a toggle
        // updates the same instance that sits in the presenter's list.
        for (WeekDay weekDay : list) {
            AppCheckboxView appCheckboxView = new AppCheckboxView(getViewContext());
            appCheckboxView.setData(WifiScanSupport.getWeekDayName(this.mLanguageService, weekDay.getWeek()).toString(), weekDay.isChecked(), new WeekDayCheckedListener(this, weekDay));
            this.mWeekDaysContainer.addView(appCheckboxView);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Results from screens this activity started are handed on to the presenter to handle.
        super.onActivityResult(i, i2, intent);
        this.mPresenter.onActivityResult(i, i2, intent);
    }

    @Override // o.SkipClickListener.View
    public final EditTextView getEndTimePicker() {
        return this.mEndTime;
    }

    @Override // o.SkipClickListener.View
    public final EditTextView getStartTimePicker() {
        return this.mStartTime;
    }

    // Bodies of the view listeners created in onCreate, showDeleteDialog and showWeekDays
    public static void onAddDevicesClicked(CreateTimeRuleActivity activity) {
        activity.mPresenter.onAddDevicesClicked();
    }

    public static void onDeleteRuleClicked(CreateTimeRuleActivity activity) {
        activity.mPresenter.onDeleteClicked();
    }

    public static void onEverydayTextClicked(CreateTimeRuleActivity activity) {
        // Toggling through setChecked fires the checked listener, so tapping the label behaves
        // like tapping the box. For example, unchecked becomes checked, the label turns bold and
        // the presenter gets setEveryday(true, true).
        CompoundButton mEverydayCheckbox = activity.mEverydayCheckbox;
        mEverydayCheckbox.setChecked(!mEverydayCheckbox.isChecked());
    }

    public static void onEverydayCheckedChanged(CreateTimeRuleActivity activity, boolean checked) {
        activity.mEverydayCheckboxText.setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // The presenter is updated before the button state is recalculated, so updateButtonState
        // sees the new everyday value.
        activity.mPresenter.setEveryday(checked, true);
        activity.mPresenter.updateButtonState();
    }

    public static void onDeleteConfirmed(CreateTimeRuleActivity activity) {
        activity.mPresenter.deleteTimeRule();
    }

    public static void onWeekDayCheckedChanged(CreateTimeRuleActivity activity, WeekDay day, boolean checked) {
        // The shared WeekDay is changed before the presenter is told, so onWeekDayChanged and
        // updateButtonState read the new checked value.
        day.setChecked(checked);
        activity.mPresenter.onWeekDayChanged(day);
        activity.mPresenter.updateButtonState();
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
