package app.core;

import com.meldalio.oneapp.service.api.request.TvChangePinRequest;

import io.reactivex.Completable;

/**
 * The service requests of the smaller service screens (ManageServicesApi), made with the
 * environment and response handler of the service area's client.
 */
public class SmallerServiceRepository extends ApiClient<ManageServicesApi> {

    public SmallerServiceRepository(ApiClient<?> serviceApi) {
        super(serviceApi.mEnvironment, serviceApi.responseHandler, serviceApi.mEnvironment.getBaseUrl(), ManageServicesApi.class);
    }

    /** Sets the main PIN of a TV service. */
    public Completable changeTvPin(String serviceId, String pin) {
        return apiInterface.changeTvPin(serviceId, new TvChangePinRequest(pin));
    }
}
