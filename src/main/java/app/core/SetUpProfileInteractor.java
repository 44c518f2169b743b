package app.core;

import com.meldalio.oneapp.service.data.entities.profile.Profile;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Sends the profile's login and password; without a profile id from the opener it takes the id of
 * the last profile read, or of the user's first profile.
 */
public class SetUpProfileInteractor {

    private final SmallerServiceRepository dataService;
    private final BehaviorSubject<Profile> serviceCache;

    public SetUpProfileInteractor(SmallerServiceRepository dataService, BehaviorSubject<Profile> serviceCache) {
        this.dataService = dataService;
        this.serviceCache = serviceCache;
    }

    public Completable setUpProfile(String profileId, String email, String username, String password) {
        Single<String> id = profileId != null ? Single.just(profileId)
                : serviceCache.hasValue() ? Single.just(serviceCache.getValue().getId())
                : dataService.getFirstProfileId();
        return id.flatMapCompletable(read -> dataService.setUpProfile(read, email, username, password))
                .subscribeOn(Schedulers.io());
    }
}
