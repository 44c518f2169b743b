package app.core;

import com.meldalio.oneapp.homegatewayinterface.data.entity.FrequencyBand;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Radio;

import java.util.ArrayList;
import java.util.List;

/**
 * The router's radios as the channel screen last read them, and the order the band screens take
 * them in (2.4 GHz, then 5 GHz).
 */
public final class BandRepository {

    private final List<Radio> radios = new ArrayList<>();

    public synchronized void setRadios(List<Radio> radios) {
        this.radios.clear();
        this.radios.addAll(radios);
    }

    public synchronized Radio radioFor(FrequencyBand band) {
        for (Radio radio : radios) {
            if (radio.getFrequencyBand() == band) {
                return radio;
            }
        }
        return null;
    }

    /** The band after the given one that the router has a radio for; null after the last. */
    public FrequencyBand nextBand(FrequencyBand band) {
        if (band == FrequencyBand.BAND_2_4 && radioFor(FrequencyBand.BAND_5) != null) {
            return FrequencyBand.BAND_5;
        }
        return null;
    }

    /** The first band the router has a radio for. */
    public FrequencyBand firstBand() {
        return radioFor(FrequencyBand.BAND_2_4) != null ? FrequencyBand.BAND_2_4 : radioFor(FrequencyBand.BAND_5) != null ? FrequencyBand.BAND_5 : null;
    }
}
