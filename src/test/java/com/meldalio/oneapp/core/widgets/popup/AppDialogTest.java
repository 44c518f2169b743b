/*
 * Shows AppDialog on a NotImplementedActivity built before each test, which gives the dialog an
 * Activity context. One test checks that listeners set without text get the default button labels,
 * and that a click dismisses before the listener runs unless dismissOnClick is false. The other
 * checks that setLoading swaps the content for a progress container and keeps back from closing
 * the dialog until loading ends.
 */
package com.meldalio.oneapp.core.widgets.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.meldalio.oneapp.core.components.notimplemented.NotImplementedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.R;

/**
 * The dialog as the screens show it: built on the screen's context, texts and listeners set
 * before show().
 */
@RunWith(RobolectricTestRunner.class)
public class AppDialogTest {

    private NotImplementedActivity screen;

    @Before
    public void setUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotImplementedActivity.class)
                .putExtra("NotImplementedActivity.ComponentName", "Devices");
        // A dialog needs an Activity's window to show on; an application context would fail at
        // show().
        screen = Robolectric.buildActivity(NotImplementedActivity.class, intent).setup().get();
    }

    private static String text(AppDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void listenersWithoutTextGetDefaultLabelsAndAClickDismissesBeforeTheListenerRuns() {
        List<Boolean> showingWhenClicked = new ArrayList<>();
        AppDialog dialog = new AppDialog(screen)
                .setHeaderText("Remove device")
                .setContentText("The device is removed from the list.");
        // Per the label checks below, button 1 is the positive button and button 2 the negative.
        // The listener records whether the dialog was still showing when it ran. Even a null
        // listener on button 2 still gets the cancel label.
        dialog.setButtonListener(1, v -> showingWhenClicked.add(dialog.isShowing()))
                .setButtonListener(2, null);
        dialog.show();

        assertEquals("Remove device", text(dialog, R.id.header_text));
        assertEquals(screen.getString(R.string.core__app_dialog__button_confirm), text(dialog, R.id.positive_button));
        assertEquals(screen.getString(R.string.core__app_dialog__button_cancel), text(dialog, R.id.negative_button));

        dialog.findViewById(R.id.positive_button).performClick();
        // Recording false shows the dialog was dismissed before the listener ran.
        assertEquals(List.of(false), showingWhenClicked);

        // With the field cleared, the same click runs the listener while the dialog is still open
        // and leaves it showing.
        dialog.dismissOnClick = false;
        dialog.show();
        dialog.findViewById(R.id.positive_button).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(List.of(false, true), showingWhenClicked);
    }

    @Test
    public void loadingSwapsTheContainersAndBlocksBackUntilItEnds() {
        AppDialog dialog = new AppDialog(screen).setHeaderText("Pause internet").setButtonText(1, "Pause");
        dialog.show();
        dialog.setLoading(true);

        assertEquals(View.VISIBLE, dialog.findViewById(R.id.container_progress_bar).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.container_content).getVisibility());
        // While loading, back is ignored and the dialog stays open.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.setLoading(false);
        assertEquals(View.GONE, dialog.findViewById(R.id.container_progress_bar).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.container_content).getVisibility());
        // Once loading ends, back dismisses the dialog as usual.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }
}
