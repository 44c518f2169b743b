package app.core;

/**
 * The push topics the device is subscribed to follow the app's language.
 */
public interface TopicSubscriptionInteractor {

    void onLanguageChanged(String language);
}
