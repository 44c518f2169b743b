package de.meldalio.collect.android.collector.speedtest.wrapper.model;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import de.meldalio.collect.models.network.speedtest.IcmpUdpRoundTripRecord;
import de.melvono.telekom.speedtest.PingSample;

/**
 * The record of a ping test, made from the engine's samples: a lost sample counts as lost and its
 * round trip, which it never had, stays out of the round-trip statistics.
 */
public class PingTestWrapperModelTest {

    private static PingSample sample(int sequenceNumber, int roundTripTime, boolean lost) {
        PingSample sample = new PingSample();
        sample.sequenceNumber = sequenceNumber;
        sample.sendTime = 1000L * sequenceNumber;
        sample.receiveTime = lost ? 0 : sample.sendTime + roundTripTime;
        sample.roundTripTime = roundTripTime;
        sample.packageSize = 64;
        sample.lost = lost;
        return sample;
    }

    @Test
    public void lostSamplesStayOutOfTheRoundTripStatistics() {
        List<PingSample> samples = Arrays.asList(sample(0, 20, false), sample(1, 0, true), sample(2, 40, false), sample(3, 0, true));
        IcmpUdpRoundTripRecord record = new PingTestWrapperModel(null, 0).updateData(samples, 30).getPingTestResult(System.currentTimeMillis());

        assertEquals(4, record.getSentPackages());
        assertEquals(2, record.getLostPackages());
        assertEquals(20, record.getMinRoundTripTime());
        assertEquals(40, record.getMaxRoundTripTime());
        assertEquals(10.0, record.getStandardDeviation(), 0.001);
    }
}
