/*
 * Drives the device rename screen. onCreate wires the submit button, and a click trims the typed
 * name and refuses an empty one with an error on the input. Otherwise it disables the button and
 * runs the interactor's rename for the view's host and selected device on the io scheduler,
 * handling the outcome on the injected UI scheduler. Success closes the view; failure turns the
 * button on again and shows the failure text on the input. The title and icon getters read the
 * host's stored name and icon through the interactor.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Renames a device: an empty name is refused at the input; else the router takes the name, the
 * phone keeps name and icon, and the screen closes.
 */
public final class RenameDevicePresenter extends BasePresenter<RenameDeviceContract.View, Object, RenameDeviceInteractor>
        implements RenameDeviceContract.Presenter {

    /**
     * The scheduler the rename's outcome is handled on, so the view is only touched there.
     */
    private final Scheduler uiScheduler;

    public RenameDevicePresenter(RenameDeviceContract.View view, RenameDeviceInteractor interactor, Scheduler uiScheduler) {
        super(view, null, interactor);
        this.uiScheduler = uiScheduler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.getSubmitButton().setOnClickListener(v -> onRenameClicked());
    }

    private void onRenameClicked() {
        Host host = mView.getHost();
        // A null name counts as empty, and trimming turns "   " into "", so a name of only spaces
        // gets the required-name error.
        String name = mView.getDeviceName() == null ? "" : mView.getDeviceName().trim();
        // Without a host there is nothing to rename, so the click is dropped with no error shown.
        if (host == null) {
            return;
        }
        if (name.isEmpty()) {
            mView.getNameInput().setError(mView.getViewContext().getString(R.string.homegateway__devices__device_settings__rename_device__name_required));
            return;
        }
        mView.getNameInput().setError(null);
        // Turning the button off before subscribing stops a second tap from starting a parallel
        // rename; only the error path turns it back on, because success closes the screen.
        mView.getSubmitButton().setEnabled(false);
        mCompositeDisposable.add(mInteractor.rename(host, name, mView.getSelectedDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(uiScheduler)
                .subscribe(renamed -> mView.close(), error -> {
                    mView.getSubmitButton().setEnabled(true);
                    mView.getNameInput().setError(mView.getViewContext().getString(R.string.homegateway__devices__device_settings__rename_device__failed));
                }));
    }

    @Override
    public int getDeviceId() {
        Host host = mView.getHost();
        return host == null ? 0 : mInteractor.getDeviceIcon(host);
    }

    @Override
    public String getTitle() {
        Host host = mView.getHost();
        return host == null ? null : mInteractor.getDeviceName(host);
    }

    @Override
    public String getSubtitle() {
        return mInteractor.getModelName();
    }
}
