/*
 * Runs the bill documents screen under Robolectric. Each test opens an unpaid bill's details
 * through BillingLandingTest.openUnpaidBill, clicks its DownloadInvoiceView and builds
 * BillDocumentsActivity from the intent that click starts. The first test downloads the second
 * document, waits for its open button and reads the file handed to the viewer intent. The second
 * rewrites the server's bill details so that document has no extension and an unrecognised MIME
 * type, then checks it is still listed. The find and texts helpers come from BillingLandingTest
 * and see only visible views.
 */
package com.meldalio.oneapp.billing;

import static com.meldalio.oneapp.billing.BillingLandingTest.find;
import static com.meldalio.oneapp.billing.BillingLandingTest.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.meldalio.oneapp.billing.components.billdetails.elements.DownloadInvoiceView;
import com.meldalio.oneapp.billing.components.billdetails.view.ResidentialBillDetailsActivity;
import com.meldalio.oneapp.billing.components.billdocuments.BillDocumentsActivity;
import com.meldalio.oneapp.billing.components.billdocuments.elements.BillDocumentCardListItemView;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.core.R;

/**
 * The documents of a bill with several, opened from the bill's invoice row as the details screen
 * opens them: each document downloads from the backend stand-in and opens in a viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class BillDocumentsTest {

    /**
     * A ClassRule server is shared by every test in the class, so backend state and its request
     * log carry over between tests unless reset.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Test
    public void aBillsDocumentsListDownloadsADocumentAndOpensIt() throws Exception {
        // Row 1 is the bill with two documents, so its invoice view starts the documents list
        // instead of downloading a single file.
        ResidentialBillDetailsActivity details = BillingLandingTest.openUnpaidBill(1);
        // The details load asynchronously, and find returns an empty list until the invoice view
        // is visible; calling get(0) before then would throw.
        assertTrue(waitFor(() -> !find(details.findViewById(android.R.id.content), DownloadInvoiceView.class).isEmpty()));
        find(details.findViewById(android.R.id.content), DownloadInvoiceView.class).get(0).performClick();
        // assertNotNull fails the test if no activity was started within the 5000 ms wait.
        Intent intent = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(intent);
        assertEquals(BillDocumentsActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric does not launch the started activity itself, so the test builds it from the
        // captured intent; setup() takes it through create, start and resume.
        BillDocumentsActivity activity = Robolectric.buildActivity(BillDocumentsActivity.class, intent).setup().get();
        View content = activity.findViewById(android.R.id.content);
        // Waits for both cards; index 1 is the call details card that the rest of the test
        // downloads and opens.
        assertTrue(waitFor(() -> find(content, BillDocumentCardListItemView.class).size() == 2));
        assertTrue(texts(content), texts(content).contains("Call details 2026/12"));

        BillDocumentCardListItemView calls = find(content, BillDocumentCardListItemView.class).get(1);
        calls.findViewById(R.id.download_button).performClick();
        // The card is looked up again, and its open_file view turning visible is the signal that
        // the download has finished.
        assertTrue(waitFor(() -> find(content, BillDocumentCardListItemView.class).get(1).findViewById(R.id.open_file).getVisibility() == View.VISIBLE));
        // The logged request shows the file was fetched from the document's own URL on the server.
        assertTrue(server.backend.requests().contains("GET /billingDocuments/B-2026-12-calls.pdf"));

        find(content, BillDocumentCardListItemView.class).get(1).findViewById(R.id.open_file).performClick();
        Intent viewer = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull(viewer);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The viewer intent's data path points at the downloaded local file, and the body checked
        // here names the calls document, which tells it apart from the bill's invoice.
        File pdf = new File(viewer.getData().getPath());
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.UTF_8).contains("B-2026-12-calls.pdf"));
    }

    @Test
    public void aDocumentOfUnknownTypeWithoutAnExtensionIsListed() throws Exception {
        try {
            com.google.gson.JsonObject bills = server.backend.getState("billingBillDetails").getAsJsonObject();
            // The second billDocument entry of the bill is the calls document; its URL loses the
            // .pdf suffix and it gets a MIME type the app is unlikely to know.
            com.google.gson.JsonObject calls = bills.getAsJsonObject("B-2026-12").getAsJsonArray("billDocument").get(1).getAsJsonObject();
            calls.addProperty("url", "/billingDocuments/B-2026-12-calls");
            calls.addProperty("mimeType", "application/x-unknown");
            // The edited JSON is written back with setState, so the next bill details request
            // returns the changed document.
            server.backend.setState("billingBillDetails", bills.toString());
            ResidentialBillDetailsActivity details = BillingLandingTest.openUnpaidBill(1);
            assertTrue(waitFor(() -> !find(details.findViewById(android.R.id.content), DownloadInvoiceView.class).isEmpty()));
            find(details.findViewById(android.R.id.content), DownloadInvoiceView.class).get(0).performClick();

            View content = Robolectric.buildActivity(BillDocumentsActivity.class, LauncherTestSupport.nextStartedActivity(5_000)).setup().get()
                    .findViewById(android.R.id.content);
            assertTrue(waitFor(() -> find(content, BillDocumentCardListItemView.class).size() == 2));
            // Only the listing is checked here; no download is attempted for the extensionless
            // document.
            assertTrue(texts(content), texts(content).contains("Call details 2026/12"));
        } finally {
            // The reset sits in finally so the edited bill never reaches other tests on the shared
            // server, even when an assertion fails.
            server.backend.reset();
        }
    }
}
