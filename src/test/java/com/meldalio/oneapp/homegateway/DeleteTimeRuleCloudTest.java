/*
 * A fresh backend stub is started before each test and stopped after it, so requests and rule
 * state begin clean. The test runs the delete use case for one rule of one home and records every
 * state published on that home's delete-status stream, then checks the result, the transaction id,
 * the calls made and the rules left.
 */
package com.meldalio.oneapp.homegateway;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.homegatewayinterface.data.response.CreateTimeRuleResponse;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.DeleteTimeRuleUseCase;
import stubs.servers.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The cloud path's time-rule delete: the backend answers 202 with a transaction id, the job polls
 * with it and publishes the result on the home's delete stream; the rule is gone from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteTimeRuleCloudTest {

    private BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = LauncherTestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void deletingARulePollsTheTransactionAndRemovesTheRule() throws Exception {
        DeleteTimeRuleUseCase useCase = new DeleteTimeRuleUseCase("home-1", "rule-1", Collections.singletonList("timeRules"));
        List<StreamData<CreateTimeRuleResponse>> states = new ArrayList<>();
        // Subscribing before execute is needed to capture the states published during the call;
        // the state at index 1 is expected to be PENDING.
        useCase.mHomeGatewayV2Stream.deleteTimeRuleStatus("home-1").subscribe(states::add);

        useCase.execute();

        // The job polls in the background, so the test waits for the first state carrying data
        // instead of checking right after execute.
        assertTrue(LauncherTestSupport.waitFor(() -> states.stream().anyMatch(s -> s.getData() != null)));
        CreateTimeRuleResponse result = states.stream().filter(s -> s.getData() != null).findFirst().get().getData();
        assertEquals("rule-1", result.getRuleId());
        assertEquals("DELETED", result.getStatus());
        assertEquals(StreamData.Status.PENDING, states.get(1).getStatus());
        assertEquals("trx-1", useCase.getTransactionId());
        List<String> calls = backend.requests();
        // Exactly two DELETE requests to /hgw/rule/ are expected, matching the start of the delete
        // and the poll with the transaction id; the full call list is the failure message.
        assertTrue(calls.toString(), calls.stream().filter(c -> c.startsWith("DELETE") && c.contains("/hgw/rule/")).count() == 2);
        String rules = backend.getState("hgwTimeRules").toString();
        assertFalse(rules, rules.contains("rule-1"));
        // rule-2 must remain, which shows that only the named rule was removed rather than the
        // whole list.
        assertTrue(rules, rules.contains("rule-2"));
    }
}
