package app.core;

/**
 * The app's one splash animation state: the animator pushes each change into updates, screens
 * read the latest one from it.
 */
public final class SplashAnimationChange {

    public final ValueStream<SplashAnimationState> updates = new ValueStream<>();
}
