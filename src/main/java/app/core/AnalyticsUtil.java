package app.core;

/**
 * The analytics tracker under the name some screens inject it by; the same object.
 */
public interface AnalyticsUtil extends AnalyticsTracker {
}
