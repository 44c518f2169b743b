/*
 * Drives the router rename screen. onCreate wires the rename button, and a click checks the
 * trimmed name, then runs the interactor's rename on the io scheduler and handles the outcome on
 * the Android main thread. Success tracks an analytics event when a tracker was given, shows the
 * confirmation with the new name and finishes with a result. Failure turns the button on again and
 * puts the error's message on the input. The toolbar getters read the stored name for a serial
 * from the same name service the interactor writes through.
 */
package app.core;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Renames the router in use: an empty name is refused at the input; else the name is kept for the
 * router, confirmed and the screen closes with RESULT_OK.
 */
public final class RenameGatewayPresenter extends BasePresenter<RenameGatewayContract.View, HgwNavigator, RenameGatewayInteractor>
        implements RenameGatewayContract.Presenter {

    private final GatewayNameService names;
    private final AnalyticsTracker analytics;

    public RenameGatewayPresenter(RenameGatewayContract.View view, RenameGatewayInteractor interactor, GatewayNameService names,
            HgwNavigator navigator, AnalyticsTracker analytics) {
        super(view, navigator, interactor);
        this.names = names;
        this.analytics = analytics;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.getRenameButton().setOnClickListener(v -> onRenameClicked());
    }

    private void onRenameClicked() {
        String name = mView.getNewName() == null ? "" : mView.getNewName().trim();
        if (name.isEmpty()) {
            mView.getNameInput().setError(mView.getViewContext().getString(R.string.homegateway__settings__rename_gateway__name_required));
            return;
        }
        mView.getNameInput().setError(null);
        mView.getRenameButton().setEnabled(false);
        mCompositeDisposable.add(mInteractor.rename(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The tracker is optional; a null tracker skips tracking, but the confirmation
                    // and the finish still happen.
                    if (analytics != null) {
                        analytics.track("homegateway_rename_gateway");
                    }
                    mView.showName(mView.getViewContext().getString(R.string.homegateway__settings__rename_gateway__renamed, name));
                    mView.finishWithResult();
                }, error -> {
                    mView.getRenameButton().setEnabled(true);
                    // The throwable's own message is shown here, not a fixed string as for the
                    // empty name.
                    mView.getNameInput().setError(error.getMessage());
                }));
    }

    @Override
    public String getToolbarTitle() {
        return mView.getViewContext().getString(R.string.homegateway__settings__rename_gateway__title);
    }

    @Override
    public String getToolbarSubtitle(String deviceSerial) {
        String name = names.getName(deviceSerial);
        // Falls back to the view's model name when no name is stored for this serial.
        return name != null ? name : mView.getModelName();
    }

    @Override
    public int getToolbarIcon(String deviceSerial) {
        // The serial is not consulted, so every router gets the same icon.
        return R.drawable.ic_hgw_router;
    }
}
