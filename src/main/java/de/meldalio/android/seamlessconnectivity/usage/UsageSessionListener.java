package de.meldalio.android.seamlessconnectivity.usage;

import de.meldalio.android.connectivitymanagement.SessionListener;

/** Adds each Wi-Fi session the steering SDK finishes to the usage statistics. */
public class UsageSessionListener implements SessionListener {

    private final UsageStatisticsHolder holder;

    public UsageSessionListener(UsageStatisticsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSessionFinished(long sessionTimeSeconds, double volumeMegaBytes) {
        holder.addSession(sessionTimeSeconds, volumeMegaBytes);
    }
}
