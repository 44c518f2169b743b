/*
 * Presenter for the slave SIM card info sheet: edit and view both open the router's instance
 * editor, differing only in the editable flag, and deactivation goes to the interactor with the
 * view's current instance. The interactor wraps its request with loadInstanceService's transformer
 * and reports back through onInstanceLoaded.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import android.content.Context;

import com.meldalio.oneapp.service.data.entities.service.InstanceService;

public final class SlaveSimCardInfoPresenter extends BasePresenter<SlaveSimCardInfoContract.View, SlaveSimCardInfoContract.Router, SlaveSimCardInfoContract.Interactor> implements SlaveSimCardInfoContract.Presenter {
    public SlaveSimCardInfoPresenter(SlaveSimCardInfoContract.View view, SlaveSimCardInfoContract.Router router, SlaveSimCardInfoContract.Interactor interactor) {
        super(view, router, interactor);
    }

    @Override
    public void onEditInstance(InstanceService service) {
        mRouter.openInstanceEditor(service, true, mView.getHostFragment());
    }

    @Override
    public void onViewInstance(InstanceService service) {
        mRouter.openInstanceEditor(service, false, mView.getHostFragment());
    }

    @Override
    public void onDeactivateClicked() {
        mInteractor.deactivateInstance(mView.getInstanceService());
    }

    @Override
    public NetworkErrorComposer<InstanceService> loadInstanceService() {
        // Each call builds a new transformer from the view's current Context and a fresh
        // Action.ResetHost event.
        NetworkErrorComposerFactory.newComposer();
        Context viewContext = mView.getViewContext();
        ActionEvent resetAction = new ActionEvent("Action.ResetHost");
        return NetworkErrorComposerFactory.compose(viewContext, null, Schedulers.io(), resetAction, true);
    }

    @Override
    public void onInstanceLoaded(InstanceService instanceService) {
        // The returned instance is shown with the edit action on and the deactivate action off.
        mView.showInstance(instanceService, true, false);
    }
}
