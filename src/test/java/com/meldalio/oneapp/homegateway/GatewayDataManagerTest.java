/*
 * Exercises the router data manager directly, with no screens involved. Each test connects through
 * HgwTestSupport.connect, calls the manager's reactive methods and blocks on their first result.
 * It then checks the router's parameters, or reads them back through the manager. One router is
 * started before the class, stopped after it, and reset before each test so that earlier writes
 * don't carry over.
 */
package com.meldalio.oneapp.homegateway;

import com.meldalio.oneapp.hgwcore.speedport.FaultSoapException;
import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.TimeRule;
import com.meldalio.oneapp.homegatewayinterface.data.value.Constant;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.servers.RouterStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The rules of the local path that the router screens rest on: the data manager of the router
 * found by discovery, reading and writing the stand-in's parameter tree over SOAP.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewayDataManagerTest {

    /**
     * Shared by all tests of the class; it is started and stopped by the class hooks rather than
     * by a class rule.
     */
    private static RouterStub router;

    @BeforeClass
    public static void startRouter() throws Exception {
        router = HgwTestSupport.startRouter();
    }

    @AfterClass
    public static void stopRouter() {
        router.stop();
    }

    @Before
    public void resetRouter() {
        router.reset();
    }

    private static IGatewayDataManager manager() {
        // Builds a new connection with the right password on every call; the wrong-password test
        // builds its own connection instead.
        return HgwTestSupport.connect(HgwTestSupport.PASSWORD).gatewayDataManager();
    }

    @Test
    public void blockingAHostLimitsTheInternetAndUnblockingRestoresIt() {
        IGatewayDataManager manager = manager();
        // With no host blocked, the access state is ENABLED; blocking one of the three hosts makes
        // it LIMITED.
        assertEquals(Constant.BR.InternetAccessState.ENABLED, manager.internetAccessState().blockingFirst());

        Host blocked = manager.blockHost("3c:22:fb:10:00:02").blockingFirst();

        assertTrue(blocked.isBlocked());
        // The MAC ending in 02 is host 2, so the block list reads '2', after blocking it.
        assertEquals("'2',", router.get("Device.NAT.X_SC_PortFilter.1.HostList"));
        assertEquals(Constant.BR.InternetAccessState.LIMITED, manager.internetAccessState().blockingFirst());
        // Removing the block returns the host unblocked and restores the ENABLED state.
        assertFalse(manager.removeHostFromBlockList("3c:22:fb:10:00:02").blockingFirst().isBlocked());
        assertEquals(Constant.BR.InternetAccessState.ENABLED, manager.internetAccessState().blockingFirst());
    }

    @Test
    public void pausingEveryHostDisablesTheInternet() {
        IGatewayDataManager manager = manager();
        List<Host> hosts = manager.getAllHostConnectedToGateway().blockingFirst();

        // Blocking all three known MACs at once leaves no host with access, which the manager then
        // reports as DISABLED; the host list fetched just before is passed along with the MACs.
        manager.blockInternetAccessForHosts(Arrays.asList("3c:22:fb:10:00:01", "3c:22:fb:10:00:02", "3c:22:fb:10:00:03"), hosts)
                .blockingAwait();

        assertEquals(Constant.BR.InternetAccessState.DISABLED, manager.internetAccessState().blockingFirst());
    }

    @Test
    public void renamedHostKeepsItsNewName() {
        IGatewayDataManager manager = manager();
        Host tv = manager.getHost("3c:22:fb:10:00:02").blockingFirst();

        // The new name is read back through a separate getHost call, so the check sees the
        // router's stored value and not the object the rename returned.
        manager.renameHostName(tv, "Kitchen TV").blockingFirst();

        assertEquals("Kitchen TV", manager.getHost("3c:22:fb:10:00:02").blockingFirst().getHostName());
    }

    @Test
    public void timeRuleIsCreatedForAHostAndDeleted() {
        IGatewayDataManager manager = manager();
        Host phone = manager.getHost("3c:22:fb:10:00:01").blockingFirst();
        TimeRule rule = new TimeRule();
        rule.setName("Homework");
        rule.setActive(true);
        rule.setMode(TimeRule.Mode.DAILY);
        rule.setDayTime("15:00-17:00");
        rule.setHostList(Collections.singletonList(phone));

        // The router already holds one rule, so the new rule gets id 2 and the count rises to 2;
        // deleting by that id brings the count back to 1.
        TimeRule created = manager.createOrUpdateTimeRule(rule).blockingFirst();

        assertEquals("2", created.getUniqueTimeRuleId());
        assertEquals(2, (int) manager.getTotalTimeRulesCount().blockingFirst());
        // The phone starts in no rule, so the first rule on its host is the one just created.
        assertEquals("Homework", manager.getHostWithTimeRule("3c:22:fb:10:00:01").blockingFirst().getTimeRules().get(0).getName());
        manager.deleteTimeRuleObject("2").blockingAwait();
        assertEquals(1, (int) manager.getTotalTimeRulesCount().blockingFirst());
    }

    @Test
    public void channelAndWifiSettingsAreWritten() {
        IGatewayDataManager manager = manager();

        // wl1 maps to the router's second radio: setting its channel to 44 also turns off
        // automatic channel choice, written as 0.
        manager.setChannelForRadioBand("wl1", 44).blockingFirst();
        // The Wi-Fi change writes the name, security mode, passphrase and channel; the assertions
        // below read them from access point 2 and through getWifiConfig.
        manager.changeWifiConfig("NewNet", "WPA2-Personal", "new-secret-2", "11").blockingAwait();

        assertEquals("44", router.get("Device.WiFi.Radio.2.Channel"));
        assertEquals("0", router.get("Device.WiFi.Radio.2.AutoChannelEnable"));
        assertEquals("NewNet", manager.getWifiConfig().blockingFirst().getSsid());
        assertEquals("new-secret-2", router.get("Device.WiFi.AccessPoint.2.Security.KeyPassphrase"));
        assertEquals("11", manager.getWifiConfig().blockingFirst().getChannel());
    }

    @Test
    public void deletingAnUnknownRuleIsTheRoutersFault() {
        try {
            // No rule has number 9, so the router answers with a SOAP fault, which blockingAwait
            // rethrows as FaultSoapException; the fault's code is read from its detail.
            manager().deleteTimeRuleObject("9").blockingAwait();
            fail("no fault");
        } catch (FaultSoapException e) {
            assertEquals("9005", e.fault.detail.faultCode);
        }
    }

    @Test
    public void wrongPasswordFailsTheCheck() {
        // The check reports false for a wrong password rather than throwing an error, and true for
        // the right one.
        assertFalse(HgwTestSupport.connect("wrong").gatewayDataManager().checkPasswordValidation().blockingFirst());
        assertTrue(HgwTestSupport.connect(HgwTestSupport.PASSWORD).gatewayDataManager().checkPasswordValidation().blockingFirst());
    }
}
