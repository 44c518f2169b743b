/*
 * Handles a successful service-discovery response from ServicePinVerifier: it ends the owning
 * presenter's progress state first, then passes the response on to that presenter.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;

final class DiscoverServicesConsumer implements Consumer<DiscoverServicesResponse> {

    private final ServicePinVerifier verifier;

    public DiscoverServicesConsumer(ServicePinVerifier verifier) {
        this.verifier = verifier;
    }

    @Override
    public final void accept(DiscoverServicesResponse response) {
        verifier.mPresenter.hideProgress();
        verifier.mPresenter.onServicesDiscovered(response);
    }
}
