package app.core;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * In-app campaign messages. No campaign SDK is part of this build, so no message ever arrives and
 * the listener is never called; what the screens report (shown, dismissed) is kept by message id.
 */
public final class InAppManager {

    private static final InAppManager INSTANCE = new InAppManager();

    private InAppListener listener;
    private final Set<String> displayed = new HashSet<>();
    private final Set<String> dismissed = new HashSet<>();

    private InAppManager() {
    }

    public static InAppManager getInstance() {
        return INSTANCE;
    }

    public InAppListener getListener() {
        return listener;
    }

    public void setListener(InAppListener listener) {
        this.listener = listener;
    }

    public void markDisplayed(Context context, InAppMessage message) {
        displayed.add(message.getMessageId());
    }

    public void markDismissed(Context context, InAppMessage message) {
        dismissed.add(message.getMessageId());
    }
}
