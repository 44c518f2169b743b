/*
 * Groups the View, Router, Interactor and Presenter interfaces of the slave SIM card info sheet;
 * the interactor reports back through Presenter.onInstanceLoaded, which then calls
 * View.showInstance.
 */
package app.core;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.service.data.entities.service.InstanceService;

public final class SlaveSimCardInfoContract {

    public interface View extends MvpView<Presenter> {
        /**
         * The two flags say whether the edit and deactivate actions are offered for this instance.
         */
        void showInstance(InstanceService instanceService, boolean hasEditAction, boolean hasDeactivateAction);

        InstanceService getInstanceService();

        BaseFragment<Presenter> getHostFragment();
    }

    public interface Router extends MvpRouter {
        void openInstanceEditor(InstanceService instanceService, boolean editable, BaseFragment<Presenter> hostFragment);
    }

    public interface Interactor extends BaseInteractor<Presenter> {
        void deactivateInstance(InstanceService instanceService);
    }

    public interface Presenter extends MvpPresenter {
        void onEditInstance(InstanceService instanceService);

        void onViewInstance(InstanceService instanceService);

        void onDeactivateClicked();

        NetworkErrorComposer<InstanceService> loadInstanceService();

        void onInstanceLoaded(InstanceService result);
    }
}
