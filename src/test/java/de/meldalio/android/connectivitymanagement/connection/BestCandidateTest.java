/*
 * Seeds the prediction database with scores for two access points of one SSID at the current
 * weekday and hour, and waits until one of them can be read back. It then feeds hand-built scans
 * to BestCandidateFinder. The first scan has a foreign network as the strongest, the 40-scored
 * access point next and the 90-scored one weakest; the finder must pick the 90-scored one. A scan
 * holding only the foreign network must give no candidate. Both repositories are singletons taken
 * from the application context, and the finder uses these same instances.
 */
package de.meldalio.android.connectivitymanagement.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.wifi.ScanResult;

import de.meldalio.android.connectivitymanagement.ConnectionFactory;
import de.meldalio.android.connectivitymanagement.connection.model.BestCandidateResult;
import de.meldalio.android.connectivitymanagement.connection.wifiblacklister.WifiBlacklister;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.persistence.PredictionRepository;
import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

import io.reactivex.Observable;

/**
 * Steering's choice of the best candidate in a scan: only the operator's networks count, and among
 * them the access point with the better prediction wins over a stronger signal.
 */
@RunWith(RobolectricTestRunner.class)
public class BestCandidateTest {

    @Test
    public void theBetterPredictedHotspotWinsOverTheStrongerOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PredictionRepository predictions = PredictionRepository.getInstance(context);
        List<PredictionEntry> entries = new ArrayList<>();
        // Scores 90 and 40 for two BSSIDs of the same SSID; the higher score goes to the access
        // point with the weaker signal in the scan below.
        entries.addAll(forNow("02:00:00:00:01:01", 90));
        entries.addAll(forNow("02:00:00:00:01:02", 40));
        predictions.savePredictionEntriesInDatabase(entries);
        // The saved entries may not be readable at once, so the read is retried every 50 ms for up
        // to 10 seconds until the entry saved second appears.
        long end = System.currentTimeMillis() + 10_000;
        while (predictions.getAvailablePrediction("Meldalio_Hotspot", "02:00:00:00:01:02").blockingGet() == null
                && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }

        CentralRepository central = CentralRepository.getInstance(context);
        // The finder gets the Wi-Fi controller, the central repository, the same prediction
        // repository and a new blacklister.
        BestCandidateFinder finder = new BestCandidateFinder(ConnectionFactory.getWifiController(context), central,
                predictions, new WifiBlacklister(context));
        // The arguments are SSID, BSSID, capabilities, level in dBm and frequency in MHz; the
        // foreign network is strongest at -30, and the chosen one sits at -60.
        List<ScanResult> scan = Arrays.asList(
                ShadowScanResult.newInstance("Cafe Free WiFi", "02:00:00:00:09:09", "[ESS]", -30, 2412),
                ShadowScanResult.newInstance("Meldalio_Hotspot", "02:00:00:00:01:02", "[ESS]", -40, 2412),
                ShadowScanResult.newInstance("Meldalio_Hotspot", "02:00:00:00:01:01", "[ESS]", -60, 2437));

        // Observable.just emits the single scan, and blockingFirst waits for the finder's first
        // result for it.
        BestCandidateResult best = finder.getBestCandidate(Observable.just(scan)).blockingFirst();

        assertTrue(best.foundBestCandidate());
        // The BSSID scored 90 wins over the one scored 40, even though it is 20 dB weaker.
        assertEquals("02:00:00:00:01:01", best.get().BSSID);
        BestCandidateResult none = finder.getBestCandidate(Observable.just(Arrays.asList(
                ShadowScanResult.newInstance("Cafe Free WiFi", "02:00:00:00:09:09", "[ESS]", -30, 2412)))).blockingFirst();
        assertFalse("an unmanaged network is no candidate", none.foundBestCandidate());
    }

    /**
     * Builds one entry stamped with the current weekday and hour from Calendar's default time
     * zone, so a lookup for now finds it; SSID, geohash, confidence and model are fixed.
     */
    private static List<PredictionEntry> forNow(String bssid, int score) {
        Calendar now = Calendar.getInstance();
        return Arrays.asList(PredictionEntry.newBuilder().ssid("Meldalio_Hotspot").bssid(bssid)
                .weekday(now.get(Calendar.DAY_OF_WEEK)).dayhour(now.get(Calendar.HOUR_OF_DAY))
                .geohash("u33db").score(score).confidence(70).modelId("model-1")
                .creationDate(new Date()).insertTime(new Date()).build());
    }
}
