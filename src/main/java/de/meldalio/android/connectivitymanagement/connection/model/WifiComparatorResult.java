/*
 * Immutable decision from comparing Wi-Fi options. It holds the action to take, the current
 * network's SSID and BSSID, the best candidate found (which may be null), and a flag to blacklist
 * the network in question. The flag is only stored here; callers act on it.
 */
package de.meldalio.android.connectivitymanagement.connection.model;

import com.google.common.base.MoreObjects;

public class WifiComparatorResult {
    public enum ConnectionAction {
        STAY_WITH_CURRENT_CONNECTION,
        SWITCH_TO_BEST_CANDIDATE,
        SWITCH_TO_MOBILE
    }

    /**
     * Must be non-null: toString calls action.name().
     */
    private final ConnectionAction action;
    private final String currentSsid;
    private final String currentBssid;
    //Nullable
    private final BestCandidateResult bestCandidateResult;
    private final boolean blacklistRespectiveWifi;

    public WifiComparatorResult(ConnectionAction action, String currentSsid, String currentBssid,
                                BestCandidateResult bestCandidateResult, boolean blacklistRespectiveWifi) {
        this.action = action;
        this.currentSsid = currentSsid;
        this.currentBssid = currentBssid;
        this.bestCandidateResult = bestCandidateResult;
        this.blacklistRespectiveWifi = blacklistRespectiveWifi;
    }

    public ConnectionAction getAction() {
        return action;
    }

    public String getCurrentSsid() {
        return currentSsid;
    }

    public BestCandidateResult getBestCandidateResult() {
        return bestCandidateResult;
    }

    public String getCurrentBssid() {
        return currentBssid;
    }

    public boolean blacklistRespectiveWifi() {
        return blacklistRespectiveWifi;
    }

    @Override
    public String toString() {
        // A non-null BestCandidateResult prints its wrapped ScanResult, which may be null for
        // none(). A null result prints null.
        return MoreObjects.toStringHelper(getClass().getSimpleName())
                .add("currentSsid", currentSsid)
                .add("bestCandidateSsid", bestCandidateResult != null ? bestCandidateResult.get() : null)
                .add("action", action.name())
                .add("blacklistRespectiveWifi", blacklistRespectiveWifi)
                .toString();
    }
}
