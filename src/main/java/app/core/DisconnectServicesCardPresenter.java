package app.core;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows the card's description; a confirmation hands the card's services to the host, a cancel
 * leaves the host with nothing done.
 */
public class DisconnectServicesCardPresenter extends BasePresenter<DisconnectServicesCardContract.View, Object, Object>
        implements DisconnectServicesCardContract.Presenter {

    public DisconnectServicesCardPresenter(DisconnectServicesCardContract.View view) {
        super(view);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.setData(mView.getDescription());
    }

    @Override
    public void onDisconnect() {
        mView.showLoading();
        mView.getHostView().finishWithResult(true, new ArrayList<>(mView.getServiceIdNameMap().keySet()));
    }

    @Override
    public void onCancel() {
        mView.getHostView().finishWithResult(false, Collections.emptyList());
    }
}
