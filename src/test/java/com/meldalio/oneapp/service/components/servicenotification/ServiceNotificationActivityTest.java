/*
 * Checks the notification list that a service builder intent opens after sign-in. The test builds
 * two notifications by hand, a campaign from ServiceNotification and a StateNotification with a
 * higher priority value. It passes them with an empty ManageableAsset to
 * createServiceNotificationIntent and lays the list out so that its rows exist. It then expects
 * the state notification's text before the campaign's, and a click on the campaign row to start a
 * VIEW intent for the campaign's address.
 */
package com.meldalio.oneapp.service.components.servicenotification;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.bannerinterface.ServiceNotification;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.components.servicenotification.elements.ServiceNotificationItemView;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.serviceinterface.data.IServiceNotification;
import com.meldalio.oneapp.serviceinterface.data.NotificationType;

import org.junit.ClassRule;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import app.core.R;
import app.core.ServiceBuilder;

/**
 * The list of a service's notifications after the login, opened by the service builder's intent:
 * the notifications by priority, the highest first; a campaign's notification opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceNotificationActivityTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * Runs what each test left queued on the main looper, so that work does not spill into the
     * next test.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A notification of the service's state, of a higher priority than a campaign's (none). */
    static final class StateNotification implements IServiceNotification, Serializable {
        /**
         * Returned as the description, so this is the text the row shows and the assertions search
         * for.
         */
        private final String text;
        private final int priority;

        StateNotification(String text, int priority) {
            this.text = text;
            this.priority = priority;
        }

        /**
         * The action type is fixed at 0; the setter below ignores any new value.
         */
        @Override
        public int getActionType() {
            return 0;
        }

        @Override
        public void setActionType(int value) {
        }

        @Override
        public CharSequence description() {
            return text;
        }

        /**
         * Returns itself as the related object; no separate object stands behind this
         * notification.
         */
        @Override
        public Object relatedObject() {
            return this;
        }

        @Override
        public int priority() {
            return priority;
        }

        /**
         * Gives no notification type, returning null.
         */
        @Override
        public NotificationType notificationType() {
            return null;
        }

        @Override
        public String chipText() {
            return "";
        }
    }

    @Test
    public void theNotificationsAreListedByPriorityAndACampaignOpensItsPage() throws Exception {
        server.backend.reset();
        HomeActivity home = AuthTestSupport.signInToHome();
        ArrayList<IServiceNotification> notifications = new ArrayList<>();
        // Campaign notification for svc-mobile-1; its last argument is the page address that the
        // click must open.
        notifications.add(new ServiceNotification(Collections.singletonList("svc-mobile-1"), "c-2", "Offer", 3,
                "A new offer for you", null, "http://127.0.0.1/offers/c-2"));
        // Priority 4, above the campaign's, so this row is expected first.
        notifications.add(new StateNotification("Roaming is on", 4));
        // An empty ManageableAsset is enough here, because only the notifications are checked.
        Intent start = ServiceBuilder.createServiceNotificationIntent(home, notifications, new ManageableAsset());

        ServiceNotificationActivity screen = Robolectric.buildActivity(ServiceNotificationActivity.class, start).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // A RecyclerView creates its rows only on layout, so it is measured and laid out at a
        // fixed 1080 by 1920 to make both rows children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        String shown = texts(list);
        assertTrue(shown, shown.indexOf("Roaming is on") < shown.indexOf("A new offer for you"));

        // With the state notification first, the campaign's row is child 1.
        ServiceNotificationItemView campaign = (ServiceNotificationItemView) list.getChildAt(1);
        campaign.performClick();
        // The intent the click starts is read back as the next started activity.
        Intent opened = LauncherTestSupport.nextStartedActivity(5_000);
        assertNotNull("the campaign's notification opened nothing", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/offers/c-2", opened.getDataString());
    }
}
