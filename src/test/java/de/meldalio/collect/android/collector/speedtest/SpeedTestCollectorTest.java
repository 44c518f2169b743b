package de.meldalio.collect.android.collector.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.meldalio.android.seamlessconnectivity.SimpleConfig;
import de.meldalio.collect.android.collector.speedtest.collector.SpeedTestTypes;
import de.meldalio.collect.android.collector.speedtest.utils.FullSpeedTestHelper;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTest;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTestCallback;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.speedtest.Progress;
import de.meldalio.collect.models.network.speedtest.Result;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;
import de.meldalio.collect.models.network.speedtest.SpeedTestMode;
import de.meldalio.collect.models.triggers.SpeedTestPayload;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.servers.SpeedTestStub;

/**
 * The speed-test collector runs the full test (ping, TCP download and upload, UDP round trips)
 * with the engine against the speed-test stand-in on 127.0.0.1 (hosts set by the config), and
 * hands one speed-test record to the pipeline.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestCollectorTest {

    private SpeedTestStub server;

    @Before
    public void setUp() throws Exception {
        server = SpeedTestStub.start();
    }

    @After
    public void tearDown() {
        server.stop();
        // Each step of a combined test loops its RxJava worker's Looper until it quits: quit them,
        // or the workers stay held for the tests that follow.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper() && looper.getThread().getName().startsWith("Rx")) {
                looper.quitSafely();
            }
        }
    }

    @Test
    public void fullTestMeasuresAgainstTheLocalServerAndDeliversOneRecord() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Pipeline.Config config = SimpleConfig.builder()
                .put("ping_host", "127.0.0.1:" + server.httpPort())
                .put("ping_count", 3)
                .put("ping_minimal_success_count", 2)
                .put("download_host", server.baseUrl() + "get/large.bin")
                .put("download_measurement_times", "100,200,300")
                .put("upload_host", server.baseUrl() + "put/")
                .put("upload_measurement_times", "100,200,300")
                .put("udp_host", "127.0.0.1")
                .put("udp_port", server.udpPort())
                .put("udp_packet_count", 5)
                .put("udp_time_out", 1000)
                .build();
        CountDownLatch uiFinished = new CountDownLatch(1);
        List<SpeedTestMode> finished = new CopyOnWriteArrayList<>();
        SpeedTestCallback ui = new SpeedTestCallback() {
            @Override
            public void onSpeedTestStarted(SpeedTest speedTest) {
            }

            @Override
            public void onFullTestFinished() {
                uiFinished.countDown();
            }

            @Override
            public void onFullTestError(SpeedTestError error) {
            }

            @Override
            public void onSpeedTestProgress(SpeedTest speedTest, Progress progress) {
            }

            @Override
            public void onSpeedTestFinish(SpeedTest speedTest, Result result, SpeedTestError error) {
                finished.add(speedTest.getSpeedTestMode());
            }

            @Override
            public void onSpeedTestError(SpeedTest speedTest, SpeedTestError error) {
            }
        };

        SpeedTestCollector collector = new SpeedTestCollector.Builder().setContext(context)
                .setSpeedTestTypes(SpeedTestTypes.FULL_TEST).build();
        List<Object> results = new CopyOnWriteArrayList<>();
        CountDownLatch collected = new CountDownLatch(1);
        Pipeline.TriggerCallback<Object>[] fire = new Pipeline.TriggerCallback[1];
        new Pipeline<Object, Object>(new Pipeline.Trigger<Object>() {
            @Override
            public void start(Pipeline.Config c, Pipeline.TriggerCallback<Object> callback) {
                fire[0] = callback;
            }

            @Override
            public void stop() {
            }
        }, (Pipeline.Collector) collector, new Pipeline.Consumer<Object, Object>() {
            @Override
            public void start(Pipeline.Config c) {
            }

            @Override
            public void consume(Pipeline.TriggerPayload<Object> p, Object result) {
                results.add(result);
                collected.countDown();
            }
        }).start(config);
        fire[0].call(new SpeedTestPayload<>(NetworkType.UNKNOWN,
                FullSpeedTestHelper.createCombinedTest(ui, SpeedTestMode.LATENCY, SpeedTestMode.TCP_DOWNLOAD,
                        SpeedTestMode.TCP_UPLOAD, SpeedTestMode.ROUND_TRIP)));

        assertTrue("full test finished", collected.await(20, TimeUnit.SECONDS));
        assertTrue(uiFinished.await(5, TimeUnit.SECONDS));
        assertEquals(4, finished.size());
        NamedResult<?> record = (NamedResult<?>) results.get(0);
        assertEquals("dcsdkspeedtestrecv8", record.getName());
        JsonObject json = new Gson().toJsonTree(record.getResult()).getAsJsonObject();
        assertNotNull(json.get("trc"));
        assertTrue("downloaded", server.bytesServed() > 0);
        assertTrue("uploaded", server.bytesReceived() > 0);
        assertEquals(5, server.packetsEchoed());
    }
}
