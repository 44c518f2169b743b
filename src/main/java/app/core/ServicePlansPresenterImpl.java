/*
 * Presents the service plans upgrade screen. On create it starts the interactor's offerings
 * request and mirrors the host's loading stream into its enabled state. When offerings arrive,
 * setOfferings clears the list and adds a header block and the offerings that pass
 * ActiveOfferingPredicate. It then adds an "available" header and the inactive offerings sorted by
 * descending priority, with the first of them marked selected. Finally it hides loading. The class
 * also serves the interactor's callbacks: the error composer, the selected id and error handling.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;

import app.core.ServiceScreenResourceIds.StringIds;

import com.meldalio.oneapp.service.data.entities.service.ProductOffering;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

/**
 * The presentation logic unit for service plans upgrade screen.
 */
public final class ServicePlansPresenterImpl
        extends BasePresenter<PlansUpgradeContract.PlansUpgradeHostView, MvpRouter, PlansUpgradeContract.PlansUpgradePresenter>
        implements PlansUpgradeContract.PlansUpgradeView {

    protected final LanguageService resourceProvider;

    protected IServiceCmsSettings cmsSettings;

    /**
     * @param view             {@link PlansUpgradeContract.PlansUpgradeHostView} instance
     * @param interactor       {@link PlansUpgradeContract.PlansUpgradePresenter} instance
     * @param cmsSettings      {@link IServiceCmsSettings} instance
     * @param resourceProvider {@link LanguageService} instance
     */
    public ServicePlansPresenterImpl(PlansUpgradeContract.PlansUpgradeHostView view,
                                     PlansUpgradeContract.PlansUpgradePresenter interactor,
                                     LanguageService resourceProvider,
                                     IServiceCmsSettings cmsSettings) {
        super(view, interactor);
        this.resourceProvider = resourceProvider;
        this.cmsSettings = cmsSettings;
    }

    /**
     * @see BasePresenter#onCreate()
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        // The request starts before the loading subscription, so a fast result still finds the
        // view set up by super.onCreate.
        mInteractor.init();
        mView.getLoadingStream()
                .subscribe(
                        enabled -> {
                            mView.getEnabledStateListener().onEnabledStateChange(enabled);
                        },
                        Functions.ERROR_CONSUMER,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                );
    }

    /**
     * @return composer that handles network errors of the offerings request
     */
    @Override
    public final NetworkErrorRxComposer<List<ProductOffering>> getOfferings() {
        NetworkErrorRxComposerFactory.getInstance();
        // A new composer is built on each call. It has no retry runnable and uses the
        // "Action.CloseHost" error action.
        return NetworkErrorRxComposerFactory.createComposer(mView.getViewContext(), null,
                Schedulers.io(), new Action2("Action.CloseHost"));
    }

    /**
     * @return whether additional recurrence options are enabled.
     */
    @Override
    public final boolean isPlanSelected() {
        // Returns the CMS flag for additional recurrence options as is.
        return cmsSettings.isEnableAdditionalRecurrenceOptions();
    }

    /**
     * @param string value passed to the title stream
     */
    @Override
    public final void showError(String string) {
        ((PlansUpgradeContract.PlansUpgradeHostView) mView).getTitleStream().onNext(string);
    }

    /**
     * @param offerings list of {@link ProductOffering}
     */
    @Override
    @SuppressLint("CheckResult")
    public final void setOfferings(List<ProductOffering> offerings) {
        ((PlansUpgradeContract.PlansUpgradeHostView) mView).setItems(new ArrayList<>());//first clear items

        // The header block in order: top spacing, the emphasized title from the view, the intro
        // text, a tracking item, more spacing and the emphasized subtitle.
        List<ListItem> items = new ArrayList<>();
        items.add(new HeaderSpaceItem(ServiceScreenResourceIds.DimenIds.DIMEN_TOP));
        ListItem<CharSequence> title = new TextItem(mView.getTitle(), ServiceScreenResourceIds.AnalyticsScreen.SCREEN_HEADER);
        title.setEmphasized(true);
        items.add(title);
        items.add(new TextItem(resourceProvider.getString(StringIds.PLANS_INTRO), ServiceScreenResourceIds.AnalyticsScreen.SCREEN_ITEM));
        items.add(new ServicePlansTrackingTask());
        items.add(new HeaderSpaceItem(ServiceScreenResourceIds.DimenIds.DIMEN_TOP));
        ListItem<CharSequence> subTitle = new TextItem(resourceProvider.getString(StringIds.PLANS_SUBTITLE));
        subTitle.setEmphasized(true);
        items.add(subTitle);

        // Observable.from over a list with no scheduler emits synchronously, so every matching
        // item is added before addItems runs. These items keep the list's incoming order, since
        // sorting happens later.
        Observable.from(offerings).filter(ActiveOfferingPredicate.INSTANCE)
                .subscribe(offering -> items.add(new ServicePlanItem(offering)), Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION, Functions.emptyConsumer());

        ListItem<CharSequence> available = new TextItem(resourceProvider.getString(StringIds.PLANS_AVAILABLE));
        available.setEmphasized(true);
        items.add(new HeaderSpaceItem(ServiceScreenResourceIds.DimenIds.DIMEN_TOP));
        items.add(available);

        // The caller's list is sorted in place, descending. For example, priorities 1, 5 and 3
        // become 5, 3 and 1.
        Collections.sort(offerings, (first, second) -> second.getPriority() - first.getPriority()); //highest priority first

        // For each inactive offering, the list is scanned again for its first inactive entry. The
        // item is selected only when their ids match, so in the example above only the priority 5
        // offering is selected, if inactive.
        Observable.from(offerings).filter(offering -> !offering.isActive())
                .subscribe(offering -> {
                            ServicePlanItem item = new ServicePlanItem(offering);
                            // the first inactive offering is marked as selected
                            Observable.from(offerings).filter(other -> !other.isActive()).take(1)
                                    .subscribe(first -> item.selected = first.getId().equals(offering.getId()),
                                            Functions.ERROR_CONSUMER,
                                            Functions.EMPTY_ACTION,
                                            Functions.emptyConsumer());
                            // Each inactive item is preceded by item spacing, not the top spacing
                            // used before headers.
                            items.add(new HeaderSpaceItem(ServiceScreenResourceIds.DimenIds.DIMEN_ITEM_SPACING));
                            items.add(item);
                        }, Functions.ERROR_CONSUMER,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer());

        ((PlansUpgradeContract.PlansUpgradeHostView) mView).addItems(items);
        // Loading is hidden only after all items have been added, and only on this success path.
        mView.getHostView().showLoading(false);
    }

    /**
     * @param error {@link Throwable}
     */
    @Override
    public final void showError(Throwable error) {
        Logger.error(error);
    }

    /*
     * @return the selected offering identifier
     */
    @Override
    public final String getSelectedOfferingId() {
        return mView.getSubtitle();
    }

}
