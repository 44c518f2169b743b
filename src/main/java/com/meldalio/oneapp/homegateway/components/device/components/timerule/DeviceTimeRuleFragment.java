/*
 * Shows the time rules for one host, passed in the fragment arguments under "host", as a list with
 * header, create, reset and rule rows. The presenter drives the screen through showLoading,
 * hideLoading, addRules, addRule and clearRules. TimeRuleAdapter turns each row's layout id into
 * an item view and sends row clicks back to the presenter. A reset first shows a confirmation
 * dialog, and only its positive button calls resetRules.
 */
package com.meldalio.oneapp.homegateway.components.device.components.timerule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import app.core.R;
import com.meldalio.oneapp.core.widgets.popup.AppDialog;
import com.meldalio.oneapp.homegateway.components.timerules.element.CreateRuleItemView;
import com.meldalio.oneapp.homegateway.components.timerules.element.TimeRuleHeaderItemView;
import com.meldalio.oneapp.homegateway.components.timerules.element.TimeRuleItemView;
import com.meldalio.oneapp.homegateway.components.timerules.element.TimeRuleResetItemView;
import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.TimeRule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AddRuleClickListener;
import com.meldalio.oneapp.core.base.BaseFragment;
import app.core.BaseListAdapter;
import app.core.DeviceTimeRuleContract;
import app.core.DeviceTimeRulePresenter;
import app.core.HomeGatewayComponents;
import app.core.HomeGatewayInjector;
import app.core.LanguageService;
import app.core.ListAdapter;
import app.core.ListItem;
import app.core.TimeRuleClickListener;
import app.core.TimeRuleInteractor;
import app.core.TimeRuleResourceProvider;
import androidx.recyclerview.widget.RecyclerView;
import javax.inject.Inject;

public class DeviceTimeRuleFragment extends BaseFragment<DeviceTimeRuleContract.Presenter> implements DeviceTimeRuleContract.View {

    @Inject
    public IHomeGatewayBuilder mBuilder;

    @Inject
    public IGatewayDataManager mGatewayDataManager;

    @Inject
    public IGateway gateway;

    @Inject
    public LanguageService mLanguageService;

    @BindView(2131298017)
    RecyclerView mList;

    @BindView(app.core.R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * ruleAdapter wraps a TimeRuleAdapter and is created in initPresenter. onViewCreated expects
     * it to exist already when it attaches it to the list.
     */
    private ListAdapter ruleAdapter;

    @Override
    public final CharSequence getToolbarTitle(LanguageService languageService) {
        return null;
    }

    @Override
    public final Drawable getIcon(Context context) {
        return context.getDrawable(R.drawable.ic_hgw_setting_details_selector);
    }

    @Override
    public void initPresenter() {
        HomeGatewayInjector.getInstance().inject(this);
        HomeGatewayComponents builder = (HomeGatewayComponents) mBuilder;
        setPresenter(new DeviceTimeRulePresenter(this,
                new TimeRuleResourceProvider(getViewContext(), builder),
                new TimeRuleInteractor(mGatewayDataManager),
                builder.timeRuleRepository, builder.scheduler, gateway));
        ruleAdapter = new ListAdapter(new TimeRuleAdapter(getViewContext()));
    }

    @Override
    public final Host getSelectedHost() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("host")) {
            return (Host) bundle.getSerializable("host");
        } else {
            // Throws when the arguments are missing or have no "host" entry, so the fragment can't
            // work without a host.
            throw new IllegalArgumentException();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(app.core.R.layout.fragment_device_time_rule, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mList.setAdapter(ruleAdapter);
        mList.setLayoutManager(new LinearLayoutManager(getViewContext()));
    }

    @Override
    public final void showLoading() {
        // The progress bar and the list are shown one at a time; each state hides the other view.
        mProgressBar.setVisibility(View.VISIBLE);
        mList.setVisibility(View.GONE);
    }

    @Override
    public final void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
        mList.setVisibility(View.VISIBLE);
    }

