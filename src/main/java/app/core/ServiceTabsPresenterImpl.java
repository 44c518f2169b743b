/*
 * Presenter for the services tabs. It keeps the lifecycle stream it is bound to, and on create it
 * asks the router for a pager adapter built from that stream and gives it to the view. Fragment
 * creation is passed straight through to the router.
 */
package app.core;

import com.meldalio.oneapp.core.base.BaseFragment;

import app.core.ServiceTabsContract.ServiceTabsInteractor;
import app.core.ServiceTabsContract.ServiceTabsPresenter;
import app.core.ServiceTabsContract.ServiceTabsRouter;
import app.core.ServiceTabsContract.ServiceTabsView;
import io.reactivex.Observable;

public final class ServiceTabsPresenterImpl extends BasePresenter<ServiceTabsView, ServiceTabsRouter, ServiceTabsInteractor> implements ServiceTabsPresenter {
    protected Observable<LifecycleEvent> lifecycle;

    public ServiceTabsPresenterImpl(ServiceTabsView serviceTabsView, ServiceTabsInteractor serviceTabsInteractor, ServiceTabsRouter serviceTabsRouter) {
        super(serviceTabsView, serviceTabsRouter, serviceTabsInteractor);
    }

    @Override
    public final void bindToLifecycle(Observable<LifecycleEvent> observable) {
        super.bindToLifecycle(observable);
        this.lifecycle = observable;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Relies on bindToLifecycle having run before onCreate; otherwise the adapter receives a
        // null lifecycle.
        this.mView.setPagerAdapter(this.mRouter.createPagerAdapter(this.lifecycle));
    }

    @Override
    public final BaseFragment createFragment(String str, ProductCategory productCategory, Boolean bool) {
        return this.mRouter.createFragment(str, productCategory, bool);
    }
}
