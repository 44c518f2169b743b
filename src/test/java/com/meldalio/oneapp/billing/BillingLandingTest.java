/*
 * Holds the billing landing tests and the helpers the other billing tests import. find walks a
 * view tree depth first and keeps only visible views, and texts joins the text of every TextView
 * find returns. openBillsTab, openLanding and openUnpaidBill sign in, switch the home screen to
 * its bills tab and, for the last, open a bill's details from an unpaid row. Each test here starts
 * from a reset server and checks one landing area: unpaid bills with details and payment, invoice
 * download to a PDF viewer, a multi-document bill, processing bills, the e-bill card, and the
 * empty and broken unpaid-bills answers.
 */
package com.meldalio.oneapp.billing;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.billing.components.billdetails.elements.DownloadInvoiceView;
import com.meldalio.oneapp.billing.components.billdetails.view.ResidentialBillDetailsActivity;
import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill;
import com.meldalio.oneapp.billing.components.ebilllandingcardwidget.EbillLandingCardWidget;
import com.meldalio.oneapp.billing.components.processingbillswidget.ProcessingBillsWidgetView;
import com.meldalio.oneapp.billing.components.processingbillswidget.elements.ListItemView;
import com.meldalio.oneapp.billing.components.residentialbilling.ResidentialBillingPage;
import com.meldalio.oneapp.billing.components.selectbillingaccount.SelectBillingAccountActivity;
import com.meldalio.oneapp.billing.components.selectbillingaccount.elements.RadioButtonRowView;
import com.meldalio.oneapp.billing.components.unpaidbilllistitem.UnpaidBillListItem;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.billing.components.landing.BillingLandingFragment;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;

import org.junit.ClassRule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.core.BillingBuilder;
import app.core.R;

