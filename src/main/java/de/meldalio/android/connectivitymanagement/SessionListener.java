package de.meldalio.android.connectivitymanagement;

/** Hears of each ended session on a managed network: its length (s) and volume (MB). */
public interface SessionListener {
    void onSessionFinished(long sessionTimeSeconds, double volumeMegaBytes);
}
