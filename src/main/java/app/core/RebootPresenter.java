/*
 * Chains the reboot call, a one-second countdown and a reconnect check. The countdown starts only
 * when the reboot call completes, and the countdown's completion triggers the reconnect. A failure
 * in any step is passed to the error handler with the screen's context.
 */
package app.core;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Reboots the router in use; then counts down the seconds the router needs (GatewayConfig) and
 * opens the router overview once the phone is back on the network it was on. A failed call goes to
 * the router's error screen.
 */
public final class RebootPresenter extends BasePresenter<RebootContract.View, Object, RebootWifiPresenterFactory>
        implements RebootContract.Presenter {

    private final RebootViewDependencies dependencies;
    private final HgwErrorHandler errorHandler;
    private final GatewayConfig settings;
    private boolean rebooting;

    public RebootPresenter(RebootContract.View view, RebootWifiPresenterFactory gateway, RebootViewDependencies dependencies,
            HgwErrorHandler errorHandler, GatewayConfig settings) {
        super(view, null, gateway);
        this.dependencies = dependencies;
        this.errorHandler = errorHandler;
        this.settings = settings;
    }

    @Override
    public void onRebootClicked() {
        // Ignores further taps once a reboot has started; the flag is cleared only when the reboot
        // or the countdown fails.
        if (rebooting) {
            return;
        }
        rebooting = true;
        // Read before the reboot starts, so the name is the network in use at the time of the tap.
        final String network = dependencies.wifiHelper.fetchSSID();
        final int seconds = settings.getRebootSeconds();
        // intervalRange emits 0 to seconds inclusive, the first value at once. With 3 seconds the
        // view shows 3, 2, 1, 0, and then completion starts the reconnect.
        mCompositeDisposable.add(mInteractor.reboot()
                .andThen(Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> mView.showSecondsLeft((int) (seconds - tick)),
                        error -> {
                            rebooting = false;
                            errorHandler.handle(dependencies.context, error);
                        },
                        () -> backOnNetwork(network)));
    }

    private void backOnNetwork(String network) {
        // Without a known network name, the reconnect step counts as done.
        Observable<Boolean> back = network == null ? Observable.just(true) : dependencies.wifiHelper.connectWifiViaSSID(network);
        mCompositeDisposable.add(back.observeOn(AndroidSchedulers.mainThread()).subscribe(connected -> {
            // A false result is turned into an error for the handler instead of opening the
            // overview.
            if (!connected) {
                errorHandler.handle(dependencies.context, new IllegalStateException("Could not reconnect to " + network));
                return;
            }
            dependencies.context.startActivity(dependencies.builder.provideHomeGatewayIntent(dependencies.context, false));
            if (dependencies.context instanceof Activity) {
                ((Activity) dependencies.context).finish();
            }
        }, error -> errorHandler.handle(dependencies.context, error)));
    }
}
