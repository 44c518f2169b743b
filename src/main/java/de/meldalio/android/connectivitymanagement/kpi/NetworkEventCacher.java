/*
 * Keeps a two-slot history of network connections in the app-private SharedPreferences file,
 * storing the current and previous CachedNetworkEvents as JSON strings. Each incoming Connectivity
 * is routed by its state. A connect moves the stored current entry into the previous slot and
 * writes a fresh current entry. A disconnect amends the stored current entry with the disconnect
 * event and leaves the previous slot alone. Either path may attach a reason from a triggered event
 * held in the CentralRepository, clears that event afterwards, and returns the pair (current,
 * previous).
 */
package de.meldalio.android.connectivitymanagement.kpi;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.util.Pair;

import de.meldalio.android.connectivitymanagement.models.Connectivity;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.utils.JsonUtils;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;

import app.core.Logger;

public class NetworkEventCacher {
    private static final String PREF_NAME = "ConnectionState";
    private static final String PREVIOUS_NETWORK_KEY = "previousNetwork";
    private static final String CURRENT_NETWORK_KEY = "currentNetwork";

    private final JsonUtils jsonUtils = new JsonUtils();

    /**
     * Holds both slots; writes go through apply(), which updates the in-memory map at once, so a
     * read straight after a write on this object already sees the new value.
     */
    private final SharedPreferences connectionStatePreference;

    private final CentralRepository repository;

    NetworkEventCacher(Context context, CentralRepository repository) {
        connectionStatePreference = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        this.repository = repository;
    }

    /**
     * Dispatches on connectivityInfo.state(); any other state, such as CONNECTING, throws before
     * any preference or repository state is touched. The returned pair has first = current entry,
     * second = previous entry.
     */
    public Pair<CachedNetworkEvents, CachedNetworkEvents> cacheNetworkEvent(Connectivity connectivityInfo) throws IllegalArgumentException {
        final Pair<CachedNetworkEvents, CachedNetworkEvents> pair;

        switch (connectivityInfo.state()) {
            case DISCONNECTED:
                pair = cacheDisconnectNetworkEvent(connectivityInfo);
                break;
            case CONNECTED:
                pair = cacheConnectNetworkEvent(connectivityInfo);
                break;
            default:
                throw new IllegalArgumentException("Only CONNECT and DISCONNECT events are accepted!");
        }

        Logger.tag("DevDebug").debug("Connectivity changed!\nCurrent network: %s\nPrevious network: %s ", pair.first, pair.second);

        return pair;
    }

    /**
     * Order matters here: the stored current entry is read and saved as previous before the new
     * current entry is written; swapping the steps would leave both slots holding the new
     * connection.
     */
    private Pair<CachedNetworkEvents, CachedNetworkEvents> cacheConnectNetworkEvent(Connectivity connectivityInfo) {
        CachedNetworkEvents previousCachedEvents = getCurrentNetworkConnection();
        setPreviousNetwork(previousCachedEvents);

        CachedNetworkEvents.Builder builder = CachedNetworkEvents.newBuilder()
                .connectEvent(connectivityInfo);

        // The triggered reason is attached only for a Wi-Fi connection whose SSID matches the
        // triggered event's SSID as judged by SsidUtil; otherwise the builder keeps its default
        // reason.
        if (repository.getConnectTriggeredEvent() != null
                && connectivityInfo.type() == ConnectivityManager.TYPE_WIFI
                && SsidUtil.isSsidEqual(connectivityInfo.ssid(), repository.getConnectTriggeredEvent().getSsid())) {
            builder.connectReason(repository.getConnectTriggeredEvent().getConnectionReason());
        }

        CachedNetworkEvents currentCachedEvents = builder.build();
        setCurrentNetwork(currentCachedEvents);

        // Reset the triggered event once it has been consumed
        repository.setConnectTriggeredEvent(null);

        // Returns the new entry together with the one it displaced.
        return Pair.create(currentCachedEvents, previousCachedEvents);
    }

    /**
     * Builds on the stored current entry, so its connect event and connect reason are carried over
     * and only the disconnect event and disconnect reason are added.
     */
    private Pair<CachedNetworkEvents, CachedNetworkEvents> cacheDisconnectNetworkEvent(Connectivity connectivityInfo) {
        CachedNetworkEvents previousCachedEvents = getCurrentNetworkConnection();

        CachedNetworkEvents.Builder builder = CachedNetworkEvents.newBuilder(previousCachedEvents)
                .disconnectEvent(connectivityInfo);

        // Check if there is an application trigger during this loss of connection
        if (repository.getDisconnectTriggeredEvent() != null
                && previousCachedEvents.getConnectEvent().type() == ConnectivityManager.TYPE_WIFI
                && SsidUtil.isSsidEqual(previousCachedEvents.getConnectEvent().ssid(), repository.getDisconnectTriggeredEvent().getSsid())) {
            // A disconnect trigger counts only if the connection being lost was Wi-Fi and its SSID
            // matches the trigger's SSID.
            builder.disconnectReason(repository.getDisconnectTriggeredEvent().getConnectionReason());
        } else {
            // Without a matching trigger the reason already stored on the entry is kept, so a
            // second disconnect event does not wipe it.
            builder.disconnectReason(previousCachedEvents.getDisconnectReason());
        }

        CachedNetworkEvents currentCachedEvents = builder.build();
        setCurrentNetwork(currentCachedEvents);

        // Reset the triggered event once it has been consumed
        repository.setDisconnectTriggeredEvent(null);

        // The previous slot is read back unchanged, since this path never writes it.
        return Pair.create(currentCachedEvents, getPreviousNetworkConnection());
    }

    /**
     * A missing key, as on first use, yields a newly built empty entry instead of null.
     */
    private CachedNetworkEvents getPreviousNetworkConnection() {

        String previousEvent = connectionStatePreference.getString(PREVIOUS_NETWORK_KEY, null);

        if (previousEvent != null) {
            return jsonUtils.fromJson(previousEvent, CachedNetworkEvents.class);
        } else {
            return CachedNetworkEvents.newBuilder().build();
        }
    }

    /**
     * Overwrites any earlier value under the key with the JSON form from JsonUtils.
     */
    private void setPreviousNetwork(CachedNetworkEvents event) {
        connectionStatePreference.edit()
                .putString(PREVIOUS_NETWORK_KEY, jsonUtils.toJson(event))
                .apply();
    }

    /**
     * Like the previous-slot reader, a missing key yields a newly built empty entry.
     */
    private CachedNetworkEvents getCurrentNetworkConnection() {
        String currentEvent = connectionStatePreference.getString(CURRENT_NETWORK_KEY, null);

        if (currentEvent != null) {
            return jsonUtils.fromJson(currentEvent, CachedNetworkEvents.class);
        } else {
            return CachedNetworkEvents.newBuilder().build();
        }
    }

    private void setCurrentNetwork(CachedNetworkEvents event) {
        connectionStatePreference.edit()
                .putString(CURRENT_NETWORK_KEY, jsonUtils.toJson(event))
                .apply();
    }
}
