/*
 * Prepares the backend so the My phone product carries a SILVER Juvo status with 120 credit
 * points, and optionally replaces the juvoHistory state. It then opens that service's hub, clicks
 * its status row and builds the status screen from the intent the click started. shown() lays out
 * the history RecyclerView with a tall height limit before reading its texts, since a RecyclerView
 * binds only the rows that fit its laid-out size. The tests check three things: the first page's
 * entries appear with the next page absent; scrolling a short list to its end appends the next
 * page without repeating entries; an empty history shows the empty text.
 */
package com.meldalio.oneapp.service.components.juvostatusandhistory;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivityTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.R;

/**
 * The Juvo status and history, as the service hub's status row opens it: the service's status and
 * the first page of its points history, then the next page as the list reaches its end.
 */
@RunWith(RobolectricTestRunner.class)
public class JuvoStatusAndHistoryActivityTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /** The hub of the user's phone, whose details carry a Juvo status, opened from the overview. */
    private static ManageServiceActivity hubWithStatus(String history) throws Exception {
        server.backend.reset();
        // With a null history, the backend's juvoHistory stays as the reset left it.
        if (history != null) {
            server.backend.setState("juvoHistory", history);
        }
        // The status is added to the svc-mobile-1 entry of serviceProducts and the whole array is
        // written back; other products are left unchanged.
        JsonElement products = server.backend.getState("serviceProducts");
        for (JsonElement product : products.getAsJsonArray()) {
            if ("svc-mobile-1".equals(product.getAsJsonObject().get("id").getAsString())) {
                product.getAsJsonObject().add("juvoStatus", JsonParser.parseString(
                        "{\"name\": \"SILVER\", \"points\": {\"creditScore\": 120, \"pointToNextLevel\": 80, \"currentLevelPointPercentage\": 60}}"));
            }
        }
        server.backend.setState("serviceProducts", products.toString());
        // The hub is opened only after the state is written, so it reads the product that carries
        // the status.
        return ManageServiceActivityTest.openHub("My phone");
    }

    private static JuvoStatusAndHistoryActivity openStatus() throws Exception {
        return openStatusWithHistory(null);
    }

    private static JuvoStatusAndHistoryActivity openStatusWithHistory(String history) throws Exception {
        ManageServiceActivity hub = hubWithStatus(history);
        View status = hub.findViewById(R.id.manage_service__juvo_status_view);
        // The looper is idled on each poll so posted UI work runs before the container's
        // visibility is checked.
        assertTrue("the hub shows no Juvo status", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return hub.findViewById(R.id.manage_service__juvo_status_container).getVisibility() == View.VISIBLE;
        }));
        status.performClick();
        // Idling lets the click's posted work run before the started intent is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull("the status row opened nothing", intent);
        assertEquals(JuvoStatusAndHistoryActivity.class.getName(), intent.getComponent().getClassName());
        JuvoStatusAndHistoryActivity screen = Robolectric.buildActivity(JuvoStatusAndHistoryActivity.class, intent).setup().get();
        assertEquals("svc-mobile-1", screen.getServiceId());
        return screen;
    }

    private static String shown(JuvoStatusAndHistoryActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        View list = screen.findViewById(R.id.services__list);
        // An exact width of 1080 and a height of at most 20000 let the list grow tall enough to
        // lay out and bind the rows loaded here; without a layout, the texts would miss unbound
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return texts(list);
    }

    @Test
    public void theHubsStatusRowShowsTheStatusAndTheFirstPageOfTheHistory() throws Exception {
        JuvoStatusAndHistoryActivity screen = openStatus();
        // One entry is awaited because the page loads after setup; the texts are then read again
        // for the remaining checks.
        assertTrue("no history entries", waitFor(() -> shown(screen).contains("Reward redeemed")));
        String text = shown(screen);
        assertTrue(text, text.contains("120 points"));
        assertTrue(text, text.contains("Points history"));
        assertTrue(text, text.contains("Monthly bonus"));
        assertTrue(text, text.contains("Silver reached"));
        assertTrue(text, text.contains("02.11.2026"));
        // The absent date belongs to the second page, so its absence shows that no further page
        // loaded before the list reached its end.
        assertFalse("the second page came unasked", text.contains("01.10.2026"));
    }

    @Test
    public void reachingTheListsEndAppendsTheNextPage() throws Exception {
        JuvoStatusAndHistoryActivity screen = openStatus();
        assertTrue("no history entries", waitFor(() -> shown(screen).contains("Reward redeemed")));
        RecyclerView list = screen.findViewById(R.id.services__list);
        // Laying the list out 300 high makes it shorter than its content, so scrollBy(0, 2000)
        // reaches its end and triggers the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.scrollBy(0, 2000);
        assertTrue("the next page was not appended", waitFor(() -> shown(screen).contains("01.10.2026")));
        String text = shown(screen);
        // Equal first and last positions mean the entry occurs once, so appending the next page
        // did not duplicate the first page's rows.
        assertEquals("an entry shows twice", text.indexOf("Reward redeemed"), text.lastIndexOf("Reward redeemed"));
    }

    @Test
    public void aServiceWithoutHistoryShowsTheEmptyText() throws Exception {
        // An empty JSON object as the history must yield the empty text.
        JuvoStatusAndHistoryActivity screen = openStatusWithHistory("{}");
        assertTrue("no empty text", waitFor(() -> shown(screen).contains("No points history yet.")));
    }
}
