/*
 * Wraps ChannelScanner for one radio: startScan asks the Wi-Fi service for a new scan, while
 * noiseSamples and recommendedChannel each read the latest scan results again, so they reflect
 * whichever scan finished last. Channels come from the radio's possible-channel strings, and any
 * band other than BAND_5 is treated as 2.4 GHz.
 */
package app.core;

import android.content.Context;
import android.net.wifi.ScanResult;

import com.meldalio.oneapp.homegatewayinterface.data.entity.FrequencyBand;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Radio;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel screen's scans of the networks around: the noise of each channel the radio may use,
 * and the least crowded one.
 */
public final class ChannelInterferenceRepository {

    public final Context context;

    public ChannelInterferenceRepository(Context context, HomeGatewayComponents components) {
        this.context = context;
    }

    public boolean startScan() {
        return ChannelScanner.startScan(context);
    }

    public List<NoiseSample> noiseSamples(Radio radio) {
        List<ScanResult> results = ChannelScanner.results(context);
        List<NoiseSample> samples = new ArrayList<>();
        for (int channel : channels(radio)) {
            // Every band except BAND_5 passes true, so on 2.4 GHz a network within two channels
            // counts. For example, for channel 6, networks on 4 and 9 give a count of 1, because 4
            // is two channels away and 9 is three.
            samples.add(new NoiseSample(channel, ChannelScanner.networksOn(radio.getFrequencyBand() != FrequencyBand.BAND_5, channel, results)));
        }
        return samples;
    }

    public int recommendedChannel(Radio radio) {
        return ChannelScanner.bestChannel(radio, ChannelScanner.results(context));
    }

    /**
     * Each entry is trimmed before parsing, so " 11" gives 11. A null list gives an empty result,
     * and duplicates are kept in their order.
     */
    public static List<Integer> channels(Radio radio) {
        List<Integer> channels = new ArrayList<>();
        List<String> possibles = radio.getPossibleChannelList();
        for (String possible : possibles == null ? new ArrayList<String>() : possibles) {
            try {
                channels.add(Integer.parseInt(possible.trim()));
            } catch (NumberFormatException e) {
                // not a channel number; skipped
            }
        }
        return channels;
    }
}
