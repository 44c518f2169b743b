/*
 * Dagger factory that builds a new ManageableAssetsFilter on every get() call. It resolves the
 * three dependencies from the stored providers at that moment, not at construction. The private
 * constructor leaves create() as the only way to obtain one.
 */
package app.core;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AssetListProvider implements Factory<ManageableAssetsFilter> {

    private final Provider<PhoneNumberTool> profileService;
    private final Provider<BundleService> bundleService;
    private final Provider<AssetService> assetService;

    private AssetListProvider(Provider<PhoneNumberTool> profileService, Provider<BundleService> bundleService, Provider<AssetService> assetService) {
        this.profileService = profileService;
        this.bundleService = bundleService;
        this.assetService = assetService;
    }

    public static Factory<ManageableAssetsFilter> create(Provider<PhoneNumberTool> profileService, Provider<BundleService> bundleService, Provider<AssetService> assetService) {
        return new AssetListProvider(profileService, bundleService, assetService);
    }

    @Override
    public ManageableAssetsFilter get() {
        // Providers are resolved in argument order on each call, so whether dependencies are
        // shared depends on the providers.
        return new ManageableAssetsFilter(profileService.get(), bundleService.get(), assetService.get());
    }
}
