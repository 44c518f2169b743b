/*
 * onCreate lists every plan of the add-on as unselected rows, a tap marks a plan on the view, and
 * the change button asks for confirmation. Confirming submits the order on the io scheduler and
 * handles the outcome on the main thread. On success it tracks analytics, refreshes the add-ons
 * and closes through the router; on failure it logs the error and shows an error dialog. The
 * subscription is held in mCompositeDisposable.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.Plan;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The plan choice's presenter: lists the add-on's plans, takes the tapped one as the choice (the
 * current plan is not ordered again), and on the confirmed
 * dialog orders the chosen plan, then closes with its message.
 */
public class ChooseAddonPlanPresenter extends BasePresenter<ChooseAddonPlanContract.View, ChooseAddonPlanRouter, ChooseAddonPlanInteractor>
        implements ChooseAddonPlanContract.Presenter {

    private final AnalyticsTracker analytics;

    public ChooseAddonPlanPresenter(ChooseAddonPlanContract.View view, ChooseAddonPlanRouter router, ChooseAddonPlanInteractor interactor,
                                    AnalyticsTracker analytics) {
        super(view, router, interactor);
        this.analytics = analytics;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArrayList<ListItem<?>> items = new ArrayList<>();
        for (Plan plan : mView.getAddon().getPlans()) {
            ListItem<Plan> row = new ListItem<>(plan, false);
            // Each row uses the plan item layout as its view type.
            row.setViewType(R.layout.service__item__plan);
            items.add(row);
        }
        // Only the final row is flagged isLast; an add-on with no plans shows an empty list.
        if (!items.isEmpty()) {
            items.get(items.size() - 1).isLast = true;
        }
        mView.showPlans(items);
    }

    @Override
    public void onPlanClicked(Plan plan) {
        mView.selectPlan(plan);
    }

    @Override
    public void onChangePlanClicked() {
        Plan selected = mView.getSelectedPlan();
        // Nothing happens when no plan is chosen, or when the chosen plan equals the current one
        // by equals.
        if (selected != null && !selected.equals(mView.getAddon().getCurrentPlan())) {
            mView.showConfirmActivationDialog();
        }
    }

    @Override
    public void onActivationConfirmed() {
        // The add-on and plan are read once here, and both callbacks use these values. The plan is
        // not null when the dialog came from onChangePlanClicked, which checks it.
        Addon addon = mView.getAddon();
        Plan plan = mView.getSelectedPlan();
        mCompositeDisposable.add(mInteractor.orderPlan(mView.getProduct().getId(), plan.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (analytics != null) {
                        AnalyticsParams params = AnalyticsParams.create();
                        params.params.put("aid", addon.getId());
                        params.params.put("plan", plan.getName());
                        analytics.track("change_addon_plan", params);
                    }
                    // The add-ons are refreshed before the success message shows and the screen
                    // closes with RESULT_OK.
                    mInteractor.refresh();
                    mRouter.finishWithMessage(mView.getViewContext().getString(R.string.service__service_addon__choose_plan__success, addon.getName()));
                }, error -> {
                    // Both ids go into the log so the failed plan and add-on can be told apart;
                    // the user sees only the generic activation error.
                    Logger.log("plan %s of %s: %s", plan.getId(), addon.getId(), error);
                    mView.showErrorDialog(mView.getViewContext().getString(R.string.service__service_addon__activate__error));
                }));
    }
}
