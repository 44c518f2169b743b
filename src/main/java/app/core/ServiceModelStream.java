/*
 * Turns the repository's profile read into the two observables of the service model stream
 * interface: a plain list of the manageable assets, and a status stream of the profile. Both look
 * only at the first profile the repository returns.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The stream of the customer's services: the manageable assets of the first profile that the
 * service area's repository reads.
 */
public class ServiceModelStream implements IServiceModelStream {

    private final AddonsRepository repository;

    public ServiceModelStream(AddonsRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<List<IManageableAsset>> getManageableAssetsFromLastRememberedProfile() {
        // A missing profile and a null asset list both give a fresh, empty list, so subscribers
        // never receive null.
        return repository.getProfiles().map(profiles -> {
            List<IManageableAsset> assets = new ArrayList<>();
            if (!profiles.isEmpty() && profiles.get(0).getManageableAssets() != null) {
                assets.addAll(profiles.get(0).getManageableAssets());
            }
            return assets;
        }).toObservable();
    }

    @Override
    public Observable<com.meldalio.oneapp.coreinterface.data.StreamData<com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile>> getIProfileStream() {
        // Emits loading first, then the first profile wrapped as data. Any failure becomes an
        // error item instead of an error signal. An empty profile list makes get(0) throw inside
        // map, and onErrorReturn turns that into such an error item.
        return repository.getProfiles().toObservable()
                .map(profiles -> com.meldalio.oneapp.coreinterface.data.StreamData.<com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile>just(profiles.get(0)))
                .onErrorReturn(com.meldalio.oneapp.coreinterface.data.StreamData::error)
                .startWith(com.meldalio.oneapp.coreinterface.data.StreamData.loading());
    }
}
