package app.core;

/**
 * What the running app remembers for its session only (not stored): whether the start screen's
 * splash animation has already played and is skipped now.
 */
public final class SessionVariables {

    public boolean skipSplashAnimation;
}
