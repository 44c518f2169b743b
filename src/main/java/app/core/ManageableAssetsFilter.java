/*
 * Orders the assets so that each bundled asset's partners follow it directly. filterAssets walks
 * the assets in their order and appends each one not yet in the result. Right after a bundled
 * asset, it appends that bundle's other assets. bundleOf resolves each asset's bundle. For
 * example, [A, X, B], with A and B in one bundle, gives [A, B, X], because B is skipped when the
 * outer loop reaches it.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.profile.Bundle;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;

import java.util.ArrayList;
import java.util.List;

/**
 * The assets filter of the services list: the profile's assets in the list's order, the assets of
 * one bundle side by side (in the bundle's place: where its first asset stands).
 */
public class ManageableAssetsFilter {

    protected final PhoneNumberTool phoneNumberTool;
    protected final BundleService bundleService;
    protected final AssetService assetService;

    public ManageableAssetsFilter(PhoneNumberTool phoneNumberTool, BundleService bundleService, AssetService assetService) {
        this.phoneNumberTool = phoneNumberTool;
        this.bundleService = bundleService;
        this.assetService = assetService;
    }

    /**
     * A null asset list gives an empty list. Bundles are compared by identity, which works because
     * bundleOf returns elements of the same bundle list.
     */
    public List<ManageableAsset> filterAssets(List<ManageableAsset> assets, List<Bundle> bundles) {
        List<ManageableAsset> result = new ArrayList<>();
        if (assets == null) {
            return result;
        }
        for (ManageableAsset asset : assets) {
            if (asset == null || result.contains(asset)) {
                continue;
            }
            result.add(asset);
            Bundle bundle = bundleOf(asset, bundles);
            if (bundle != null) {
                for (ManageableAsset other : assets) {
                    if (other != null && other != asset && bundle == bundleOf(other, bundles)) {
                        result.add(other);
                    }
                }
            }
        }
        return result;
    }

    /**
     * The first bundle in list order matches if its id equals the asset's bundle id, or if its
     * asset ids contain the asset's id. A null bundle list gives no bundle.
     */
    private static Bundle bundleOf(ManageableAsset asset, List<Bundle> bundles) {
        if (bundles == null) {
            return null;
        }
        for (Bundle bundle : bundles) {
            if (bundle.getId() != null && bundle.getId().equals(asset.getBundleId())) {
                return bundle;
            }
            if (bundle.getAssetIds() != null && bundle.getAssetIds().contains(asset.getId())) {
                return bundle;
            }
        }
        return null;
    }
}
