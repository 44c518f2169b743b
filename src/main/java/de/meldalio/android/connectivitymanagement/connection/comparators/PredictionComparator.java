package de.meldalio.android.connectivitymanagement.connection.comparators;

import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;

import java.util.Comparator;

/**
 * Orders predictions by quality, the worse first: by score, then confidence. A missing prediction,
 * or one whose score is at or below its network's disconnect threshold, ranks below any usable one.
 */
public class PredictionComparator implements Comparator<PredictionEntry> {

    private final CentralRepository centralRepository;

    public PredictionComparator(CentralRepository centralRepository) {
        this.centralRepository = centralRepository;
    }

    @Override
    public int compare(PredictionEntry first, PredictionEntry second) {
        boolean firstUsable = isUsable(first);
        boolean secondUsable = isUsable(second);
        if (!firstUsable || !secondUsable) {
            return Boolean.compare(firstUsable, secondUsable);
        }
        int byScore = Integer.compare(first.getScore(), second.getScore());
        return byScore != 0 ? byScore : Integer.compare(first.getConfidence(), second.getConfidence());
    }

    private boolean isUsable(PredictionEntry entry) {
        return entry != null && entry.getScore()
                > centralRepository.getPreferenceConfig(entry.getSsid()).getNetworkPredictionDisconnectThreshold();
    }
}
