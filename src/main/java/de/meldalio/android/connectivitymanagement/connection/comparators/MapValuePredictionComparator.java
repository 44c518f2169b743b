/*
 * Compares keys by the PredictionEntry each key maps to, passing the two entries to a
 * PredictionComparator built from the given repository. Every compared key must map to a present
 * Optional.
 */
package de.meldalio.android.connectivitymanagement.connection.comparators;

import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;

import java.util.Comparator;
import java.util.Map;

import com.google.common.base.Optional;

public class MapValuePredictionComparator<K> implements Comparator<K> {

    private Map<K, Optional<PredictionEntry>> map;
    private PredictionComparator comparator;

    public MapValuePredictionComparator(Map<K, Optional<PredictionEntry>> map, CentralRepository centralRepository) {
        this.map = map;
        this.comparator = new PredictionComparator(centralRepository);
    }

    @Override
    public int compare(K lhs, K rhs) {
        // A missing key makes map.get return null and throw NullPointerException, and an absent
        // Optional throws IllegalStateException. Sorting must therefore only touch keys with a
        // present entry.
        PredictionEntry lhsSubject = map.get(lhs).get();
        PredictionEntry rhsSubject = map.get(rhs).get();

        return comparator.compare(lhsSubject, rhsSubject);
    }
}
