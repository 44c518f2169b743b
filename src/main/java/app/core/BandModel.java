package app.core;

import com.meldalio.oneapp.homegatewayinterface.data.entity.FrequencyBand;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Radio;

/**
 * One band of the band screen: its radio and the channel chosen for it (0: the router chooses).
 */
public final class BandModel {

    private final Radio radio;
    private final FrequencyBand frequencyBand;
    private int channel;

    public BandModel(Radio radio, FrequencyBand frequencyBand) {
        this.radio = radio;
        this.frequencyBand = frequencyBand != null ? frequencyBand : radio == null ? FrequencyBand.NONE : radio.getFrequencyBand();
    }

    public Radio getRadio() {
        return radio;
    }

    public FrequencyBand getFrequencyBand() {
        return frequencyBand;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
