/*
 * onCreate builds the row list from the view's add-on and makes the submit button open the
 * confirmation dialog. onDeactivateConfirmed then chooses between the activate and deactivate
 * requests by the add-on's new status. It reports the outcome through analytics and the router on
 * success, or through an error dialog on failure. Each request's subscription is added to
 * mCompositeDisposable, and results are handled on the main thread.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.OfferingAction;
import com.meldalio.oneapp.service.data.entities.service.Plan;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The add-on deactivation screen's presenter: shows the add-on and its plans, the buttons its
 * state allows (the screen blocks them for a suspended product or a read-only privilege), and on
 * the confirmed dialog sends the deactivation order (for an add-on whose deactivation is scheduled,
 * the order that keeps it active), then closes with the add-on's message.
 */
public class DeactivateAddonPresenter extends BasePresenter<DeactivateAddonContract.View, AddonNavigator, AddonDataSource>
        implements DeactivateAddonContract.Presenter {

    /** The add-on row's and the plan row's layouts (the adapter's view types). */
    public static final int ADDON_ROW = R.layout.service__item_product_addon_brief_detail;
    public static final int PLAN_ROW = R.layout.library_style__divider_item;

    private final IServiceCmsSettings serviceSettings;
    private final AnalyticsTracker analytics;

    public DeactivateAddonPresenter(DeactivateAddonContract.View view, AddonDataSource dataSource, AddonNavigator navigator,
                                    IServiceCmsSettings serviceSettings, AnalyticsTracker analytics) {
        super(view, navigator, dataSource);
        this.serviceSettings = serviceSettings;
        this.analytics = analytics;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Addon addon = mView.getAddon();
        List<ListItem> items = new ArrayList<>();
        // The add-on row comes first, followed by one row per plan in the add-on's order.
        ListItem<Addon> addonRow = new ListItem<>(addon, false);
        addonRow.setViewType(ADDON_ROW);
        items.add(addonRow);
        for (Plan plan : addon.getPlans()) {
            ListItem<Plan> planRow = new ListItem<>(plan, false);
            planRow.setViewType(PLAN_ROW);
            items.add(planRow);
        }
        // The add-on row is always added, so the list is never empty here and the last row can be
        // flagged, whether or not plans exist.
        items.get(items.size() - 1).isLast = true;
        mView.showItems(items);
        mView.updateButtons(addon);
        mView.showSecondaryButton(addon.getOfferingAction());
        // Plan choice is offered only with more than one plan: two plans give true, one plan gives
        // false.
        mView.showChoosePlanButton(addon.getPlans().size() > 1);
        mView.getSubmitButton().setOnClickListener(v -> mView.showDeactivationDialog(addon));
        mView.setLoading(false);
    }

    @Override
    public void onDeactivateConfirmed() {
        Addon addon = mView.getAddon();
        Product product = mView.getProduct();
        // A status of PENDING_TERMINATED means deactivation is already scheduled, so confirming
        // sends the activate order, which undoes it.
        boolean cancelSchedule = addon.getNewStatus() == Addon.NewStatus.PENDING_TERMINATED;
        // Loading stays on through success, since the screen then closes; only the error path
        // switches it off.
        mView.setLoading(true);
        mCompositeDisposable.add((cancelSchedule ? mInteractor.activate(product.getId(), addon.getId())
                : mInteractor.deactivate(product.getId(), addon.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Analytics is optional. The event name tells a cancelled schedule from a
                    // deactivation, and aid carries the add-on id.
                    if (analytics != null) {
                        AnalyticsParams params = AnalyticsParams.create();
                        params.params.put("aid", addon.getId());
                        analytics.track(cancelSchedule ? "cancel_deactivate_addon" : "deactivate_addon", params);
                    }
                    // The interactor refreshes before the screen closes with a success text that
                    // includes the add-on's name.
                    mInteractor.refresh();
                    mRouter.finishWithMessage(mView.getViewContext().getString(cancelSchedule
                            ? R.string.service__service_addon__deactivate__cancel_schedule_success
                            : R.string.service__service_addon__deactivate__success, addon.getName()));
                }, error -> {
                    // On failure the screen stays open, with loading off and a generic error
                    // message, so the user can confirm again.
                    Logger.log("deactivation of %s: %s", addon.getId(), error);
                    mView.setLoading(false);
                    mView.showErrorDialog(mView.getViewContext().getString(R.string.service__service_addon__deactivate__error));
                }));
    }

    @Override
    public void onDeactivateCancelled() {
    }

    @Override
    public void onSecondaryButtonClicked() {
        OfferingAction action = mView.getAddon().getOfferingAction();
        // Both the action and its value must be non-null, or else the click does nothing.
        if (action != null && action.getActionValue() != null) {
            mRouter.openUrl(action.getActionValue());
        }
    }

    /** The plan choice takes the product with its details, read first. */
    @Override
    public void onChoosePlanClicked() {
        Addon addon = mView.getAddon();
        // The add-on is read at click time, and the plan screen receives it together with the
        // detailed product; a failure shows the same error text as deactivation.
        mCompositeDisposable.add(mInteractor.getDetailedProduct(mView.getProduct().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detailed -> mRouter.openChoosePlan(detailed, addon),
                        error -> mView.showErrorDialog(mView.getViewContext().getString(R.string.service__service_addon__deactivate__error))));
    }
}
