/*
 * Opens a bill's itemized lines from its residential details screen and checks paging and export.
 * open presses the details screen's itemized-bill button and searches the fragment tree for
 * BillItemsFragment, and lines flattens the adapter's rows to text for the assertions. Paging is
 * driven by BillingSettings.itemizedBillsListSize, which is sent as the size query parameter, with
 * the next page loaded by a scroll event sent through reflection. The export test goes through the
 * confirmation dialog and the one-time-password dialog, reads the code the backend stored, and
 * checks the file written to the app's downloads folder.
 */
package com.meldalio.oneapp.billing;

import static com.meldalio.oneapp.billing.BillingLandingTest.find;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.billing.components.billdetails.view.ResidentialBillDetailsActivity;
import com.meldalio.oneapp.billing.components.itemizedbill.BillItemsFragment;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.core.BillActionItem;
import app.core.BillingSettings;
import app.core.BillingViewInjector;
import app.core.R;
import app.core.ServiceLocator;

/**
 * A bill's itemized lines, opened from the bill's details screen (a bill that has them): its lines
 * by day, a page at a time, and the export that the backend gives only after a one-time password.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemizedBillTest {

    /**
     * One server is shared by the class; only the test that replaces the itemized lines resets the
     * backend afterwards.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * The shared settings object, kept so a test can lower the page size before opening the list.
     */
    private BillingSettings settings;

    @Before
    public void settings() {
        // Reaches BillingSettings through the service locator's billing builder. The page size is
        // set back to 20 before each test because some tests lower it to 2 and the object outlives
        // a single test.
        settings = (BillingSettings) ((BillingViewInjector) ServiceLocator.getComponent()).getBillingBuilder().billingSettings;
        settings.itemizedBillsListSize = 20;
    }

    /** The bill's details screen, its itemized-bill button pressed; the sheet's fragment once its lines are shown. */
    private static BillItemsFragment open(String billId) throws Exception {
        // The first unpaid bill on the landing is expected to be the requested bill, which the
        // BILL_ID check confirms.
        ResidentialBillDetailsActivity details = BillingLandingTest.openUnpaidBill(0);
        assertEquals(billId, details.getIntent().getStringExtra(ResidentialBillDetailsActivity.BILL_ID));
        // The itemized-bill button appears only once the details have loaded, so the test waits
        // for it to become visible before clicking.
        assertTrue(waitFor(() -> details.findViewById(R.id.billing_itemized_bill_button).getVisibility() == View.VISIBLE));
        details.findViewById(R.id.billing_itemized_bill_button).performClick();
        // Idling runs the pending fragment transaction, so the sheet's fragment exists before the
        // search.
        shadowOf(Looper.getMainLooper()).idle();
        // A one-slot array lets the lambda keep the fragment it found, since a lambda cannot
        // assign a local variable.
        BillItemsFragment[] found = new BillItemsFragment[1];
        // Waits until the fragment is found, its view exists, and the first line is in the
        // adapter, so callers always get a loaded first page.
        assertTrue(waitFor(() -> (found[0] = itemsFragment(details.getSupportFragmentManager())) != null
                && found[0].getView() != null && lines(found[0]).contains("Call to 0664 555 0101")));
        return found[0];
    }

    /** The rows the list holds (day headers and lines), one a line. */
    private static String lines(BillItemsFragment fragment) {
        StringBuilder all = new StringBuilder();
        for (Object item : fragment.mAdapter.items) {
            // Each row's data is appended in its string form, day headers included, one per line.
            all.append(((app.core.ListItem<?>) item).data).append('\n');
        }
        return all.toString();
    }

    /**
     * Searches depth first through each fragment's child manager, because the sheet's fragment may
     * sit inside another fragment; it returns null when none is found.
     */
    private static BillItemsFragment itemsFragment(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof BillItemsFragment) {
                return (BillItemsFragment) fragment;
            }
            BillItemsFragment inner = itemsFragment(fragment.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void theBillsDetailsOpenItsLinesByDay() throws Exception {
        BillItemsFragment fragment = open("B-2026-11");
        String shown = lines(fragment);
        assertTrue(shown, shown.contains("SMS to 0664 555 0102"));
        assertTrue(shown, shown.contains("Roaming data"));
        // The first request asks for page 0 with the default size of 20.
        assertTrue(server.backend.requests().toString(), server.backend.requests().contains("GET /customerBills/itemizedBill/B-2026-11?page=0&size=20"));
    }

    @Test
    public void theNextPageLoadsWhenTheListIsScrolledToItsEnd() throws Exception {
        // With a page size of 2, the first page holds only the first two lines, so Roaming data,
        // which comes later, is absent.
        settings.itemizedBillsListSize = 2;
        BillItemsFragment fragment = open("B-2026-11");
        assertFalse(lines(fragment).contains("Roaming data"));

        RecyclerView list = fragment.getView().findViewById(R.id.billing_itemized_recycler);
        // dispatchOnScrolled is not public, so reflection calls it; a scroll of dy 10 fires the
        // list's scroll listeners, which request the next page.
        Method scrolled = RecyclerView.class.getDeclaredMethod("dispatchOnScrolled", int.class, int.class);
        scrolled.setAccessible(true);
        scrolled.invoke(list, 0, 10);
        assertTrue(waitFor(() -> lines(fragment).contains("Roaming data")));
        // The second request asks for page 1 with size 2.
        assertTrue(server.backend.requests().contains("GET /customerBills/itemizedBill/B-2026-11?page=1&size=2"));
    }

    @Test
    public void aPageGoingOnWithThePreviousDayClosesThatDayBeforeTheNextOne() throws Exception {
        settings.itemizedBillsListSize = 2;
        // Four lines are set, three of them on 3 October. With size 2, page 0 holds I-1 and I-2,
        // and page 1 holds I-4 (the same day) and then I-3 (the next day), so the day continues
        // across pages.
        server.backend.setState("billingItemizedBills", "{\"B-2026-11\":["
                + "{\"id\":\"I-1\",\"name\":\"Call to 0664 555 0101\",\"date\":\"2026-10-03T09:15:00\"},"
                + "{\"id\":\"I-2\",\"name\":\"SMS to 0664 555 0102\",\"date\":\"2026-10-03T12:40:00\"},"
                + "{\"id\":\"I-4\",\"name\":\"Late call\",\"date\":\"2026-10-03T20:00:00\"},"
                + "{\"id\":\"I-3\",\"name\":\"Roaming data\",\"date\":\"2026-10-04T18:05:00\"}]}");
        // The finally block resets the backend, because other tests expect the default itemized
        // lines.
        try {
            BillItemsFragment fragment = open("B-2026-11");
            Method scrolled = RecyclerView.class.getDeclaredMethod("dispatchOnScrolled", int.class, int.class);
            scrolled.setAccessible(true);
            scrolled.invoke(fragment.getView().findViewById(R.id.billing_itemized_recycler), 0, 10);
            assertTrue(waitFor(() -> lines(fragment).contains("Roaming data")));
            app.core.ListItem<?> late = null;
            for (Object item : fragment.mAdapter.items) {
                // Keeps the last row whose data contains Late call.
                late = String.valueOf(((app.core.ListItem<?>) item).data).contains("Late call") ? (app.core.ListItem<?>) item : late;
            }
            // The last line of 3 October, which arrived on the second page, must be marked LAST so
            // its day is closed before the next day's header.
            assertEquals(app.core.ListItem.ItemListener.LAST, late.position);
        } finally {
            server.backend.reset();
        }
    }

    @Test
    public void theExportAsksForAOneTimePasswordThenDownloads() throws Exception {
        // Grants write access to external storage before the export starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BillItemsFragment fragment = open("B-2026-11");
        // The presenter's popup menu holds the export actions; the first BillActionItem must be
        // the PDF download.
        PopupWindow menu = fragment.mPresenter.getPopupWindow();
        assertNotNull(menu);
        BillActionItem pdf = find(menu.getContentView(), BillActionItem.class).get(0);
        assertEquals("Download as PDF", pdf.getText().toString());
        pdf.performClick();

        // The backend refuses the file without a password: the confirmation, then the password is sent.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof app.core.ConfirmDialog && ShadowDialog.getLatestDialog().isShowing()));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation shows the masked phone number whose last digits match the key under
        // which the backend stores the password.
        assertTrue(texts(confirm.getWindow().getDecorView()), texts(confirm.getWindow().getDecorView()).contains("********4567"));
        confirm.findViewById(R.id.positive_button).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof app.core.OtpDialog && ShadowDialog.getLatestDialog().isShowing()));
        Dialog otp = ShadowDialog.getLatestDialog();
        // Reads the one-time password the backend generated for that number, so the test can type
        // both a wrong code and the right one.
        String sent = server.backend.getState("billingOtps").getAsJsonObject().getAsJsonObject("436641234567").get("otp").getAsString();

        // A wrong password is refused with the backend's message and nothing is downloaded.
        String wrong = sent.equals("000000") ? "111111" : "000000";
        ((AppEditText) otp.findViewById(R.id.edt_prompt)).setText(wrong);
        // The code typed before this click always differs from the sent one: it is 111111 when the
        // sent code is 000000, and 000000 otherwise.
        otp.findViewById(R.id.positive_button).performClick();
        // The backend's refusal message appears in the password field's text, and the dialog stays
        // open.
        assertTrue(waitFor(() -> texts(otp.findViewById(R.id.edt_prompt)).contains("The one-time password is wrong")));
        assertTrue(otp.isShowing());

        ((AppEditText) otp.findViewById(R.id.edt_prompt)).setText(sent);
        otp.findViewById(R.id.positive_button).performClick();
        // The file is written to the app's own downloads folder and named after the bill id.
        File folder = RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
        File file = new File(folder, "B-2026-11");
        assertTrue(waitFor(() -> file.exists() && file.length() > 0));
        assertFalse(otp.isShowing());
        // The content includes the bill id and the requested pdf format, showing the export call
        // was sent with them.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("B-2026-11-format=pdf"));
        // Drains the main looper so work still queued after the download runs before the test
        // ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