    @Override
    public final void addRules(List<ListItem> rules) {
        // Rules are appended after the existing items. Position numbering is applied to the new
        // batch starting at 0, and only then is the list redrawn.
        ruleAdapter.items.addAll(rules);
        ListAdapter.updatePositions(rules, 0);
        ruleAdapter.notifyDataSetChanged();
    }

    @Override
    public final void addRule(ListItem rule) {
        // Appends one row and redraws, without calling updatePositions.
        ruleAdapter.items.add(rule);
        ruleAdapter.notifyDataSetChanged();
    }

    @Override
    public final void clearRules() {
        ruleAdapter.clear();
    }

    @Override
    public final void showResetDialog(int mAppliedRules) {
        new AppDialog(getViewContext())
                .setContentText(mLanguageService.getString(app.core.R.string.homegateway__devices__device_settings__time_rule_details__dialog_timerule_reset_message, ruleOf(mAppliedRules)))
                .setButtonText(1,
                        mLanguageService.getString(app.core.R.string.homegateway__devices__device_settings__time_rule_details__dialog_timerule_positive_button, new Object[0]))
                .setButtonText(2,
                        mLanguageService.getString(app.core.R.string.homegateway__devices__device_settings__time_rule_details__dialog_timerule_negative_button, new Object[0]))
                .setButtonListener(1, v -> confirmReset())
                .show();
    }

    private Map<String, Object> ruleOf(int mAppliedRules) {
        Map<String, Object> ruleMap = new HashMap<>();
        // The key "noOfRules" must match the placeholder name used in the reset message string.
        ruleMap.put("noOfRules", mAppliedRules);
        return ruleMap;
    }

    private void confirmReset() {
        mPresenter.resetRules();
    }

    /**
     * Inner class, so its click handlers reach the fragment's mPresenter directly. The click
     * listeners receive this adapter and call back into these methods.
     */
    public final class TimeRuleAdapter extends BaseListAdapter {

        public TimeRuleAdapter(Context context) {
            super(context);
        }

        public void onAddRuleClicked() {
            mPresenter.onAddRuleClicked();
        }

        public void onResetClicked() {
            mPresenter.onResetClicked();
        }

        public void onRuleClicked(TimeRule rule) {
            mPresenter.onRuleClicked(rule);
        }

        @Override
        public final View createItemView(Context context, ListItem.ViewStyle style, int type) {
            if (app.core.R.layout.item_time_rule == type) {
                return new TimeRuleItemView(context);
            } else if (app.core.R.layout.item_create_rule_row == type) {
                return new CreateRuleItemView(context);
            } else if (app.core.R.layout.item_time_rule_header == type) {
                return new TimeRuleHeaderItemView(context);
            } else if (app.core.R.layout.item_time_rule_reset == type) {
                return new TimeRuleResetItemView(context);
            }
            return super.createItemView(context, style, type);
        }

        @Override
        public final void bindItemView(View itemView, ListItem item) {
            super.bindItemView(itemView, item);
            // The base binding still runs for a null item; only the type-specific setup below is
            // skipped.
            if (item == null) return;
            if (app.core.R.layout.item_time_rule == item.getViewType()) {
                TimeRuleItemView timeRuleItemView = (TimeRuleItemView) itemView;
                TimeRule timeRule = (TimeRule) item.data;
                // The divider is hidden on the row flagged as last, so no line is drawn below the
                // final rule.
                timeRuleItemView.mDividerView.setVisibility(!item.isLast ? View.VISIBLE : View.GONE);
                // Header rows get no listener; only rule, create and reset rows react to taps.
                timeRuleItemView.setOnClickListener(new TimeRuleClickListener(this, timeRule));
            } else if (app.core.R.layout.item_create_rule_row == item.getViewType()) {
                CreateRuleItemView createRuleItemView = (CreateRuleItemView) itemView;
                createRuleItemView.setOnClickListener(new AddRuleClickListener(this));
            } else if (app.core.R.layout.item_time_rule_reset == item.getViewType()) {
                TimeRuleResetItemView timeRuleResetItemView = (TimeRuleResetItemView) itemView;
                timeRuleResetItemView.setClickListener(new AddRuleClickListener.ResetClickListener(this));
            }
        }

    }
}
