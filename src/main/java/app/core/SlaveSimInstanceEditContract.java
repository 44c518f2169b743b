/*
 * Interfaces of the slave SIM instance edit screen; the Router adds nothing to MvpRouter, and the
 * Presenter builds update bodies from the View's edit text and current instance.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.service.data.entities.service.InstanceService;
import com.meldalio.oneapp.service.data.entities.service.UpdateSlaveSimRequestBody;

public final class SlaveSimInstanceEditContract {

    public interface View extends MvpView<Presenter> {
        void showInstanceService(InstanceService instanceService);

        InstanceService getInstanceService();

        /**
         * Selects which field the edit text fills in the update body: the name when true, the
         * label when false.
         */
        boolean isEditMode();

        AppEditText getEditText();
    }

    public interface Router extends MvpRouter {
    }

    public interface Interactor extends BaseInteractor<Presenter> {
        void updateInstanceService(InstanceService instanceService, UpdateSlaveSimRequestBody updateSlaveSimRequestBody);
    }

    public interface Presenter extends MvpPresenter {
        NetworkErrorComposer<InstanceService> loadInstanceService();

        void saveChanges();

        void onInstanceLoaded(InstanceService result);
    }
}
