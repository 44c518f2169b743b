package app.core;

import com.meldalio.oneapp.service.api.request.RenameServiceRequest;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;

import java.util.NoSuchElementException;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Reads a service of the signed-in user's profiles and stores its new name on the profile that
 * holds it.
 */
public class RenameServiceRepository {

    private final AddonsRepository serviceApi;
    private final LanguageService resources;
    /** The profile that holds the service last read. */
    private String profileId;

    public RenameServiceRepository(AddonsRepository serviceApi, LanguageService resources) {
        this.serviceApi = serviceApi;
        this.resources = resources;
    }

    /** The service of that id, read anew with the profiles; an error when no profile holds it. */
    public Single<ManageableAsset> getService(String serviceId) {
        return serviceApi.getProfiles().map(profiles -> {
            for (Profile profile : profiles) {
                if (profile.getManageableAssets() != null) {
                    for (ManageableAsset asset : profile.getManageableAssets()) {
                        if (asset.getId().equals(serviceId)) {
                            profileId = profile.getId();
                            return asset;
                        }
                    }
                }
            }
            throw new NoSuchElementException(serviceId);
        });
    }

    public Completable rename(String serviceId, String name) {
        return serviceApi.apiInterface.renameService(new RenameServiceRequest(name), profileId, serviceId);
    }

    public CharSequence getText(int id) {
        return resources.getText(id);
    }
}
