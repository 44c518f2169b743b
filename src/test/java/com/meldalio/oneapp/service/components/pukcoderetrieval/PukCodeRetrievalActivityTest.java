/*
 * Checks the PUK screen as the hub's PUK codes button opens it. openFromHub() builds the activity
 * from the hub's intent; the SIM id is shown at once, and a submit click puts up a dialog. When
 * the backend knows the SIM, the dialog's texts come to include the code. When the stored pukCodes
 * name another SIM id, the dialog is dismissed and a snackbar offers a retry. textOf() and
 * collect() gather every text in the dialog's view tree, so the code is found wherever it is laid
 * out.
 */
package com.meldalio.oneapp.service.components.pukcoderetrieval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivityTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.R;

/**
 * The PUK code of a service's SIM card, as the service hub's PUK button opens it: the backend's code
 * is shown in a dialog; a SIM card the backend does not know closes the dialog and offers a retry.
 */
@RunWith(RobolectricTestRunner.class)
public class PukCodeRetrievalActivityTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    private static PukCodeRetrievalActivity openFromHub() throws Exception {
        // The label picks which of the hub's buttons is pressed, and that button's intent starts
        // this activity.
        Intent intent = ManageServiceActivityTest.openFromHubButton(server.backend, "My phone", "PUK codes");
        return Robolectric.buildActivity(PukCodeRetrievalActivity.class, intent).setup().get();
    }

    @Test
    public void theHubsPukButtonShowsThePukCodeOfTheServicesSim() throws Exception {
        PukCodeRetrievalActivity screen = openFromHub();
        assertEquals("8948000000000000001", ((TextView) screen.findViewById(R.id.puk_retrieval_sim_id)).getText().toString());

        screen.findViewById(R.id.puk_retrieval_submit).performClick();
        // The dialog already exists right after the click, so it is taken here and its contents
        // are awaited afterwards.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog was shown", LauncherTestSupport.waitFor(() -> textOf(dialog).contains("12345678")));
    }

    @Test
    public void anUnknownSimOffersARetry() throws Exception {
        PukCodeRetrievalActivity screen = openFromHub();
        // The stored SIM id for svc-mobile-1 differs from the one the screen shows, so the backend
        // finds no match.
        server.backend.setState("pukCodes", "{\"svc-mobile-1\": {\"simId\": \"8948000000000000999\", \"puk\": \"1\", \"puk2\": \"2\"}}");

        screen.findViewById(R.id.puk_retrieval_submit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the dialog stayed", LauncherTestSupport.waitFor(() -> !dialog.isShowing()));
        // The snackbar's text view exists only once the snackbar is shown, so its presence is the
        // signal.
        assertTrue("no retry was offered", LauncherTestSupport.waitFor(() -> screen.findViewById(R.id.snackbar_text) != null));
        View bar = screen.findViewById(R.id.snackbar_text);
        assertEquals(screen.getString(R.string.service__manage_service__puk2_code__failure_snackbar_message),
                ((TextView) bar).getText().toString());
    }

    /**
     * Walks the dialog's decor view, so title, message and button texts all end up in the string,
     * each followed by a newline.
     */
    private static String textOf(Dialog dialog) {
        StringBuilder text = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    /**
     * Depth-first: a TextView's own text is appended before any children it has, and only
     * TextViews add text.
     */
    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
