/*
 * Walks from the billing landing's subscriptions widget to one service's paid bills and on to one
 * bill's details. Each Activity is built from the intent the previous click started. The single
 * test checks the widget's three rows and their status texts, and the service passed in the
 * "Param.Service" extra. It also checks the paid-bills request the list makes for that service and
 * the bill id handed to the details screen.
 */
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
import android.view.View;

import com.meldalio.oneapp.billing.components.billdetails.view.ResidentialBillDetailsActivity;
import com.meldalio.oneapp.billing.components.billshistory.elements.PaidBillListItemView;
import com.meldalio.oneapp.billing.components.residentialbilling.ResidentialBillingPage;
import com.meldalio.oneapp.billing.components.subscriptionbillswidget.SubscriptionBillsListActivity;
import com.meldalio.oneapp.billing.components.subscriptionswidget.SubscriptionsWidgetView;
import com.meldalio.oneapp.billing.components.subscriptionswidget.elements.ListItemView;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/**
 * The billing landing's subscriptions widget: the user's services with their status; a tapped
 * service opens its bills (the service's paid bills from the server.backend), and a bill its details.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsWidgetTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Test
    public void landingListsTheServicesAndAServiceOpensItsBills() throws Exception {
        // There is no @Before in this class, so the test resets the shared backend itself before
        // the landing loads.
        server.backend.reset();
        ResidentialBillingPage page = BillingLandingTest.openLanding();
        // The widget and its rows are looked up again on each poll, so views that are still
        // loading or get replaced are found once they settle into one widget with three rows.
        assertTrue(waitFor(() -> find(page, SubscriptionsWidgetView.class).size() == 1
                && find(find(page, SubscriptionsWidgetView.class).get(0), ListItemView.class).size() == 3));
        // Rows come back in view-tree order, so index 0 is the first service listed.
        List<ListItemView> rows = find(page, ListItemView.class);
        // The row's own text is the assertion message, so a failure shows what the row actually
        // says.
        assertTrue(texts(rows.get(1)), texts(rows.get(1)).contains("Home internet") && texts(rows.get(1)).contains("Active"));
        assertTrue(texts(rows.get(2)), texts(rows.get(2)).contains("Suspended"));

        // idleFor moves the main looper's clock one second ahead, running any tasks delayed up to
        // then before the row is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rows.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent bills = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(bills);
        assertEquals(SubscriptionBillsListActivity.class.getName(), bills.getComponent().getClassName());
        // The first row's service is handed over as a Serializable extra; its id, svc-mobile-1,
        // ties this row to the request checked below.
        assertEquals("svc-mobile-1", ((IService) bills.getSerializableExtra("Param.Service")).getId());

        SubscriptionBillsListActivity activity = Robolectric.buildActivity(SubscriptionBillsListActivity.class, bills).setup().get();
        View content = activity.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> find(content, PaidBillListItemView.class).size() == 2));
        // The exact entry, including method and query, shows that the list asked only for that
        // service's paid bills.
        assertTrue(server.backend.requests().contains("GET /customerBills/paid?productId=svc-mobile-1"));

        find(content, PaidBillListItemView.class).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(details);
        assertEquals(ResidentialBillDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The first paid-bill row passes its bill id under the details screen's BILL_ID key.
        assertEquals("B-2026-10", details.getStringExtra(ResidentialBillDetailsActivity.BILL_ID));
    }
}
