package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide alerts (messages, errors, messages with an action) shown on the display of the screen
 * in front: the display registered or attached last. An alert raised while no display is there
 * waits and shows on the next display that comes; a newer waiting alert replaces an older one.
 */
public class AlertManager {

    /**
     * How long a timed message stays when the caller names no time.
     */
    public static final long DEFAULT_DURATION = 4000L;

    /**
     * One alert: text, optional action label and action, how long it stays (0: until dismissed or
     * replaced), and whether it reports an error.
     */
    public static final class Alert {
        public final CharSequence text;
        public final CharSequence actionText;
        public final Runnable action;
        public final long duration;
        public final boolean error;

        public Alert(CharSequence text, CharSequence actionText, Runnable action, long duration, boolean error) {
            this.text = text;
            this.actionText = actionText;
            this.action = action;
            this.duration = duration;
            this.error = error;
        }
    }

    private final List<AlertView> displays = new ArrayList<>();
    private Alert pending;

    // ---- displays ----

    public synchronized void registerDisplay(AlertView display) {
        if (display == null) {
            return;
        }
        displays.remove(display);
        displays.add(display);
        if (pending != null) {
            Alert alert = pending;
            pending = null;
            display.show(alert);
        }
    }

    public synchronized void unregisterDisplay(AlertView display) {
        if (display != null && displays.remove(display)) {
            display.dismiss();
        }
    }

    // ---- alerts ----

    public synchronized void show(Alert alert) {
        if (displays.isEmpty()) {
            pending = alert;
        } else {
            displays.get(displays.size() - 1).show(alert);
        }
    }

    public void show(CharSequence text, long duration, CharSequence actionText, Runnable action) {
        show(new Alert(text, actionText, action, duration, false));
    }

    public void show(CharSequence text, boolean error) {
        show(new Alert(text, null, null, DEFAULT_DURATION, error));
    }

    public void show(CharSequence text, CharSequence actionText, Runnable action) {
        show(new Alert(text, actionText, action, 0L, false));
    }

    public void showMessage(CharSequence text) {
        show(text, DEFAULT_DURATION, null, null);
    }

    public void showMessage(CharSequence text, long duration) {
        show(text, duration, null, null);
    }

    public void showActionMessage(CharSequence text, CharSequence actionText, Runnable action) {
        show(text, DEFAULT_DURATION, actionText, action);
    }
}
