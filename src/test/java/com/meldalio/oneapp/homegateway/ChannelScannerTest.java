package com.meldalio.oneapp.homegateway;

import android.net.wifi.ScanResult;

import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Radio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.core.ChannelInterferenceRepository;
import app.core.ChannelScanner;

import static org.junit.Assert.assertEquals;

/**
 * The automatic channel choice: the possible channel that the fewest networks around use; on
 * 2.4 GHz a network also crowds the two channels each side of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelScannerTest {

    private static ScanResult network(int frequency) {
        ScanResult result = new ScanResult();
        result.frequency = frequency;
        return result;
    }

    private static Radio radio(String json) {
        return new com.google.gson.Gson().fromJson(json, Radio.class);
    }

    @Test
    public void picksTheLeastCrowdedPossibleChannel() {
        Radio band24 = radio("{\"OperatingFrequencyBand\":\"2.4GHz\",\"PossibleChannels\":\"1,6,11\"}");
        // Networks on 1, 3 (crowds 1..5) and 11: channel 6 is free.
        assertEquals(6, ChannelScanner.bestChannel(band24, Arrays.asList(network(2412), network(2422), network(2462))));
        Radio band5 = radio("{\"OperatingFrequencyBand\":\"5GHz\",\"PossibleChannels\":\"36,40,44\"}");
        assertEquals(40, ChannelScanner.bestChannel(band5, Arrays.asList(network(5180), network(5220))));
        // No channels named: the router chooses.
        assertEquals(0, ChannelScanner.bestChannel(radio("{\"OperatingFrequencyBand\":\"5GHz\"}"), Arrays.asList(network(5180))));
    }

    @Test
    public void theChannelListSkipsWhatIsNotANumber() {
        Radio band5 = radio("{\"OperatingFrequencyBand\":\"5GHz\",\"PossibleChannels\":\"36,auto,44\"}");
        assertEquals(Arrays.asList(36, 44), ChannelInterferenceRepository.channels(band5));
    }
}
