/*
 * Answers the WISPr flow's login questions by looking the network up in the central repository
 * singleton, which is obtained once at construction.
 */
package de.meldalio.android.connectivitymanagement.wispr;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.models.ManagedNetwork;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;

/** The login settings the user keeps in the managed networks of the central repository. */
final class UserLoginSettings implements WisprLoginSettings {

    private final CentralRepository repository;

    UserLoginSettings(Context context) {
        this.repository = CentralRepository.getInstance(context);
    }

    @Override
    public boolean isAutoLoginEnabled(String plainSsid) {
        // An SSID with no managed network gives null here, which counts as auto-login disabled
        // instead of failing.
        ManagedNetwork network = repository.getManagedNetworkBySsid(plainSsid);
        return network != null && network.isAutoLogin();
    }

    @Override
    public boolean isNetworkManaged(String ssid) {
        // Passes the SSID through as given, quoted or plain, leaving any matching to the
        // repository.
        return repository.isManagedNetwork(ssid);
    }
}
