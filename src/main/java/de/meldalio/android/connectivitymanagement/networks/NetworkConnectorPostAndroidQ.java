package de.meldalio.android.connectivitymanagement.networks;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.text.TextUtils;

import de.meldalio.android.connectivitymanagement.models.ManagedNetwork;
import de.meldalio.android.connectivitymanagement.wifi.WifiController;

import java.util.ArrayList;
import java.util.List;

import app.core.Logger;

/**
 * Uses the WifiNetworkSuggestion API instead of adding WifiConfiguration entries directly.
 */
@TargetApi(Build.VERSION_CODES.Q)
public class NetworkConnectorPostAndroidQ extends WifiController {

    private final CentralRepository centralRepository;

    public NetworkConnectorPostAndroidQ(final Context context) {
        super(context);
        this.centralRepository = CentralRepository.getInstance(context);
    }

    @Override
    public boolean connect(final String ssid, final String bssid, final String passphrase, final String capabilities) {
        Logger.tag("DevDebug").debug("connect() AndroidQ");
        boolean connectionResult;
        // Only the SSID is used. bssid, passphrase and capabilities are ignored, and any
        // passphrase comes from the stored ManagedNetwork.
        final ManagedNetwork managedNetwork = centralRepository.getManagedNetworkBySsid(ssid);
        final List<ManagedNetwork> previousNetworkSuggestions = centralRepository.getManagedNetworks();
        // Writing back the list just read persists the default list when nothing was stored yet,
        // because list() returns the defaults without saving them.
        centralRepository.updateManagedNetworks(previousNetworkSuggestions);
        connectionResult = managedNetwork != null && addNetworkSuggestion(createSuggestionList(managedNetwork));
        return connectionResult;
    }

    @Override
    public boolean disconnect() {
        Logger.tag("DevDebug").debug("Disconnect not available for Android Q.");
        // Removes the suggestion for the current SSID but always reports false.
        removeNetwork(getCurrentConnectionSsid());
        return false;
    }

    @Override
    public boolean removeNetwork(String ssid) {
        Logger.tag("DevDebug").debug("Remove Network not available for Android Q.");
        boolean result = false;
        // A null or empty SSID, or an SSID that is not managed, leaves the result false.
        if(!TextUtils.isEmpty(ssid)) {
            int status;
            final ManagedNetwork managedNetwork = centralRepository.getManagedNetworkBySsid(ssid);
            // Only managed networks have been added as suggestions
            if (managedNetwork != null) {
                // The suggestion is rebuilt through createSuggestionList, so add and remove use
                // the same fields.
                final List<WifiNetworkSuggestion> suggestionsList = createSuggestionList(managedNetwork);
                status = wifiManager.removeNetworkSuggestions(suggestionsList);
                result = (status == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS);
            }

        }
        Logger.tag("DevDebug").debug("Suggestion removed from network suggestions list - status[%s]", result);
        return result;
    }

    /**
     * Add or update/overwrite a Network suggestion.
     * @param suggestionsList {@link WifiNetworkSuggestion}
     * @return true if the operation succeeded, false otherwise
     */
    @SuppressLint("MissingPermission")
    private boolean addNetworkSuggestion(final List<WifiNetworkSuggestion> suggestionsList) {
        Logger.tag("DevDebug").debug("connectAndroidQ(): suggestionsList = [%s]", suggestionsList);

        int addSuggestionStatus;
        boolean addSuggestionSuccess;

        /*
         * All added suggestions for the calling app stay in Android OS memory.
         * So if for any reason the suggestion was already added, we need to remove it first
         * and then add it again.
         * This way, we can modify networks suggestions without having to remove them manually.
         */
        addSuggestionStatus = wifiManager.addNetworkSuggestions(suggestionsList);
        // Retries once: on any non-success status, the suggestions are removed and added again.
        // The second status is final.
        if (addSuggestionStatus != WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS) {
            wifiManager.removeNetworkSuggestions(suggestionsList);
            addSuggestionStatus = wifiManager.addNetworkSuggestions(suggestionsList);
        }

        Logger.tag("DevDebug").debug("connectAndroidQ(): network suggestions update status [%s]", addSuggestionStatus);

        addSuggestionSuccess = (addSuggestionStatus == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS);

        return addSuggestionSuccess;
    }

    /**
     * Creates a {@link WifiNetworkSuggestion} list for the given managed network.
     * <p>
     * The suggestion binds the SSID and the WPA2 passphrase (if exists)
     * and requires app interaction.
     *
     * @param managedNetwork {@link ManagedNetwork} object
     * @return {@link List<WifiNetworkSuggestion>}
     */
    private List<WifiNetworkSuggestion> createSuggestionList(final ManagedNetwork managedNetwork) {
        final List<WifiNetworkSuggestion> suggestionsList = new ArrayList<>();
        // No BSSID is set, so the suggestion matches the SSID alone. App interaction is required
        // for the connection.
        final WifiNetworkSuggestion.Builder builder = new WifiNetworkSuggestion.Builder()
                .setSsid(managedNetwork.getSsid())
                .setIsAppInteractionRequired(true);
        // Without a passphrase, the suggestion is built without any security settings.
        if (managedNetwork.getWpa2Passphrase() != null) {
            builder.setWpa2Passphrase(managedNetwork.getWpa2Passphrase());
        }

        //Add the build suggestion to the list of suggestions
        suggestionsList.add(builder.build());
        return suggestionsList;
    }
}
