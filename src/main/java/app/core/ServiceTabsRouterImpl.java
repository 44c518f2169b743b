/*
 * Builds the services screen's tabs as a pager adapter. A services tab comes first, then an e-bill
 * tab and a shared services tab, depending on two flags in the service CMS settings. Each tab is a
 * view made by the service or billing factory and bound to the adapter's lifecycle stream. Count,
 * contents and titles all reread the settings on each call.
 */
package app.core;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;

import app.core.ServiceTabsContract.ServiceTabsRouter;
import io.reactivex.Observable;

public final class ServiceTabsRouterImpl extends BaseRouter implements ServiceTabsRouter {
    protected BillingNavigator ebillFragmentFactory;
    protected IServiceBuilder serviceFragmentFactory;
    protected IServiceCmsSettingsProvider serviceSettingsProvider;
    protected LanguageService stringProvider;

    public ServiceTabsRouterImpl(Context context, BillingNavigator billingNavigator, IServiceBuilder serviceNavigator, IServiceCmsSettingsProvider iServiceCmsSettingsProvider, LanguageService languageService) {
        super(context);
        this.ebillFragmentFactory = billingNavigator;
        this.serviceFragmentFactory = serviceNavigator;
        this.serviceSettingsProvider = iServiceCmsSettingsProvider;
        this.stringProvider = languageService;
    }

    @Override
    public final PagerAdapter createPagerAdapter(Observable<LifecycleEvent> observable) {
        return new TabsPagerAdapter(observable);
    }

    @Override
    public final BaseFragment createFragment(String str, ProductCategory productCategory, Boolean bool) {
        return this.serviceFragmentFactory.createFragment(str, productCategory, bool);
    }

    // One base tab, plus one for shared service disconnection and one for e-bill management when enabled.
    private int getTabCount() {
        int count;
        // Example: both flags on gives 2, then 3; only e-bill on gives 1, then 2; neither gives 1.
        // The count therefore stays between 1 and 3.
        if (this.serviceSettingsProvider.getServiceSettings().isEnableSharedServiceDisconnection()) {
            count = 2;
        } else {
            count = 1;
        }
        return this.serviceSettingsProvider.getServiceSettings().isEnableEbillManagement() ? count + 1 : count;
    }

    /**
     * Adapter whose pages are plain Views rather than fragments; instantiateItem adds each created
     * view to the container and returns that same view as the page key.
     */
    protected final class TabsPagerAdapter extends PagerAdapter {
        protected Observable<LifecycleEvent> lifecycle;

        public TabsPagerAdapter(Observable<LifecycleEvent> observable) {
            this.lifecycle = observable;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            Object item;
            // Position 1 is the e-bill tab when e-bill is enabled, otherwise shared services.
            // Position 2 is only within getCount when both flags are on. Example: only shared
            // services on gives page 0 services and page 1 shared services.
            if (position == 0) {
                item = ServiceTabsRouterImpl.this.serviceFragmentFactory.createServicesView(ServiceTabsRouterImpl.this.mContext);
                ((ErrorContract) item).bindToLifecycle(this.lifecycle);
            } else if (position == 1) {
                if (ServiceTabsRouterImpl.this.serviceSettingsProvider.getServiceSettings().isEnableEbillManagement()) {
                    item = ServiceTabsRouterImpl.this.ebillFragmentFactory.createEbillView(ServiceTabsRouterImpl.this.mContext);
                    ((ErrorContract) item).bindToLifecycle(this.lifecycle);
                } else {
                    item = ServiceTabsRouterImpl.this.serviceFragmentFactory.createSharedServicesView(ServiceTabsRouterImpl.this.mContext);
                    ((ErrorContract) item).bindToLifecycle(this.lifecycle);
                }
            } else if (position == 2) {
                item = ServiceTabsRouterImpl.this.serviceFragmentFactory.createSharedServicesView(ServiceTabsRouterImpl.this.mContext);
                ((ErrorContract) item).bindToLifecycle(this.lifecycle);
            } else {
                // Positions beyond 2 fall to the base PagerAdapter implementation, and its result
                // is still cast to View below.
                item = super.instantiateItem(container, position);
            }
            // The cast needs every page item to be a View; destroyItem and isViewFromObject rely
            // on the same item-is-view identity.
            container.addView((View) item);
            return item;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public final int getCount() {
            // Computed from the settings on each call, so the adapter holds no count of its own.
            return ServiceTabsRouterImpl.this.getTabCount();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // Titles follow the same order as instantiateItem: any position other than 0, or 1
            // with e-bill on, gets the shared services title.
            if (position == 0) {
                return ServiceTabsRouterImpl.this.stringProvider.getString(SettingResources.StringIds.servicesTabTitle);
            }
            if (position == 1 && ServiceTabsRouterImpl.this.serviceSettingsProvider.getServiceSettings().isEnableEbillManagement()) {
                return ServiceTabsRouterImpl.this.stringProvider.getString(SettingResources.StringIds.ebillTabTitle);
            }
            return ServiceTabsRouterImpl.this.stringProvider.getString(SettingResources.StringIds.sharedServicesTabTitle);
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            // The page key is the view itself, so an identity comparison is enough.
            return view == object;
        }
    }
}
