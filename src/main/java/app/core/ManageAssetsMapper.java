/*
 * Rx function that passes each emitted List, with the helper it was built with, to the static
 * ManageAssetsHelper.mapAssets and returns that result.
 */
package app.core;

import io.reactivex.functions.Function;

import java.util.List;

final class ManageAssetsMapper implements Function {

    private final ManageAssetsHelper helper;

    public ManageAssetsMapper(ManageAssetsHelper manageAssetsHelper) {
        this.helper = manageAssetsHelper;
    }

    @Override
    public Object apply(Object obj) {
        return ManageAssetsHelper.mapAssets(helper, (List) obj);
    }
}
