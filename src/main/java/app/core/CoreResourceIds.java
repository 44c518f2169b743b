package app.core;

/**
 * Resource ids of the core chat toolbar as the chat screens read them.
 */
public final class CoreResourceIds {

    private CoreResourceIds() {
    }

    public static final class id {
        /** The agent's picture in the EvdeDex chat's toolbar (LiveChatToolbar). */
        public static final int image_agent = R.id.image_agent;

        private id() {
        }
    }
}
