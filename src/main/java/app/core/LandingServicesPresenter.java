/*
 * Base presenter for the services landing list. It starts the interactor on create and keeps a
 * LOADING/DONE state that it reports through the PaymentSettings listener; registration with that
 * listener is tied to onStart/onStop. The interactor calls onServicesLoaded when a load begins and
 * showServices when data arrives. showServices runs assets through the filter, may narrow them to
 * the view's category, and then sets DONE. A pending deep link held in the Navigator changes what
 * selection does: instead of opening detail, the asset id is encoded into the link, and the link
 * is used once.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.service.data.entities.profile.Bundle;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class LandingServicesPresenter extends BasePresenter<ServicesContracts.ServicesListView, ServicesContracts.ServicesRouter, ServicesContracts.ServicesInteractor<ServicesContracts.ServicesListPresenter>> implements ServicesContracts.ServicesListPresenter, LoadableState {

    protected ManageableAssetsFilter assetFilter;
    /**
     * Starts at LOADING. onServicesLoaded sets it back to LOADING, while showServices and
     * ResetHostRunnable set DONE, and each change is followed by notifyStateChanged.
     */
    protected LoadableState.State state = LoadableState.State.LOADING;
    protected PhoneNumberTool phoneNumberTool;
    protected LanguageService languageService;
    protected IMenuEventEmitter menuEventEmitter;
    protected IServiceCmsSettings serviceCmsSettings;
    /**
     * Holds the pending deep link. Any non-null, non-empty value puts selection and the
     * add-service flow into deep-link mode.
     */
    protected Navigator redirectState;
    protected PaymentSettings lifecycleListener;
    protected AnalyticsConfig linkBuilder;

    public LandingServicesPresenter(ServicesContracts.ServicesListView view,
                                    ServicesContracts.ServicesRouter router,
                                    ServicesContracts.ServicesInteractor<ServicesContracts.ServicesListPresenter> interactor,
                                    PhoneNumberTool phoneNumberTool,
                                    LanguageService languageService,
                                    IMenuEventEmitter menuEventEmitter,
                                    PaymentSettings lifecycleListener,
                                    ManageableAssetsFilter assetFilter,
                                    IServiceCmsSettings serviceCmsSettings,
                                    Navigator redirectState,
                                    AnalyticsConfig linkBuilder) {
        super(view, router, interactor);
        this.phoneNumberTool = phoneNumberTool;
        this.languageService = languageService;
        this.menuEventEmitter = menuEventEmitter;
        this.lifecycleListener = lifecycleListener;
        this.assetFilter = assetFilter;
        this.serviceCmsSettings = serviceCmsSettings;
        this.redirectState = redirectState;
        this.linkBuilder = linkBuilder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInteractor.init();

        // Reset-host events are subscribed only when the view context is a BaseActivity. The
        // subscription is held by the lifecycle disposable.
        if (mView.getViewContext() instanceof BaseActivity) {
            // Only events that pass ServicesAvailablePredicate reach ResetHostConsumer, which
            // shows an error and then resets the host activity.
            mLifeCycleCompositeDisposable.add(BaseActivity.fromContext(mView.getViewContext())
                    .getResetHostObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(ServicesAvailablePredicate.INSTANCE)
                    .subscribe(new ResetHostConsumer(this)));
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the listener holds this presenter only while it
        // is started.
        lifecycleListener.register(this);
    }

    @Override
    public void onStop() {
        // Unregisters before the superclass stop runs, the reverse of the order in onStart.
        lifecycleListener.unregister(this);
        super.onStop();
    }

    @Override
    public final LoadableState.State getState() {
        return state;
    }


    @Override
    public final void onRefresh() {
        // Always forces the refresh. With ManageableAssetsProfilePresenter as interactor, the
        // forced flag also goes on to the addons repository.
        mInteractor.refresh(true);
    }

    @Override
    public final void onServicesRequested() {
        final boolean isDeeplinkMode = !TextUtils.isEmpty(redirectState.pendingDeepLink);
        // The add-service flow only gets a flag saying whether a deep link is pending; the link
        // itself is not passed.
        mRouter.openAddServiceFlow(isDeeplinkMode);
    }

    @Override
    public final void onAssetSelected(ManageableAsset asset) {
        final boolean isDeeplinkMode = !TextUtils.isEmpty(redirectState.pendingDeepLink);
        if (isDeeplinkMode) {
            // Fills the asset id into the pending deep link and consumes it
            String deepLink = redirectState.pendingDeepLink.replace(DeepLinkIntents.ID_PLACEHOLDER,
                    IdEncoder.encode(linkBuilder, asset.getId(), true));
            // Clearing the link means only the first selection after a link is set is redirected,
            // and later selections open the detail screen. String.replace swaps every occurrence
            // of the placeholder with the same encoded id.
            redirectState.pendingDeepLink = null;
            mRouter.openDeepLink(deepLink);
        } else
            mRouter.openServiceDetail(asset.getId(), asset.getCategory(), asset.getPrivilege(), asset);
    }


    @Override
    public final void showServices(List<ManageableAsset> services, List<Bundle> bundles) {

        // A null or empty list only hides loading, then shows the empty state and sets DONE below.
        boolean itemsSet = false;
        if (services == null || services.isEmpty()) {
            mView.hideLoading();
        } else {
            // With a category filter, assets first go through assetFilter, and only those whose
            // category equals the filter are kept. For example, three filtered assets with one
            // match in the filter's category give a single-item list.
            if (mView.getServiceFilter() != null) {
                List<ManageableAsset> tempServices = new ArrayList<>();
                for (ManageableAsset service : assetFilter.filterAssets(services, bundles)) {
                    if (mView.getServiceFilter().equals(service.getCategory())) {
                        tempServices.add(service);
                    }
                }
                if (tempServices.size() == 0) {
                    mView.hideLoading();
                } else if (tempServices.size() == 1) {
                    // Exactly one match while a deep link is pending skips the list and goes
                    // straight into onAssetSelected. itemsSet stays false, so the empty state
                    // still shows and state still becomes DONE.
                    final boolean isDeeplinkMode = !TextUtils.isEmpty(redirectState.pendingDeepLink);
                    if (isDeeplinkMode) onAssetSelected(tempServices.get(0));
                    else {
                        mView.setItems(tempServices);
                        itemsSet = true;
                    }
                } else {
                    mView.setItems(tempServices);
                    itemsSet = true;
                }
            } else {
                // Without a category filter, whatever assetFilter returns is set as items, even an
                // empty list. In that case itemsSet is true and the empty state does not show.
                mView.setItems(assetFilter.filterAssets(services, bundles));
                itemsSet = true;
            }
        }
        // The empty state shows when no rows were set; it hides the list.
        if (!itemsSet) {
            mView.showEmptyState();
        }
        // Reached on every path, including the empty and deep-link ones, so the state always ends
        // at DONE after showServices.
        state = LoadableState.State.DONE;
        lifecycleListener.notifyStateChanged();
    }


    @Override
    public final void refreshServices() {
        mView.showLoading();
        mInteractor.loadServices();
    }

    @Override
    public final boolean isEditable() {
        // Editing is allowed exactly when the CMS setting for connecting more services is on.
        return serviceCmsSettings.isEnableConnectMoreService();
    }

    @Override
    public final void onServicesLoaded() {
        // ProfileStreamConsumer calls this for LOADING stream items. It moves state back to
        // LOADING, tells listeners, and shows the loading indicator.
        state = LoadableState.State.LOADING;
        lifecycleListener.notifyStateChanged();
        mView.showLoading();
    }

    @Override
    public final NetworkErrorComposer<StreamData<Profile>> fetchProfile() {
        // Builds the transformer that ManageableAssetsProfilePresenter composes into its profile
        // stream. The factory is initialised before each create call. The ResetHostRunnable passed
        // in sets DONE, notifies, and refreshes the interactor when it runs; the error action is
        // tagged Action.ResetHost.
        NetworkErrorComposerFactory.init();
        Context viewContext = mView.getViewContext();
        return NetworkErrorComposerFactory.create(viewContext, new ResetHostRunnable(this), Schedulers.io(),
                new ErrorAction("Action.ResetHost"));
    }
}
