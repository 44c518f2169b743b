/*
 * Checks that a CompositeTrackingHelper built on a CoreEventBus forwards a Hit posted on that bus
 * to each listed tracker in list order, and then to the tracker passed separately. The composite
 * is never kept in a variable, so the test relies on its constructor hooking it onto the bus.
 * Every Recorder appends to one shared log, so the order of the log entries is the order of
 * delivery.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompositeTrackingHelperTest {

    /**
     * Writes name:action followed by the params map, as in map:top_up{service=mobile}. setLoggedIn
     * is logged too, and the other setters ignore their calls.
     */
    static final class Recorder implements TrackingHelper {
        final String name;
        final List<String> log;

        Recorder(String name, List<String> log) {
            this.name = name;
            this.log = log;
        }

        @Override
        public void track(Hit hit) {
            log.add(name + ":" + hit.action + hit.params);
        }

        @Override
        public void setLoggedIn(boolean loggedIn) {
            log.add(name + ":loggedIn=" + loggedIn);
        }

        @Override
        public void setProfileComplete(boolean complete) {
        }

        @Override
        public void setContactComplete(boolean complete) {
        }

        @Override
        public void setEmailIdentity(String encodedEmail, String email) {
        }
    }

    @Test
    public void hitPostedOnTheBusReachesEveryTrackerInListOrderThenAppDynamics() {
        List<String> log = new ArrayList<>();
        CoreEventBus bus = new CoreEventBus();
        // The order the app module builds: Firebase, Google, MoEngage, then the map tracker.
        new CompositeTrackingHelper(bus, Arrays.asList(new Recorder("firebase", log), new Recorder("google", log),
                new Recorder("moengage", log), new Recorder("map", log)), new Recorder("appdynamics", log));

        // A single parameter, so the printed map is {service=mobile} whatever the map's iteration
        // order.
        AnalyticsEvent event = AnalyticsEvent.create().setParam("service", "mobile");
        // Sent with ALL_TARGETS as its target set, so every tracker is expected to receive the
        // hit.
        bus.post(new TrackingHelper.Hit(TrackingHelper.Hit.Type.EVENT, "action", "top_up", event.toStringMap(),
                TrackingHelper.ALL_TARGETS));

        assertEquals(Arrays.asList("firebase:top_up{service=mobile}", "google:top_up{service=mobile}",
                "moengage:top_up{service=mobile}", "map:top_up{service=mobile}", "appdynamics:top_up{service=mobile}"), log);
    }
}
