/*
 * Rx predicate that ignores the tested value and returns the result of the static
 * ManageAssetsHelper.hasManageableAssets() each time.
 */
package app.core;

import io.reactivex.functions.Predicate;

final class HasAssetsPredicate implements Predicate {

    public static final HasAssetsPredicate INSTANCE = new HasAssetsPredicate();

    public HasAssetsPredicate() {
    }

    @Override
    public boolean test(Object obj) {
        return ManageAssetsHelper.hasManageableAssets();
    }
}
