/*
 * Shows one timed rule of a home and lets the user edit or delete it. The rule and home ids come
 * from intent extras and reach the presenter through getRuleId and getHomeId. initPresenter builds
 * a TimeRuleDetailPresenter with the data manager, the cloud-job stream and a callback that opens
 * the rule sheet. The edit and delete buttons only forward clicks to that presenter, which updates
 * the screen through the view methods below.
 */
package com.meldalio.oneapp.homegateway.components.timerules.timeruledetail;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse;

import java.util.List;

import app.core.AppComponentImpl;
import app.core.DeviceUiUtils;
import app.core.R;
import app.core.ServiceLocator;
import app.core.TimeRuleDetailContract;
import app.core.TimeRuleDetailPresenter;
import kotlin.Unit;

/**
 * One timed rule of a home (the builder's provideTimeRuleDetailActivityIntent): its name, times
 * and devices; edit opens the rule sheet, delete removes the rule.
 */
public class TimeRuleDetailActivity extends BaseActivity<TimeRuleDetailContract.Presenter> implements TimeRuleDetailContract.View {

    /**
     * These keys must equal the literal strings that provideTimeRuleDetailActivityIntent writes;
     * if one differs, its getter here reads null.
     */
    public static final String EXTRA_RULE_ID = "TimeRuleDetailContract.RuleId";
    public static final String EXTRA_HOME_ID = "TimeRuleDetailContract.HomeId";
    public static final String EXTRA_SESSION_ID = "TimeRuleDetailContract.SessionId";
    public static final String EXTRA_VIEW_PARAMS = "TimeRuleDetailContract.ViewParams";
    public static final String EXTRA_APPLIED = "TimeRuleDetailContract.Applied";

    @Override
    protected void setView() {
        setContentView(R.layout.activity_time_rule_detail);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initPresenter() {
        // The cast assumes the located component is an AppComponentImpl; any other component fails
        // here with a ClassCastException.
        AppComponentImpl component = (AppComponentImpl) ServiceLocator.getComponent();
        component.injectScreen(this);
        // The lambda receives a rule and opens the rule sheet with fromDetail true and no
        // preselected device; it returns Unit.INSTANCE because the callback's Kotlin type must
        // return Unit.
        setPresenter(new TimeRuleDetailPresenter(this, component.hgwDataManager(), component.homeGatewayV2Stream(), rule -> {
            // The view params extra is cast unchecked to HashMap and is null when the intent has
            // none.
            openFullBottomSheetFragment(component.homeGatewayComponents().provideEditDeviceFragment(this, rule, getHomeId(),
                    getIntent().getStringExtra(EXTRA_SESSION_ID), (java.util.HashMap<String, String>) getIntent().getSerializableExtra(EXTRA_VIEW_PARAMS), true, null));
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.time_rule_detail_edit).setOnClickListener(v -> mPresenter.onEditClicked());
        findViewById(R.id.time_rule_detail_delete).setOnClickListener(v -> mPresenter.onDeleteClicked());
    }

    @Override
    public String getRuleId() {
        // Null when the intent was started without this extra.
        return getIntent().getStringExtra(EXTRA_RULE_ID);
    }

    @Override
    public String getHomeId() {
        return getIntent().getStringExtra(EXTRA_HOME_ID);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showRule(TimeRuleDetailResponse rule, List<String> deviceNames) {
        ((TextView) findViewById(R.id.time_rule_detail_name)).setText(rule.getName());
        ((TextView) findViewById(R.id.time_rule_detail_periods)).setText(mLanguageService.getString(R.string.time_rule_detail_periods, DeviceUiUtils.formatDays(rule.getPeriods())));
        ((TextView) findViewById(R.id.time_rule_detail_devices)).setText(mLanguageService.getString(R.string.time_rule_detail_devices, String.join(", ", deviceNames)));
    }

    @Override
    public void setDeleting(boolean deleting) {
        // While a delete runs, the button is disabled so a second tap cannot start another delete,
        // and the spinner shows; false restores both.
        findViewById(R.id.time_rule_detail_delete).setEnabled(!deleting);
        findViewById(R.id.time_rule_detail_progress).setVisibility(deleting ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDeleteFailed() {
        Toast.makeText(this, mLanguageService.getString(R.string.time_rule_detail_delete_failed), Toast.LENGTH_LONG).show();
    }

    @Override
    public void close() {
        finish();
    }
}
