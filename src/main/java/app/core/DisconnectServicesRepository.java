package app.core;

import io.reactivex.Completable;

/**
 * Removes services from a profile, made with the environment and response handler of the service
 * area's client.
 */
public class DisconnectServicesRepository extends ApiClient<ManageServicesApi> {

    public DisconnectServicesRepository(ApiClient<?> serviceRepository) {
        super(serviceRepository.mEnvironment, serviceRepository.responseHandler, serviceRepository.mEnvironment.getBaseUrl(), ManageServicesApi.class);
    }

    public Completable disconnect(String profileId, String serviceId) {
        return apiInterface.deleteManageableAsset(profileId, serviceId);
    }
}
