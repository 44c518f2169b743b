/*
 * Checks the rename service screen against the backend stub's service profiles. The helper open
 * resets the stub, signs in, and starts the Activity directly with the serviceId extra. It then
 * polls until the seeded name "My phone" is shown. One test saves a new name and expects the label
 * in the stub's serviceProfiles state and the screen to close; the other submits a blank name and
 * expects neither.
 */
package com.meldalio.oneapp.service;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.components.serviceslists.renameservice.RenameServiceActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.R;

/**
 * Renaming a service: nothing in the app opens the screen, so it is started by its intent after
 * the login; it shows the service's name and stores the new one as the service's label.
 */
@RunWith(RobolectricTestRunner.class)
public class RenameServiceTest {

    /**
     * The stub is shared across tests; open resets it, so each test starts from the seeded profile
     * whose label is "My phone".
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    private static RenameServiceActivity open() throws Exception {
        server.backend.reset();
        AuthTestSupport.signInToHome();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RenameServiceActivity.class)
                .putExtra("serviceId", "svc-mobile-1");
        RenameServiceActivity screen = Robolectric.buildActivity(RenameServiceActivity.class, intent).setup().get();
        TextView current = screen.findViewById(R.id.rename_service_current_name);
        // The name arrives asynchronously, so each poll idles the main looper to run posted UI
        // updates before reading the text.
        assertTrue("the current name is not shown", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return "My phone".contentEquals(current.getText());
        }));
        return screen;
    }

    @Test
    public void theNewNameIsStoredAsTheServicesLabelAndTheScreenCloses() throws Exception {
        RenameServiceActivity screen = open();
        ((AppEditText) screen.findViewById(R.id.rename_service_new_name)).setText("Work phone");
        // The submit button's id is puk_retrieval_submit in this layout, even though the screen is
        // for renaming.
        screen.findViewById(R.id.puk_retrieval_submit).performClick();
        assertTrue("the screen did not close", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return screen.isFinishing();
        }));
        // The new name is checked in the stub's stored profiles, not only on screen.
        assertTrue(server.backend.getState("serviceProfiles").toString().contains("\"label\":\"Work phone\""));
    }

    @Test
    public void anEmptyNameIsToldAndNothingIsStored() throws Exception {
        RenameServiceActivity screen = open();
        AppEditText input = screen.findViewById(R.id.rename_service_new_name);
        // The counter shows 22 before anything is typed, which is the length limit for a new name.
        assertEquals("22 characters left", String.valueOf(((TextView) screen.findViewById(R.id.rename_service_chars_remaining)).getText()));
        // A name made of only a space counts as empty: after the click and an idle, the screen
        // stays open and the label is still "My phone".
        input.setText(" ");
        screen.findViewById(R.id.puk_retrieval_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertTrue(server.backend.getState("serviceProfiles").toString().contains("\"label\":\"My phone\""));
    }
}
