package app.core;

import com.meldalio.oneapp.service.api.response.PukCodeResponse;

import io.reactivex.Single;

/**
 * Reads the PUK codes of a service's SIM card, made with the environment and response handler of
 * the service area's client.
 */
public class PukCodeRetrievalRepository extends ApiClient<ManageServicesApi> {

    public PukCodeRetrievalRepository(ApiClient<?> serviceApi) {
        super(serviceApi.mEnvironment, serviceApi.responseHandler, serviceApi.mEnvironment.getBaseUrl(), ManageServicesApi.class);
    }

    /** The PUK2 code for type 2, else the PUK code. */
    public Single<PukCodeResponse> getPukCode(int pukType, String serviceId, String simId) {
        return pukType == 2 ? apiInterface.getPuk2Code(serviceId, simId) : apiInterface.getPukCode(serviceId, simId);
    }
}
