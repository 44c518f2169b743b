package app.core;

/**
 * Where the start screen's splash animation is: playing, played to its end, or not shown at all.
 */
public enum SplashAnimationState {
    PLAYING,
    FINISHED,
    DISABLE_ANIMATION;

    /** Whether the screen behind the splash may be left now. */
    public boolean isDone() {
        return this != PLAYING;
    }
}
