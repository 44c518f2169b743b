/*
 * Starts a backend for each test, builds ServiceListHostActivity, waits for its list, taps one
 * entry, and reads the result the activity set before finishing. The result must be RESULT_OK with
 * the chosen service as a serializable extra.
 */
package com.meldalio.oneapp.helpandsupport;

import android.app.Activity;
import android.view.ViewGroup;

import com.meldalio.oneapp.helpandsupport.components.servicelisthost.ServiceListHostActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.servers.BackendStub;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The service list host, opened by its intent (nothing in the tree starts it): it lists the
 * profile's services and returns the tapped one to its caller.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceListHostActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // Started before the activity is built, because the screen loads its services from this
        // backend. It is stopped after each test, so every test gets a fresh one.
        backend = LauncherTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void returnsTheChosenService() throws Exception {
        ServiceListHostActivity screen = Robolectric.buildActivity(ServiceListHostActivity.class).setup().get();
        ViewGroup content = screen.findViewById(app.core.R.id.main_content);
        // One child in main_content that itself has three children. The tap below picks the child
        // at index 1, and the expected id svc-internet-1 ties that index to the backend's seeded
        // services.
        assertTrue(waitFor(() -> content.getChildCount() == 1 && ((ViewGroup) content.getChildAt(0)).getChildCount() == 3));

        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();

        ShadowActivity shadow = shadowOf(screen);
        // The tap must both set the result and finish the activity; the result code and intent are
        // then read from the shadow.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The extra is read as Serializable and cast to IManageableAsset; a different stored type
        // would fail here with a ClassCastException.
        IManageableAsset chosen = (IManageableAsset) shadow.getResultIntent()
                .getSerializableExtra(ServiceListHostActivity.RESULT_SELECTED_SERVICE);
        assertEquals("svc-internet-1", chosen.getId());
    }
}
