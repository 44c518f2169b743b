/*
 * Groups the MVP roles of the services tab screen; the interactor adds nothing. The presenter and
 * router share one createFragment signature so the presenter can delegate it. The router builds a
 * pager adapter from a lifecycle stream, and the view displays that adapter.
 */
package app.core;

import com.meldalio.oneapp.core.base.BaseFragment;

import androidx.viewpager.widget.PagerAdapter;

import io.reactivex.Observable;

public final class ServiceTabsContract {

    public interface ServiceTabsInteractor extends BaseInteractor<ServiceTabsPresenter> {
    }

    public interface ServiceTabsPresenter extends MvpPresenter {
        BaseFragment createFragment(String str, ProductCategory productCategory, Boolean bool);
    }

    public interface ServiceTabsRouter extends MvpRouter {
        BaseFragment createFragment(String str, ProductCategory productCategory, Boolean bool);

        PagerAdapter createPagerAdapter(Observable<LifecycleEvent> observable);
    }

    public interface ServiceTabsView extends MvpView<ServiceTabsPresenter> {
        void setPagerAdapter(PagerAdapter pagerAdapter);
    }
}
