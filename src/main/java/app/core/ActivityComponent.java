package app.core;

import com.meldalio.oneapp.service.data.entities.profile.Profile;

import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The service area's objects that its views take from the injected builder holder: the service
 * requests, the last profile read, the scheduler of the results and the error handler.
 */
public class ActivityComponent implements BuilderHolder {

    public final AddonsRepository serviceApi;
    public final BehaviorSubject<Profile> serviceCache = BehaviorSubject.create();
    public final Scheduler scheduler;
    public final Consumer<Throwable> errorHandler;
    /** The analytics tracker of the screens that report their steps (smaller area). */
    public AnalyticsTracker analytics;
    /** The service requests of the smaller service screens (smaller area). */
    public SmallerServiceRepository dataService;
    /** The scheduler on which the smaller service screens take their results (smaller area). */
    public Scheduler schedulerProvider;
    /** The router of the value-added setting screens (smaller area): opens pages and dials. */
    public MvpRouter router;

    public ActivityComponent(AddonsRepository serviceApi, Scheduler scheduler, Consumer<Throwable> errorHandler) {
        this.serviceApi = serviceApi;
        this.scheduler = scheduler;
        this.errorHandler = errorHandler;
    }
}
