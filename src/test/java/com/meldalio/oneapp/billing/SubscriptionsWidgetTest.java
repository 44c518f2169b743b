package com.meldalio.oneapp.billing;

import static com.meldalio.oneapp.billing.BillingLandingTest.find;
import static com.meldalio.oneapp.billing.BillingLandingTest.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.meldalio.oneapp.billing.components.residentialbilling.ResidentialBillingPage;
import com.meldalio.oneapp.billing.components.subscriptionswidget.SubscriptionsWidgetView;
import com.meldalio.oneapp.billing.components.subscriptionswidget.elements.ListItemView;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.core.BillingBuilder;
import stubs.servers.BackendStub;

/**
 * The billing landing's subscriptions widget: the user's services from the services data source,
 * each with its status; a tapped service opens its bills.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsWidgetTest {

    private static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = LauncherTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void landingListsTheServicesAndAServiceOpensItsBills() throws Exception {
        backend.reset();
        ResidentialBillingPage page = BillingLandingTest.openLanding();
        assertTrue(waitFor(() -> find(page, SubscriptionsWidgetView.class).size() == 1
                && find(find(page, SubscriptionsWidgetView.class).get(0), ListItemView.class).size() == 3));
        List<ListItemView> rows = find(page, ListItemView.class);
        assertTrue(texts(rows.get(1)), texts(rows.get(1)).contains("Home internet") && texts(rows.get(1)).contains("Active"));
        assertTrue(texts(rows.get(2)), texts(rows.get(2)).contains("Suspended"));

        // The row's click throttle counts from the clock's start, which Robolectric holds near zero.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        rows.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent bills = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(bills);
        assertTrue(bills.getComponent().getClassName().endsWith("SubscriptionBillsListActivity"));
        assertEquals("svc-internet-1", ((IService) bills.getSerializableExtra(BillingBuilder.EXTRA_SERVICE)).getId());
    }
}
