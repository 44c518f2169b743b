package app.core;

/**
 * Resource ids of the core chat toolbar as the chat screens read them.
 */
public final class CoreResourceIds {

    private CoreResourceIds() {
    }

    /** service: the title in a bottom sheet's toolbar. */
    public static final class ViewIds {
        public static final int toolbar_title = R.id.toolbar_title;

        private ViewIds() {
        }
    }

    public static final class id {
        /** The agent's picture in the EvdeDex chat's toolbar (LiveChatToolbar). */
        public static final int image_agent = R.id.image_agent;

        private id() {
        }
    }
}
