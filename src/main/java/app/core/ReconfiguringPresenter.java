package app.core;

import android.app.Activity;

import com.meldalio.oneapp.hgwcore.error.WifiNotConnectedException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Waits until the phone is back on the network it was on when the screen opened, then returns to
 * the router overview; a phone that does not come back goes to the router's error screen. Back
 * returns to the overview at once.
 */
public final class ReconfiguringPresenter extends BasePresenter<ReconfiguringContract.View, Object, Object>
        implements ReconfiguringContract.Presenter {

    private final ReconfiguringViewDependencies dependencies;

    public ReconfiguringPresenter(ReconfiguringContract.View view, ReconfiguringViewDependencies dependencies) {
        super(view, null, null);
        this.dependencies = dependencies;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String network = dependencies.components.wifiManager.fetchSSID();
        Observable<Boolean> back = network == null ? Observable.just(true)
                : dependencies.components.wifiManager.connectWifiViaSSID(network);
        mCompositeDisposable.add(back.observeOn(AndroidSchedulers.mainThread()).subscribe(connected -> {
            if (connected) {
                toOverview();
            } else {
                dependencies.components.errorHandler.handle(dependencies.context, new WifiNotConnectedException(network));
            }
        }, error -> dependencies.components.errorHandler.handle(dependencies.context, error)));
    }

    @Override
    public void onBackClicked() {
        mCompositeDisposable.clear();
        toOverview();
    }

    private void toOverview() {
        dependencies.context.startActivity(dependencies.components.provideHomeGatewayIntent(dependencies.context, false));
        if (dependencies.context instanceof Activity) {
            ((Activity) dependencies.context).finish();
        }
    }
}
