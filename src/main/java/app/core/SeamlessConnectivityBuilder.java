package app.core;

import com.meldalio.oneapp.seamlessconnectivity.data.SeamlessConnectivityAnalytics;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** What the feature's screens build their presenters from: the CMS settings, the feature's state, analytics, schedulers. */
public class SeamlessConnectivityBuilder implements SeamlessConnectivityBuilderHolder {
    public final ProvidesSeamlessConnectivitySettings component;
    public final SeamlessConnectivityData data;
    public final SeamlessConnectivityAnalytics analytics;
    public final Scheduler ioScheduler = Schedulers.io();
    public final Scheduler mainScheduler = AndroidSchedulers.mainThread();

    public SeamlessConnectivityBuilder(ProvidesSeamlessConnectivitySettings component, SeamlessConnectivityData data,
                                       SeamlessConnectivityAnalytics analytics) {
        this.component = component;
        this.data = data;
        this.analytics = analytics;
    }
}
