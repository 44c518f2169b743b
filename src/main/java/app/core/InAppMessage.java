package app.core;

/**
 * An in-app campaign message: its id and its configuration (the kind of dialog it asks for).
 */
public class InAppMessage {

    private final String messageId;
    private final Config config;

    public InAppMessage(String messageId, Config config) {
        this.messageId = messageId;
        this.config = config;
    }

    public String getMessageId() {
        return messageId;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        private final String type;

        public Config(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
