package app.core;

/**
 * The web shop's builder as the screen has it injected.
 */
public interface EshopBuilderApi {
}
