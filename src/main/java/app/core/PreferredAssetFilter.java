/*
 * RxJava predicate, shared through INSTANCE, that keeps only LoanCardParams items whose
 * isPreferred() is true; any other item type fails the cast.
 */
package app.core;

import io.reactivex.functions.Predicate;

final class PreferredAssetFilter implements Predicate {

    public static final PreferredAssetFilter INSTANCE = new PreferredAssetFilter();

    public PreferredAssetFilter() {}

    @Override
    public boolean test(Object object) {
        return ((LoanCardParams) object).isPreferred();
    }

}
