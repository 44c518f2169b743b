package app.core;

import java.util.Collections;
import java.util.Map;

/**
 * One analytics back end (Firebase, Google, MoEngage, the map tracker): receives each tracked hit
 * and the user properties.
 */
public interface TrackingHelper {

    /**
     * Targets value meaning every back end.
     */
    int ALL_TARGETS = 0x7fffffff;

    void track(Hit hit);

    void setLoggedIn(boolean loggedIn);

    void setProfileComplete(boolean complete);

    void setContactComplete(boolean complete);

    void setEmailIdentity(String encodedEmail, String email);

    /**
     * One tracked event or screen view. targets is the number the caller passed (a set of back
     * ends as bits), ALL_TARGETS when it passed none.
     */
    final class Hit {
        public enum Type { EVENT, SCREEN }

        public final Type type;
        public final String category;
        public final String action;
        public final Map<String, String> params;
        public final int targets;

        public Hit(Type type, String category, String action, Map<String, String> params, int targets) {
            this.type = type;
            this.category = category;
            this.action = action;
            this.params = params == null ? Collections.<String, String>emptyMap() : Collections.unmodifiableMap(params);
            this.targets = targets;
        }

        @Override
        public String toString() {
            return type + " " + category + "/" + action + " " + params;
        }
    }
}
