package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The service area's data source: the signed-in user's profile (its manageable assets and bundles)
 * and the user's services (the IService list: the products of GET manageServices/productList), both
 * read through the service area's repository and kept here, so a later read returns what the last
 * load stored. One instance per repository: {@link AddonsRepository#getDataSource()}.
 */
public class DataSource {

    private final AddonsRepository repository;

    /** The profile's states: LOADING, SUCCESS with the user's first profile, ERROR. The last one is replayed. */
    public final Subject<StreamData<Profile>> profileSubject = BehaviorSubject.<StreamData<Profile>>create().toSerialized();
    /** The same stream under the names other screens read it by. */
    public final Subject<StreamData<Profile>> profileUpdates = profileSubject;
    public final Subject<StreamData<Profile>> profileStream = profileSubject;
    public final Subject<StreamData<Profile>> source = profileSubject;
    public final Subject<StreamData<Profile>> profileSource = profileSubject;
    /** Loading status events of the profile (not replayed). */
    public final Subject<StreamData<Profile>> profileStatusSubject = PublishSubject.<StreamData<Profile>>create().toSerialized();

    /** The services' states: LOADING, SUCCESS with the user's services, ERROR. The last one is replayed. */
    public final Subject<StreamData<List<IService>>> servicesSubject = BehaviorSubject.<StreamData<List<IService>>>create().toSerialized();

    /** The Juvo points history's pages (smaller area): LOADING, SUCCESS with the page, ERROR; the meta is the page number. */
    public final Subject<com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta<com.meldalio.oneapp.service.data.entities.juvohistory.JuvoHistory, Integer>> historyStream =
            PublishSubject.<com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta<com.meldalio.oneapp.service.data.entities.juvohistory.JuvoHistory, Integer>>create().toSerialized();

    private final AtomicBoolean profileLoading = new AtomicBoolean();
    private final AtomicBoolean servicesLoading = new AtomicBoolean();
    private volatile Profile profile;
    private volatile List<IService> services;

    public DataSource(AddonsRepository repository) {
        this.repository = repository;
    }

    /** The profile of the last load, or null before one succeeded. */
    public Profile getProfile() {
        return profile;
    }

    /**
     * Loads the profile again (unless a load is running), publishing LOADING and then the result
     * on {@link #profileSubject}; with force the services are loaded again too.
     */
    public void refresh(boolean force) {
        loadProfile();
        if (force || services != null) {
            loadServices();
        }
    }

    /** Starts a profile load; its states arrive on {@link #profileSubject}. Returns no items itself. */
    public Observable<StreamData<Profile>> loadProfile() {
        if (profileLoading.compareAndSet(false, true)) {
            profileStatusSubject.onNext(StreamData.loading());
            repository.getProfiles()
                    .subscribeOn(Schedulers.io())
                    .subscribe(profiles -> {
                        profile = profiles.isEmpty() ? null : profiles.get(0);
                        profileLoading.set(false);
                        StreamData<Profile> data = StreamData.just(profile);
                        profileSubject.onNext(data);
                        profileStatusSubject.onNext(data);
                    }, error -> {
                        profileLoading.set(false);
                        StreamData<Profile> data = StreamData.error(error);
                        profileSubject.onNext(data);
                        profileStatusSubject.onNext(data);
                    });
        }
        return Observable.empty();
    }

    /**
     * The user's services: the list of the last load, else loaded now (an error ends the Single).
     */
    public Single<List<IService>> getServices(boolean forceRefresh) {
        List<IService> known = services;
        if (known != null && !forceRefresh) {
            return Single.just(known);
        }
        return repository.getProducts().map(products -> {
            List<IService> list = Collections.unmodifiableList(new ArrayList<IService>(products));
            services = list;
            servicesSubject.onNext(StreamData.just(list));
            return list;
        });
    }

    /**
     * The services' states, the last one first; the first subscriber starts a load when nothing is
     * loaded yet.
     */
    public Observable<StreamData<List<IService>>> getServicesStream() {
        if (services == null) {
            loadServices();
        }
        return servicesSubject;
    }

    /** Loads the services again (unless a load is running); the states arrive on the services stream. */
    public void loadServices() {
        if (servicesLoading.compareAndSet(false, true)) {
            servicesSubject.onNext(StreamData.loading());
            getServices(true)
                    .subscribeOn(Schedulers.io())
                    .subscribe(list -> servicesLoading.set(false), error -> {
                        servicesLoading.set(false);
                        servicesSubject.onNext(StreamData.error(error));
                    });
        }
    }

    /** The number of the user's services. */
    public Observable<Integer> getServicesCount() {
        return getServices(false).map(List::size).toObservable();
    }
}
