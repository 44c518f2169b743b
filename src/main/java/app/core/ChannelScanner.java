package app.core;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.meldalio.oneapp.homegatewayinterface.data.entity.FrequencyBand;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Radio;

import java.util.Collections;
import java.util.List;

/**
 * Picks a radio's channel from a scan of the networks around: the possible channel that the fewest
 * networks use or overlap (2.4 GHz channels overlap their two neighbours each side).
 */
public final class ChannelScanner {

    private ChannelScanner() {
    }

    public static boolean startScan(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi != null && wifi.startScan();
    }

    public static List<ScanResult> results(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> results = wifi == null ? null : wifi.getScanResults();
        return results == null ? Collections.<ScanResult>emptyList() : results;
    }

    static int channelOf(int frequency) {
        if (frequency == 2484) {
            return 14;
        }
        if (frequency >= 2412 && frequency < 2484) {
            return (frequency - 2407) / 5;
        }
        return frequency >= 5000 ? (frequency - 5000) / 5 : -1;
    }

    /** How many of the networks around use or overlap the channel. */
    public static int networksOn(boolean band24, int channel, List<ScanResult> results) {
        int count = 0;
        for (ScanResult result : results) {
            int used = channelOf(result.frequency);
            if (used > 0 && (band24 ? used <= 14 && Math.abs(used - channel) <= 2 : used > 14 && used == channel)) {
                count++;
            }
        }
        return count;
    }

    /** The best channel for the radio; 0 (the router's own choice) when it names no channels. */
    public static int bestChannel(Radio radio, List<ScanResult> results) {
        boolean band24 = radio.getFrequencyBand() != FrequencyBand.BAND_5;
        int best = 0;
        int fewest = Integer.MAX_VALUE;
        List<String> possibles = radio.getPossibleChannelList();
        if (possibles == null) {
            return best;
        }
        for (String possible : possibles) {
            int channel;
            try {
                channel = Integer.parseInt(possible.trim());
            } catch (NumberFormatException e) {
                continue;
            }
            int count = networksOn(band24, channel, results);
            if (count < fewest) {
                fewest = count;
                best = channel;
            }
        }
        return best;
    }
}
