/*
 * Extends RatingCardAdapter with withOptions, which returns a RatingCardAdapter for given
 * ScopeOptions.
 */
package app.core;

public interface BillingScope extends RatingCardAdapter {
    RatingCardAdapter withOptions(ScopeOptions scopeOptions);
}
