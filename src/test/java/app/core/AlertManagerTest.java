/*
 * Checks that an alert raised while no display is registered is kept and shown once a display
 * registers. It also checks that tapping the alert's action runs the callback and removes the
 * alert.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meldalio.oneapp.core.utils.alert.AlertContainerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlertManagerTest {

    @Test
    public void alertRaisedWithoutDisplayShowsOnTheNextDisplayAndItsActionRuns() {
        AlertManager manager = new AlertManager();
        // A one-element array lets the lambda record the click, since a lambda cannot assign a
        // local variable.
        boolean[] retried = {false};
        // Between two screens: no display is registered.
        manager.showActionMessage("Could not load the device", "Retry", () -> retried[0] = true);

        AlertContainerView container = new AlertContainerView(RuntimeEnvironment.getApplication());
        AlertViewImpl display = new AlertViewImpl(container);
        manager.registerDisplay(display);

        // The alert row is the container's first child: its first child is the message, and its
        // second is the action button.
        ViewGroup row = (ViewGroup) container.getChildAt(0);
        assertEquals("Could not load the device", ((TextView) row.getChildAt(0)).getText().toString());
        Button retry = (Button) row.getChildAt(1);
        assertEquals("Retry", retry.getText().toString());

        retry.performClick();
        assertTrue(retried[0]);
        assertNull(display.getCurrentAlert());
        assertEquals(0, container.getChildCount());
    }
}