/**
 * The billing landing's residential page as the billing navigator creates it, with its unpaid
 * bills from the backend stand-in; a bill opens its details screen, whose pay button leads into
 * the payment flow.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingLandingTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Before
    public void resetBackend() {
        // Helpers used from other classes do not reset the server themselves, so those callers
        // reset it where they need a clean seed.
        server.backend.reset();
    }


    /**
     * Pre-order and depth first: a matching view is listed before its descendants, and children
     * are visited in child index order, so get(0) is the first match in layout order. Only each
     * view's own visibility flag is checked, but an INVISIBLE or GONE group's subtree is skipped
     * entirely, so nothing inside a hidden parent is ever returned.
     */
    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // A view that matches and is also a ViewGroup is added and its children are still
        // searched, so nested views of the same type are listed as well.
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    static String texts(View root) {
        StringBuilder all = new StringBuilder();
        // Button labels count too, since Button extends TextView.
        for (TextView t : find(root, TextView.class)) {
            // Each text is followed by a newline, so a contains check on a multi-word string only
            // matches when it sits inside a single TextView.
            all.append(t.getText()).append('\n');
        }
        return all.toString();
    }

    /** The billing landing as the app opens it: the home screen's bills tab, signed in from the start. */
    static View openBillsTab() throws InterruptedException {
        HomeActivity home = AuthTestSupport.signInToHome();
        ArrayList<View> tabs = new ArrayList<>();
        // findViewsWithText with this flag matches content descriptions containing "BILLS",
        // ignoring case, within the billing switch; exactly one such tab must be found.
        home.findViewById(R.id.billing_switch).findViewsWithText(tabs, "BILLS", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("no bills tab", 1, tabs.size());
        tabs.get(0).performClick();
        // The fragment switch is asynchronous, so waitFor polls until the bills fragment is
        // current.
        assertTrue("the bills tab is not shown", waitFor(() -> home.getCurrentFragment() instanceof BillingLandingFragment));
        assertEquals(AppMenuItem.MenuItem.BILLS, home.getCurrentFragment().getMenuItem());
        return home.getCurrentFragment().getView();
    }

    static ResidentialBillingPage openLanding() throws InterruptedException {
        // Takes the first visible residential page inside the bills fragment's root view.
        return find(openBillsTab(), ResidentialBillingPage.class).get(0);
    }

    /** A bill's details as the landing's unpaid-bill row opens them (row 0: B-2026-11, row 1: B-2026-12). */
    public static ResidentialBillDetailsActivity openUnpaidBill(int row) throws InterruptedException {
        ResidentialBillingPage page = openLanding();
        // Both seeded unpaid bills must be listed before indexing a row, or get(row) could fail on
        // a half-loaded list.
        assertTrue(waitFor(() -> find(page, UnpaidBillListItem.class).size() == 2));
        find(page, UnpaidBillListItem.class).get(row).findViewById(R.id.m_cnt_main).performClick();
        Intent details = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(details);
        assertEquals(ResidentialBillDetailsActivity.class.getName(), details.getComponent().getClassName());
        return Robolectric.buildActivity(ResidentialBillDetailsActivity.class, details).setup().get();
    }

    @Test
    public void landingShowsUnpaidBillsAndABillOpensItsDetailsAndPayment() throws Exception {
        ResidentialBillingPage page = openLanding();
        assertTrue(waitFor(() -> find(page, UnpaidBillListItem.class).size() == 2));
        assertTrue(texts(page), texts(page).contains("2026/11/0042"));
        // The exact request string confirms the landing asked the server for unpaid bills.
        assertTrue(server.backend.requests().contains("GET /customerBills/unpaid"));

        find(page, UnpaidBillListItem.class).get(0).findViewById(R.id.m_cnt_main).performClick();
        Intent details = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(details);
        assertEquals(ResidentialBillDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("B-2026-11", details.getStringExtra(ResidentialBillDetailsActivity.BILL_ID));

        // The controller is kept so the same activity instance is queried for content and buttons.
        ActivityController<ResidentialBillDetailsActivity> controller = Robolectric.buildActivity(ResidentialBillDetailsActivity.class, details).setup();
        View content = controller.get().findViewById(android.R.id.content);
        assertTrue(waitFor(() -> texts(content).contains("2026/11/0042")));
        // 49 is the bill amount as shown on the details screen.
        assertTrue(texts(content).contains("49"));
        // The loading shimmer must be hidden once the details are bound.
        assertFalse(controller.get().findViewById(R.id.shimmer_view).isShown());

        controller.get().findViewById(R.id.bill_pay_button).performClick();
        Intent payment = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(payment);
        assertTrue(payment.getComponent().getClassName(), payment.getComponent().getClassName().contains(".payment."));
    }

    private ResidentialBillDetailsActivity openDetails(int row) throws Exception {
        ResidentialBillDetailsActivity activity = openUnpaidBill(row);
        // Details load asynchronously; callers index the invoice view, so it must exist first.
        assertTrue(waitFor(() -> !find(activity.findViewById(android.R.id.content), DownloadInvoiceView.class).isEmpty()));
        return activity;
    }

    @Test
    public void invoiceOfABillDownloadsAndOpensInAPdfViewer() throws Exception {
        ResidentialBillDetailsActivity activity = openDetails(0);
        DownloadInvoiceView invoice = find(activity.findViewById(android.R.id.content), DownloadInvoiceView.class).get(0);
        // The click starts the download; the download_button inside the invoice row turns visible
        // once the file is there, and clicking it then opens the file.
        invoice.performClick();
        View open = invoice.findViewById(R.id.download_button);
        assertTrue(waitFor(() -> open.getVisibility() == View.VISIBLE));
        assertTrue(server.backend.requests().contains("GET /billingDocuments/B-2026-11.pdf"));

        open.performClick();
        Intent viewer = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(viewer);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The viewer intent is typed as PDF, and the file it points at begins with the %PDF
        // header.
        assertEquals("application/pdf", viewer.getType());
        File pdf = new File(viewer.getData().getPath());
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.UTF_8).startsWith("%PDF"));
    }

    @Test
    public void billWithSeveralDocumentsOpensItsDocumentsList() throws Exception {
        // Row 1 is the bill with several documents, so the invoice click opens their list instead
        // of downloading.
        ResidentialBillDetailsActivity activity = openDetails(1);
        find(activity.findViewById(android.R.id.content), DownloadInvoiceView.class).get(0).performClick();
        Intent documents = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(documents);
        assertTrue(documents.getComponent().getClassName().endsWith("billdocuments.BillDocumentsActivity"));
        // The list screen receives the whole DetailedBill through EXTRA_BILL, not just its id.
        assertEquals("B-2026-12", ((DetailedBill) documents.getSerializableExtra(BillingBuilder.EXTRA_BILL)).getId());
        // No document request yet, because the list activity is only started, not built, and
        // nothing has been downloaded.
        assertFalse(server.backend.requests().toString().contains("billingDocuments"));
    }

    @Test
    public void processingBillsShowOnTheLandingAndABillOpensItsDetails() throws Exception {
        ResidentialBillingPage page = openLanding();
        // Both the widget and exactly one row inside it must be visible.
        assertTrue(waitFor(() -> find(page, ProcessingBillsWidgetView.class).size() == 1
                && find(find(page, ProcessingBillsWidgetView.class).get(0), ListItemView.class).size() == 1));
        assertTrue(server.backend.requests().contains("GET /customerBills/processing"));
        ListItemView row = find(page, ListItemView.class).get(0);
        // The processing row shows the account's name and id.
        assertTrue(texts(row), texts(row).contains("Anna Nowak") && texts(row).contains("BA-100"));

        row.performClick();
        Intent details = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(details);
        assertEquals("B-2026-09", details.getStringExtra(ResidentialBillDetailsActivity.BILL_ID));

        // With processing bills emptied, a second landing is opened, which signs in again and
        // builds a new page.
        server.backend.setState("billingProcessingBills", "[]");
        ResidentialBillingPage none = openLanding();
        // Counting two processing requests shows the second landing has received its answer before
        // the widget's absence is checked; without it the empty check could pass before loading.
        assertTrue(waitFor(() -> server.backend.requests().stream().filter(r -> r.equals("GET /customerBills/processing")).count() == 2));
        // With no processing bills the widget is removed from the visible tree, not shown empty.
        assertTrue(waitFor(() -> find(none, ProcessingBillsWidgetView.class).isEmpty()));
    }

    @Test
    public void theEbillCardShowsWhileAnAccountHasNoEbillAndLeadsToItsActivation() throws Exception {
        ResidentialBillingPage page = openLanding();
        // The widget has to be present and its inner card visible, because the seed has accounts
        // without an active e-bill.
        assertTrue(waitFor(() -> find(page, EbillLandingCardWidget.class).size() == 1
                && ebillCard(page).getVisibility() == View.VISIBLE));
        assertTrue(server.backend.requests().contains("GET /ebill/summary"));
        // The card's main container is the part that starts account selection.
        find(page, EbillLandingCardWidget.class).get(0).findViewById(R.id.main_container).performClick();
        Intent activation = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(activation);
        assertEquals(SelectBillingAccountActivity.class.getName(), activation.getComponent().getClassName());

        SelectBillingAccountActivity choice = Robolectric.buildActivity(SelectBillingAccountActivity.class, activation).setup().get();
        View rows = choice.findViewById(android.R.id.content);
        // One radio row for each seeded billing account.
        assertTrue(waitFor(() -> find(rows, RadioButtonRowView.class).size() == 2));
        assertTrue(texts(rows), texts(rows).contains("Nowak Home"));
        // Row 1 is BA-200, the id the activation intent has to carry.
        find(rows, RadioButtonRowView.class).get(1).performClick();
        choice.findViewById(R.id.m_action_button).performClick();
        Intent activate = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(activate);
        assertTrue(activate.getComponent().getClassName().endsWith("activateebill.ActivateEbillActivity"));
        assertEquals("BA-200", activate.getStringExtra("Param.BillingAccountId"));

        // A single account whose e-bill is already ACTIVE leaves nothing to offer.
        server.backend.setState("billingAccounts", "[{\"id\":\"BA-100\",\"name\":\"Anna Nowak\",\"ebillStatus\":\"ACTIVE\"}]");
        ResidentialBillingPage active = openLanding();
        // The summary request is counted the same way as the processing one: the second request
        // belongs to the second landing.
        assertTrue(waitFor(() -> server.backend.requests().stream().filter(r -> r.equals("GET /ebill/summary")).count() == 2));
        // Drains the main looper so visibility updates queued after the answer have run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, ebillCard(active).getVisibility());
    }

    private static View ebillCard(ResidentialBillingPage page) {
        // The widget itself stays visible, so find can still return it; only its card_container
        // changes visibility, which is why the hidden state is read from the container.
        return find(page, EbillLandingCardWidget.class).get(0).findViewById(R.id.card_container);
    }

    @Test
    public void noUnpaidBillsShowTheirMessageAndABrokenAnswerTheErrorBox() throws Exception {
        server.backend.setState("billingUnpaidBills", "[]");
        ResidentialBillingPage page = openLanding();
        // An empty list shows the no-unpaid-bills message.
        assertTrue(waitFor(() -> page.findViewById(R.id.no_unpaid_bill_message).getVisibility() == View.VISIBLE));
        assertTrue(find(page, UnpaidBillListItem.class).isEmpty());
        // The submit button is not shown when there is nothing to pay.
        assertFalse(page.findViewById(R.id.submit_btn).isShown());

        // An object where a list of bills is expected gives the landing an answer it cannot use as
        // bills.
        server.backend.setState("billingUnpaidBills", "{\"broken\":true}");
        ResidentialBillingPage broken = openLanding();
        // Such an answer shows the page's error view.
        assertTrue(waitFor(() -> broken.findViewById(R.id.error_view).getVisibility() == View.VISIBLE));
    }
}
