/*
 * Loads a slave SIM's info and lists its active instance services: onCreate shows loading and asks
 * the interactor for the view's slave SIM id, the interactor reports through showSlaveSimInfo, and
 * openInstanceService sends a chosen entry to the router. The last SlaveSimInfo is kept, and
 * updateInstanceService edits it in place and redraws the list from it.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import android.content.Context;

import com.meldalio.oneapp.service.data.entities.service.InstanceService;
import com.meldalio.oneapp.service.data.entities.service.SlaveSimInfo;

public final class SlaveSimPresenter extends BasePresenter<SlaveSimContract.View, SlaveSimContract.Router, SlaveSimContract.Interactor> implements SlaveSimContract.Presenter {

    /**
     * Set only by showSlaveSimInfo; updateInstanceService reads it, so a load must have finished
     * first.
     */
    protected SlaveSimInfo slaveSimInfo;

    public SlaveSimPresenter(SlaveSimContract.View view, SlaveSimContract.Router router, SlaveSimContract.Interactor interactor) {
        super(view, router, interactor);
    }

    @Override
    public void onCreate() {
        mView.showLoading(true);
        mInteractor.loadSlaveSimInfo(mView.getSlaveSimId());
    }

    @Override
    public NetworkErrorComposer<SlaveSimInfo> createResetAction() {
        NetworkErrorComposerFactory.newComposer();
        Context viewContext = mView.getViewContext();
        ActionEvent resetAction = new ActionEvent("Action.ResetHost");
        return NetworkErrorComposerFactory.compose(viewContext, null, Schedulers.io(), resetAction, true);
    }

    @Override
    public void showSlaveSimInfo(SlaveSimInfo slaveSimInfo) {
        this.slaveSimInfo = slaveSimInfo;
        mView.showLoading(false);
        mView.clearInstanceServices();
        // Stays true when the list is null or has no entry whose state equals "active", a
        // case-sensitive match.
        boolean empty = true;
        if (slaveSimInfo.getInstanceServices() != null) {
            // The first pass finds the index of the last active entry so the second pass can flag
            // it while adding rows.
            int lastActive = -1;
            for (int i = 0; i < slaveSimInfo.getInstanceServices().size(); i++) {
                if (slaveSimInfo.getInstanceServices().get(i).getState().equals("active")) {
                    lastActive = i;
                }
            }
            for (int i = 0; i < slaveSimInfo.getInstanceServices().size(); i++) {
                if (slaveSimInfo.getInstanceServices().get(i).getState().equals("active")) {
                    // The last flag goes to the final active entry. With three entries and the
                    // third inactive, the second row is flagged.
                    mView.addInstanceService(slaveSimInfo.getInstanceServices().get(i), i == lastActive);
                    empty = false;
                }
            }
        }
        mView.showEmptyState(empty);
    }

    @Override
    public void openInstanceService(InstanceService service) {
        mRouter.openInstanceSheet(service, mView.getHostFragment());
    }

    @Override
    public void updateInstanceService(InstanceService instanceService) {
        if (slaveSimInfo.getInstanceServices() != null) {
            for (int i = 0; i < slaveSimInfo.getInstanceServices().size(); i++) {
                // Only the first entry with a matching id is updated; label, name and state are
                // copied onto it rather than replacing the object.
                if (slaveSimInfo.getInstanceServices().get(i).getId().equals(instanceService.getId())) {
                    slaveSimInfo.getInstanceServices().get(i).setLabel(instanceService.getLabel());
                    slaveSimInfo.getInstanceServices().get(i).setName(instanceService.getName());
                    slaveSimInfo.getInstanceServices().get(i).setState(instanceService.getState());
                    break;
                }
            }

            // Redrawing drops entries no longer active: if the updated entry became "inactive" and
            // was the last active one, the flag moves to the previous active row. With no id
            // match, the list is redrawn unchanged.
            showSlaveSimInfo(slaveSimInfo);
        }
    }
}
