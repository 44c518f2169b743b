/*
 * Sends a TV service's new PIN through the repository, subscribed on the IO scheduler, so callers
 * only choose where to observe.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.profile.Profile;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Sends a TV service's new main PIN.
 */
public class TvChangePinInteractor {

    private final SmallerServiceRepository dataService;
    private final BehaviorSubject<Profile> serviceCache;

    public TvChangePinInteractor(SmallerServiceRepository dataService, BehaviorSubject<Profile> serviceCache) {
        this.dataService = dataService;
        this.serviceCache = serviceCache;
    }

    /**
     * The repository call starts only when the returned Completable is subscribed, and then runs
     * on an IO thread.
     */
    public Completable changePin(String serviceId, String pin) {
        return dataService.changeTvPin(serviceId, pin).subscribeOn(Schedulers.io());
    }
}
