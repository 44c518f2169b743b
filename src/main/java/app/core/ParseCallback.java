/*
 * Receives parse events: start, actions, a loaded ad, the result or a failure.
 */
package app.core;

public interface ParseCallback {
    void onAction(ActionItem action, String imageUrl);

    void onAdLoaded(LoadedAd ad);

    void onRequestFailed(int errorCode, String message);

    void onResult(ParseResult result);

    void onStart();
}
