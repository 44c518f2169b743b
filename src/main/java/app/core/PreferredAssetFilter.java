package app.core;

import app.core.mvk;

/**
 * Keeps only LoanCardParams marked preferred; other element types fail the cast.
 */
final class PreferredAssetFilter implements mvk {

    public static final PreferredAssetFilter INSTANCE = new PreferredAssetFilter();

    public PreferredAssetFilter() {}

    @Override
    public boolean test(Object object) {
        return ((LoanCardParams) object).isPreferred();
    }

}
