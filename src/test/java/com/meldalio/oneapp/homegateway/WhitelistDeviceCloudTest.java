/*
 * Runs WhitelistDeviceUseCase directly, with no screen, against a backend started fresh for each
 * test. It records every state the job publishes on the home's device-whitelist stream. For a
 * known device, the states include a PENDING one and then one carrying the rule, and the backend's
 * device state gains an adhoc rule entry. For an unknown device an ERROR state arrives, no state
 * ever carries data, and the backend's device state gains no rule.
 */
package com.meldalio.oneapp.homegateway;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.homegatewayinterface.data.response.AdhocRuleResponse;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.WhitelistDeviceUseCase;
import stubs.servers.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The cloud path's device whitelist: the backend answers 202 with a transaction id, the job polls
 * with it and publishes the rule on the home's whitelist stream; an unknown device ends in the
 * error state.
 */
@RunWith(RobolectricTestRunner.class)
public class WhitelistDeviceCloudTest {

    /**
     * The backend is started before and stopped after each test, so each test starts from the
     * backend's initial state.
     */
    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = LauncherTestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * The stream is subscribed before execute() so that every state the job publishes is captured.
     * The list is synchronized because states may be added from the job's thread while the test
     * polls and streams over it.
     */
    private static List<StreamData<AdhocRuleResponse>> run(String deviceId) {
        // "home-1" is the same home id the stream is keyed by on the next line, so the job's
        // states land on the subscribed stream.
        WhitelistDeviceUseCase useCase = new WhitelistDeviceUseCase("home-1", deviceId, Collections.singletonList("devices"));
        List<StreamData<AdhocRuleResponse>> states = Collections.synchronizedList(new ArrayList<>());
        useCase.mHomeGatewayV2Stream.deviceWhitelistStatus("home-1").subscribe(states::add);
        useCase.execute();
        return states;
    }

    @Test
    public void whitelistingADevicePollsTheTransactionAndStoresTheRule() throws Exception {
        List<StreamData<AdhocRuleResponse>> states = run("device-2");

        // The test waits for the first state that carries data, which is the result of the poll
        // with the transaction id.
        assertTrue(LauncherTestSupport.waitFor(() -> states.stream().anyMatch(s -> s.getData() != null)));
        AdhocRuleResponse result = states.stream().filter(s -> s.getData() != null).findFirst().get().getData();
        assertEquals("adhoc-device-2", result.getRuleId());
        assertEquals("ACTIVE", result.getStatus());
        // The second recorded state must be PENDING, so a waiting state is published before the
        // result arrives.
        assertEquals(StreamData.Status.PENDING, states.get(1).getStatus());
        String devices = backend.getState("hgwDevices").toString();
        // The backend's device state is passed as the assertion message, so a failure shows what
        // was stored. The expected entry records rule id "adhoc-device-2" with action
        // "deviceWhitelist".
        assertTrue(devices, devices.contains("\"adhocRule\":{\"ruleId\":\"adhoc-device-2\",\"action\":\"deviceWhitelist\"}"));
    }

    @Test
    public void anUnknownDeviceEndsInTheErrorState() throws Exception {
        List<StreamData<AdhocRuleResponse>> states = run("device-9");

        // "device-9" is a device the backend does not know, so the job's run ends in ERROR; the
        // test polls for that status.
        assertTrue(LauncherTestSupport.waitFor(() -> states.stream().anyMatch(s -> s.getStatus() == StreamData.Status.ERROR)));
        // The error path never publishes data, and the backend keeps no adhocRule anywhere in its
        // device state.
        assertFalse(states.stream().anyMatch(s -> s.getData() != null));
        assertFalse(backend.getState("hgwDevices").toString().contains("adhocRule"));
    }
}
