/*
 * Runs a bottom sheet in which the user ticks which of a home's time rules apply to one device.
 * initPresenter pulls services from the app component, injects the builder and notifier, and
 * builds the presenter from a navigator, a list presenter and the home id in the arguments.
 * showContentList draws one checkbox per rule and keeps the items, and the boxes write their ticks
 * back into those items. On save, those same items are passed to applyTimeRules. Cancel and delete
 * only close the sheet.
 */
package com.meldalio.oneapp.homegateway.components.timerules.applytimerule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.homegatewayinterface.data.response.Device;
import com.meldalio.oneapp.homegatewayinterface.data.response.SuggestedTimeRule;
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse;
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.AlertManager;
import app.core.AppComponentImpl;
import app.core.ApplyTimeRuleFragmentInjector;
import app.core.ApplyTimeRulePresenter;
import app.core.BottomSheetFragment;
import app.core.NotificationItem;
import app.core.PresenterComponentBuilder;
import app.core.R;
import app.core.ServiceLocator;
import app.core.TimeRuleContracts;
import app.core.TimeRuleEditNavigator;
import app.core.TimeRuleListPresenter;

/**
 * The apply-rule sheet of a device (the builder's provideApplyTimeRuleFragment): the home's timed
 * rules to tick for the device, apply and cancel; with no rules, a new rule for the device.
 */
public class ApplyTimeRuleFragment extends BottomSheetFragment<TimeRuleContracts.TimeRulePresenter> implements TimeRuleContracts.TimeRuleEditView {

    /**
     * Argument keys for the home id string, the view-params HashMap and the Device. A caller must
     * store each value under exactly these keys.
     */
    public static final String ARG_HOME_ID = "ApplyTimeRuleContract.HomeId";
    public static final String ARG_VIEW_PARAMS = "ApplyTimeRuleContract.ViewParams";
    public static final String ARG_DEVICE = "ApplyTimeRuleContract.Device";

    public PresenterComponentBuilder mBuilder;
    public IHgwDashboardDisplayManager mHgwDashboardDisplayManager;
    public AlertManager mAlertManager;

    /**
     * The rule items as last shown, in display order. The checkboxes change these same objects, so
     * saving sends the current ticks without reading the views.
     */
    private final List<NotificationItem<?>> items = new ArrayList<>();

    @Override
    protected void initPresenter() {
        AppComponentImpl component = (AppComponentImpl) ServiceLocator.getComponent();
        mLanguageService = component.languageService();
        // Runs before the presenter is built below, because the navigator there is constructed
        // with mBuilder; if the order were reversed, it would get null.
        ApplyTimeRuleFragmentInjector.injectBuilder(this, component.homeGatewayComponents());
        ApplyTimeRuleFragmentInjector.injectAlertManager(this, component.getNotifier());
        // requireActivity and requireArguments throw if the fragment is detached or has no bundle,
        // so the sheet must be attached and created with ARG_HOME_ID in its arguments.
        setPresenter(new ApplyTimeRulePresenter(this, new TimeRuleEditNavigator(requireActivity(), mBuilder),
                new TimeRuleListPresenter(component.hgwDataManager()), requireArguments().getString(ARG_HOME_ID)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apply_time_rule, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.apply_time_rule_save).setOnClickListener(v -> onSaveClicked());
        view.findViewById(R.id.apply_time_rule_cancel).setOnClickListener(v -> onCancelClicked());
        // Sends a default-constructed detail through the same presenter call as a suggestion row,
        // only without a title.
        view.findViewById(R.id.apply_time_rule_create).setOnClickListener(v -> mPresenter.onTimeRuleDetailLoaded(new TimeRuleDetailResponse()));
    }

    @Override
    public void showEmptyState() {
        // Only ever made visible; nothing in this class hides it again.
        requireView().findViewById(R.id.apply_time_rule_empty).setVisibility(View.VISIBLE);
    }

    /** Each suggestion opens the rule sheet with its name and the device. */
    @Override
    public void showSuggestedTimeRules(List<SuggestedTimeRule> list) {
        LinearLayout container = requireView().findViewById(R.id.apply_time_rule_list);
        // Appends rows without clearing the container, so these rows end up alongside whatever the
        // container already holds.
        for (SuggestedTimeRule suggestion : list) {
            TextView row = new TextView(getContext());
            row.setText(suggestion.getTitle());
            // Only the title is set; the other slots get nulls and an empty list. Unlike the
            // suggestions in ManageTimeRuleActivity, no day periods are passed.
            row.setOnClickListener(v -> mPresenter.onTimeRuleDetailLoaded(new TimeRuleDetailResponse(null, suggestion.getTitle(), null, new ArrayList<>(), null)));
            container.addView(row);
        }
    }

    @Override
    public void showContentList(List<? extends NotificationItem<?>> list) {
        LinearLayout container = requireView().findViewById(R.id.apply_time_rule_list);
        // The views and the kept items are both reset, so a reload replaces the list and items
        // holds only rules that are shown.
        container.removeAllViews();
        items.clear();
        for (NotificationItem<?> item : list) {
            CheckBox box = new CheckBox(getContext());
            // Every item's data must be a TimeRuleDetailResponse; any other type throws a
            // ClassCastException here.
            box.setText(((TimeRuleDetailResponse) item.data).getName());
            box.setChecked(item.checked);
            // Writes straight into the shared item, which is how onSaveClicked sees the ticks.
            box.setOnCheckedChangeListener((button, checked) -> item.checked = checked);
            container.addView(box);
            items.add(item);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // Loading and progress share the one spinner.
        setProgressVisible(loading);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        requireView().findViewById(R.id.apply_time_rule_progress).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setButtonsEnabled(boolean enableSave, boolean enableCancel) {
        requireView().findViewById(R.id.apply_time_rule_save).setEnabled(enableSave);
        requireView().findViewById(R.id.apply_time_rule_cancel).setEnabled(enableCancel);
    }

    @Override
    public Device getDevice() {
        // Null if no Device was stored under ARG_DEVICE; throws if the sheet has no arguments
        // bundle at all.
        return (Device) requireArguments().getSerializable(ARG_DEVICE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public HashMap<String, String> getDeviceMap() {
        // The cast is unchecked because of erasure, so a map with other key or value types passes
        // here and fails only when an entry is read.
        return (HashMap<String, String>) requireArguments().getSerializable(ARG_VIEW_PARAMS);
    }

    /** The sheet edits no single rule: it has no rule, name, description or periods of its own. */
    @Override
    public TimeRuleDetailResponse getTimeRuleDetail() {
        return null;
    }

    @Override
    public String getTimeRuleDescription() {
        return null;
    }

    @Override
    public String getTimeRuleName() {
        return null;
    }

    @Override
    public boolean isAllDay() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        // Reports the save button's state as setButtonsEnabled last set it.
        return requireView().findViewById(R.id.apply_time_rule_save).isEnabled();
    }

    @Override
    public void onCancelClicked() {
        close();
    }

    @Override
    public void onDeleteClicked() {
        close();
    }

    @Override
    public void onSaveClicked() {
        // Sends every shown item, ticked or not; each one carries its own checked flag.
        mPresenter.applyTimeRules(items);
    }
}
