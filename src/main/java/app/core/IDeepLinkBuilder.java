package app.core;

/**
 * What the deep link screens are built from.
 */
public interface IDeepLinkBuilder {
}
