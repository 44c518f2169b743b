/*
 * Supplies the profile for the dashboard's service card. It serves the last value of a shared
 * BehaviorSubject unless a refresh is forced or the subject is empty. Otherwise it fetches the
 * profiles on the io scheduler, takes the first and pushes it into the subject, so later
 * non-forced loads return it at once.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.profile.Profile;

import java.util.NoSuchElementException;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The profile that the dashboard's service card shows: the one read last, unless a refresh is
 * asked for or none was read yet.
 */
public class PrimaryServiceModel {

    private final AddonsRepository serviceApi;
    private final BehaviorSubject<Profile> serviceCache;

    public PrimaryServiceModel(AddonsRepository serviceApi, BehaviorSubject<Profile> serviceCache) {
        this.serviceApi = serviceApi;
        this.serviceCache = serviceCache;
    }

    public Single<Profile> load(PrimaryServiceData.Params params) {
        if (!params.forceRefresh && serviceCache.hasValue()) {
            return Single.just(serviceCache.getValue());
        }
        return serviceApi.getProfiles()
                .subscribeOn(Schedulers.io())
                .map(profiles -> {
                    // An empty list fails the Single with NoSuchElementException, and nothing is
                    // cached.
                    if (profiles.isEmpty()) {
                        throw new NoSuchElementException("no profile");
                    }
                    return profiles.get(0);
                })
                .doOnSuccess(serviceCache::onNext);
    }
}
