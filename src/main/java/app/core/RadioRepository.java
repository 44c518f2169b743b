package app.core;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.homegatewayinterface.data.entity.FrequencyBand;

import java.util.ArrayList;

/**
 * The channels set band by band in one pass through the band screens, for the success screen.
 */
public final class RadioRepository {

    private final ArrayList<Pair<FrequencyBand, Integer>> changes = new ArrayList<>();

    public synchronized void clear() {
        changes.clear();
    }

    public synchronized void add(FrequencyBand band, int channel) {
        changes.add(new Pair<>(band, channel));
    }

    public synchronized ArrayList<Pair<FrequencyBand, Integer>> changes() {
        return new ArrayList<>(changes);
    }
}
