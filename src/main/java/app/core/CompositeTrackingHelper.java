package app.core;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Hands every hit posted on the bus, and every user property, to each tracker in the order of
 * the list it was given, then to the AppDynamics tracker. A tracker that throws is logged and
 * the others still get the hit.
 */
public class CompositeTrackingHelper implements TrackingHelper {

    private static final String TAG = "CompositeTrackingHelper";

    private final List<TrackingHelper> trackers;
    private final Disposable subscription;

    public CompositeTrackingHelper(CoreEventBus eventBus, List<? extends TrackingHelper> trackers, TrackingHelper appDynamicsTracker) {
        this.trackers = new ArrayList<TrackingHelper>(trackers);
        if (appDynamicsTracker != null) {
            this.trackers.add(appDynamicsTracker);
        }
        this.subscription = eventBus.observe(Hit.class).subscribe(this::track, e -> Log.w(TAG, e));
    }

    @Override
    public void track(Hit hit) {
        for (TrackingHelper tracker : trackers) {
            try {
                tracker.track(hit);
            } catch (RuntimeException e) {
                Log.w(TAG, e);
            }
        }
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        for (TrackingHelper tracker : trackers) {
            tracker.setLoggedIn(loggedIn);
        }
    }

    @Override
    public void setProfileComplete(boolean complete) {
        for (TrackingHelper tracker : trackers) {
            tracker.setProfileComplete(complete);
        }
    }

    @Override
    public void setContactComplete(boolean complete) {
        for (TrackingHelper tracker : trackers) {
            tracker.setContactComplete(complete);
        }
    }

    @Override
    public void setEmailIdentity(String encodedEmail, String email) {
        for (TrackingHelper tracker : trackers) {
            tracker.setEmailIdentity(encodedEmail, email);
        }
    }

    public void dispose() {
        subscription.dispose();
    }
}
