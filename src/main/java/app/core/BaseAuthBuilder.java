package app.core;

/**
 * What every sign-in screen's builder holds; the screens that are injected with it read it as
 * the {@link AuthBuilder} the component hands out.
 */
public abstract class BaseAuthBuilder {
}
