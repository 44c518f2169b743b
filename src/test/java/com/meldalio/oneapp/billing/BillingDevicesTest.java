/*
 * Tests the devices bought in instalments, shown on the billing landing. addDevice appends one
 * payable product to the server's serviceProducts: 25.5 PLN a month over 24 occurrences, 12
 * instalments and 306 PLN left, serial SN-778. The first test follows the devices widget to the
 * device list, then to the device's details, then to payment, checking texts at each step. The
 * second opens details for an id the user has no device with and expects the activity to finish.
 */
package com.meldalio.oneapp.billing;

import static com.meldalio.oneapp.billing.BillingLandingTest.find;
import static com.meldalio.oneapp.billing.BillingLandingTest.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.meldalio.oneapp.billing.components.billingdevicelist.BillingDevicesListActivity;
import com.meldalio.oneapp.billing.components.billingdevicelist.elements.BillingDeviceListItemView;
import com.meldalio.oneapp.billing.components.billingdeviceswidget.BillingDevicesWidgetView;
import com.meldalio.oneapp.billing.components.devicedetails.DeviceDetailsActivity;
import com.meldalio.oneapp.billing.components.residentialbilling.ResidentialBillingPage;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.core.R;

/**
 * The billing landing's devices card: the user's devices bought in instalments, their list, a
 * device's details (instalments, remaining amount, serial number) and its pay button.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingDevicesTest {

    /**
     * One server is shared by the class; each test resets it before use.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * Must run after reset and before openLanding, so the landing's product request already
     * includes the device.
     */
    private static void addDevice() {
        JsonArray products = server.backend.getState("serviceProducts").getAsJsonArray();
        products.add(JsonParser.parseString("{\"id\":\"dev-1\",\"name\":\"Phone X\",\"category\":\"mobilePhone\",\"status\":\"Active\","
                + "\"productPrice\":{\"price\":{\"amount\":25.5,\"currencyCode\":\"PLN\"},\"recurringChargePeriod\":\"month\","
                + "\"recurringChargeOccurrence\":24,\"payable\":true},\"remainingAmount\":{\"amount\":306,\"currencyCode\":\"PLN\"},"
                + "\"remainingInstallments\":12,\"productSerialNumber\":\"SN-778\",\"contractExpires\":\"2027-06-30T12:00:00Z\"}"));
        // The extended product array is written back as the server's new serviceProducts state.
        server.backend.setState("serviceProducts", products.toString());
    }

    @Test
    public void landingShowsTheDeviceCardItsListAndADevicesDetailsWithPay() throws Exception {
        server.backend.reset();
        addDevice();
        ResidentialBillingPage page = BillingLandingTest.openLanding();
        // Waits for the widget and for its text, since the widget can be in the tree before the
        // device name is bound.
        assertTrue(waitFor(() -> find(page, BillingDevicesWidgetView.class).size() == 1
                && texts(find(page, BillingDevicesWidgetView.class).get(0)).contains("Phone X")));

        // Runs main-looper tasks scheduled within the next second, so anything the card posted
        // with a delay has run before the header is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.card_header).performClick();
        // Drains the main looper so work queued by the click runs before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent list = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(list);
        assertEquals(BillingDevicesListActivity.class.getName(), list.getComponent().getClassName());

        BillingDevicesListActivity activity = Robolectric.buildActivity(BillingDevicesListActivity.class, list).setup().get();
        View content = activity.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> find(content, BillingDeviceListItemView.class).size() == 1));
        String row = texts(find(content, BillingDeviceListItemView.class).get(0));
        // Checking for "25" rather than "25.5" matches the 25.5 price however the amount is
        // formatted, for example 25.5 or 25,50.
        assertTrue(row, row.contains("Phone X") && row.contains("25") && row.contains("per month"));

        find(content, BillingDeviceListItemView.class).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(details);
        assertEquals(DeviceDetailsActivity.class.getName(), details.getComponent().getClassName());

        DeviceDetailsActivity detailsActivity = Robolectric.buildActivity(DeviceDetailsActivity.class, details).setup().get();
        View detailsContent = detailsActivity.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> texts(detailsContent).contains("SN-778")));
        // 306 is the remaining amount, "12 of 24" comes from remainingInstallments 12 and
        // recurringChargeOccurrence 24, and the contract end must appear as day.month.year.
        assertTrue(texts(detailsContent), texts(detailsContent).contains("306") && texts(detailsContent).contains("12 of 24")
                && texts(detailsContent).contains("30.06.2027"));
        // The seeded product has no description, and its description view is not shown.
        assertFalse(detailsActivity.findViewById(R.id.tv_description).isShown());

        detailsActivity.findViewById(R.id.pay_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent payment = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(payment);
        assertTrue(payment.getComponent().getClassName(), payment.getComponent().getClassName().contains(".payment."));
        // The PaymentBuilder.DATA extra carries the device itself as an IService, identified here
        // by dev-1.
        assertEquals("dev-1", ((IService) payment.getSerializableExtra("PaymentBuilder.DATA")).getId());
    }

    @Test
    public void detailsOfADeviceThatIsNotTheUsersCloseTheScreen() throws Exception {
        // After reset the seed has no device with this id.
        server.backend.reset();
        // The device id is passed under the literal extra key the details screen reads.
        Intent details = new Intent(RuntimeEnvironment.getApplication(), DeviceDetailsActivity.class)
                .putExtra("DeviceDetailsContract.DeviceId", "dev-unknown");
        DeviceDetailsActivity activity = Robolectric.buildActivity(DeviceDetailsActivity.class, details).setup().get();
        // Polls isFinishing, because closing the screen is the only visible outcome for an unknown
        // device.
        assertTrue(waitFor(activity::isFinishing));
    }
}
