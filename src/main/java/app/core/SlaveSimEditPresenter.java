/*
 * Presenter for editing a slave SIM instance: saveChanges builds an update body from the view and
 * passes it to the interactor, loadInstanceService supplies the transformer the interactor wraps
 * its request with, and onInstanceLoaded shows the instance the update returned.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import android.content.Context;

import com.meldalio.oneapp.service.data.entities.service.InstanceService;
import com.meldalio.oneapp.service.data.entities.service.UpdateSlaveSimRequestBody;

public final class SlaveSimEditPresenter extends BasePresenter<SlaveSimInstanceEditContract.View, SlaveSimInstanceEditContract.Router, SlaveSimInstanceEditContract.Interactor> implements SlaveSimInstanceEditContract.Presenter {
    public SlaveSimEditPresenter(SlaveSimInstanceEditContract.View view, SlaveSimInstanceEditContract.Router router, SlaveSimInstanceEditContract.Interactor interactor) {
        super(view, router, interactor);
    }

    @Override
    public void saveChanges() {
        UpdateSlaveSimRequestBody updateSlaveSimRequestBody = new UpdateSlaveSimRequestBody();

        // Edit mode takes the name from the text field and keeps the stored label; otherwise the
        // field supplies the label and the name is kept. With label "Work" stored and "Tablet"
        // typed in edit mode, the body carries label "Work" and name "Tablet".
        if (mView.isEditMode()) {
            updateSlaveSimRequestBody.setLabel(mView.getInstanceService().getLabel());
            updateSlaveSimRequestBody.setName(mView.getEditText().getTextValue());
        } else {
            updateSlaveSimRequestBody.setLabel(mView.getEditText().getTextValue());
            updateSlaveSimRequestBody.setName(mView.getInstanceService().getName());
        }

        // No state is set, so this update carries only label and name.
        mInteractor.updateInstanceService(mView.getInstanceService(), updateSlaveSimRequestBody);
    }

    @Override
    public NetworkErrorComposer<InstanceService> loadInstanceService() {
        NetworkErrorComposerFactory.newComposer();
        Context viewContext = mView.getViewContext();
        ActionEvent resetAction = new ActionEvent("Action.ResetHost");
        return NetworkErrorComposerFactory.compose(viewContext, null, Schedulers.io(), resetAction, true);
    }

    @Override
    public void onInstanceLoaded(InstanceService instanceService) {
        mView.showInstanceService(instanceService);
    }
}
