/*
 * Loads the selected host's time rules through the interactor and turns them into the list items
 * the view draws, counting them for the reset dialog. The create row and rule rows open the rule
 * editor through the navigator, given a host for a new rule or a rule for an existing one.
 * resetRules takes the device out of its rules and reloads on success. Failures on either path
 * hide the loading and go to a presenter-owned HgwErrorHandler.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.TimeRule;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;

/**
 * Reads the device's time rules from the router each time the page shows (so a rule created or
 * changed meanwhile is there), lists them under a header with the row that creates one and, when
 * the device is in any, the row that takes it out of all of them (asked first).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DeviceTimeRulePresenter extends BasePresenter<DeviceTimeRuleContract.View, HgwNavigator, TimeRuleInteractor>
        implements DeviceTimeRuleContract.Presenter {

    private final TimeRuleResourceProvider resources;
    private final Scheduler scheduler;
    private final IGateway gateway;
    private final HgwErrorHandler errorHandler = new HgwErrorHandler();
    // Number of rules from the last successful load, shown in the reset dialog; 0 until a load
    // succeeds.
    private int appliedRules;

    public DeviceTimeRulePresenter(DeviceTimeRuleContract.View view, TimeRuleResourceProvider resources, TimeRuleInteractor interactor,
            HgwNavigator navigator, Scheduler scheduler, IGateway gateway) {
        super(view, navigator, interactor);
        this.resources = resources;
        this.scheduler = scheduler;
        this.gateway = gateway;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        mView.showLoading();
        // Results are observed on the injected scheduler before the view is touched.
        mCompositeDisposable.add(mInteractor.rulesOf(mView.getSelectedHost()).observeOn(scheduler).subscribe(rules -> {
            appliedRules = rules.size();
            // Clearing first keeps rows from doubling when load runs again on resume or after a
            // reset.
            mView.clearRules();
            mView.addRules(items(rules));
            mView.hideLoading();
        }, error -> {
            mView.hideLoading();
            errorHandler.handle(mView.getViewContext(), error);
        }));
    }

    private List<ListItem> items(List<TimeRule> rules) {
        List<ListItem> items = new ArrayList<>();
        // Example: two rules give five items, header, rule (isLast false), rule (isLast true),
        // create row, reset row; no rules give only header and create row, so no reset is offered.
        items.add(item(resources.getString(R.string.homegateway__devices__device_settings__time_rule_details__header), R.layout.item_time_rule_header));
        for (int i = 0; i < rules.size(); i++) {
            ListItem row = item(rules.get(i), R.layout.item_time_rule);
            // Only the final rule row is flagged as last.
            row.isLast = i == rules.size() - 1;
            items.add(row);
        }
        items.add(item(null, R.layout.item_create_rule_row));
        if (!rules.isEmpty()) {
            items.add(item(null, R.layout.item_time_rule_reset));
        }
        return items;
    }

    private static ListItem item(Object data, int viewType) {
        ListItem item = new ListItem(data, false);
        item.setViewType(viewType);
        return item;
    }

    @Override
    public void onAddRuleClicked() {
        // A new rule: no rule given, the device preset.
        resources.context.startActivity(mRouter.createTimeRuleIntent(resources.context, null, mView.getSelectedHost()));
    }

    @Override
    public void onRuleClicked(TimeRule rule) {
        // Editing: the rule alone, with no host.
        resources.context.startActivity(mRouter.createTimeRuleIntent(resources.context, rule, null));
    }

    @Override
    public void onResetClicked() {
        mView.showResetDialog(appliedRules);
    }

    @Override
    public void resetRules() {
        mView.showLoading();
        Host host = mView.getSelectedHost();
        // Success calls load, which reloads the list and hides the loading shown above; failure
        // hides it here instead.
        mCompositeDisposable.add(mInteractor.resetRules(host).observeOn(scheduler).subscribe(changed -> load(), error -> {
            mView.hideLoading();
            errorHandler.handle(mView.getViewContext(), error);
        }));
    }
}
