package com.meldalio.oneapp.setting.components.legaldocumentslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.R;

/**
 * The legal information screen, opened by the settings tab's legal row after the sign-in, with the
 * legal documents that the CMS configuration's setting module names.
 */
@RunWith(RobolectricTestRunner.class)
public class LegalDocumentsListActivityTest {

    /**
     * A class rule starts one server for every test in the class, so nothing resets its backend
     * between tests unless a test does it.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * Builds one entry of the legalDocuments array with the two properties the screen reads: title
     * and url.
     */
    private static JsonObject document(String title, String url) {
        JsonObject document = new JsonObject();
        document.addProperty("title", title);
        document.addProperty("url", url);
        return document;
    }

    /** The settings tab's legal row, after the seeded user signed in. */
    private static LegalDocumentsListActivity fromSettingsTab() throws Exception {
        // The row's click starts the screen, and AuthTestSupport.next is expected to hand back the
        // LegalDocumentsListActivity that the click started.
        AuthTestSupport.settingsTabFromStart().findViewById(R.id.show_legal).performClick();
        return AuthTestSupport.next(LegalDocumentsListActivity.class);
    }

    @Test
    public void listsTheCmsDocumentsAndOpensTheChosenPage() throws Exception {
        // Resetting before cmsConfig is read means the edits below start from the default
        // configuration, not from what an earlier test wrote.
        server.backend.reset();
        JsonObject cms = server.backend.getState("cmsConfig").getAsJsonObject();
        JsonObject setting = cms.getAsJsonObject("moduleMap").getAsJsonObject("setting");
        JsonArray documents = new JsonArray();
        documents.add(document("Terms of use", "http://127.0.0.1/terms"));
        // An entry with both title and URL empty, which the list is expected to leave out.
        documents.add(document("", ""));
        setting.add("legalDocuments", documents);
        setting.addProperty("telekomInformation", "Operator Ltd.");
        setting.addProperty("copyrightInformation", "(c) Operator");
        // The edited configuration is written back as a string before the screen opens, so the
        // screen loads these values.
        server.backend.setState("cmsConfig", cms.toString());

        LegalDocumentsListActivity screen = fromSettingsTab();

        ViewGroup info = screen.findViewById(R.id.legalDocuments_info);
        assertEquals("version, company and copyright", 3, info.getChildCount());
        assertEquals("Operator Ltd.", ((TextView) info.getChildAt(1).findViewById(R.id.legalInfo_value)).getText().toString());

        RecyclerView list = screen.findViewById(R.id.legalDocuments_list);
        // The list binds no rows until it is measured and laid out, so without these two calls
        // findViewHolderForAdapterPosition(0) would find nothing.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("the document without title and URL is dropped", 1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Terms of use", ((TextView) row.itemView.findViewById(R.id.legalDocument_title)).getText().toString());

        row.itemView.performClick();
        // Idling the main looper runs the work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the document opened nothing", page);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The document opens as an ACTION_VIEW intent whose data is the document's URL.
        assertEquals("http://127.0.0.1/terms", page.getDataString());
    }

    @Test
    public void withoutCmsInformationOnlyTheVersionIsShown() throws Exception {
        server.backend.reset();

        LegalDocumentsListActivity screen = fromSettingsTab();

        ViewGroup info = screen.findViewById(R.id.legalDocuments_info);
        assertEquals(1, info.getChildCount());
        assertEquals(screen.getString(R.string.settings__legal__app_version),
                ((TextView) info.getChildAt(0).findViewById(R.id.legalInfo_title)).getText().toString());
        assertEquals("the last item has no divider", android.view.View.GONE,
                info.getChildAt(0).findViewById(R.id.legalInfo_divider).getVisibility());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.legalDocuments_list)).getAdapter().getItemCount());
    }
}
