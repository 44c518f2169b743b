package app.core;

/**
 * Keeps no presenter; every get() builds a new one.
 */
public final class AssetListProvider implements BaseFactory<ManageableAssetsPresenter2> {

    private final InjectionProvider<PhoneNumberTool> profileService;
    private final InjectionProvider<BundleService> bundleService;
    private final InjectionProvider<AssetService> assetService;

    private AssetListProvider(InjectionProvider<PhoneNumberTool> profileService, InjectionProvider<BundleService> bundleService, InjectionProvider<AssetService> assetService) {
        this.profileService = profileService;
        this.bundleService = bundleService;
        this.assetService = assetService;
    }

    /**
     * The only way to build this factory, because the constructor is private.
     */
    public static BaseFactory<ManageableAssetsPresenter2> create(InjectionProvider<PhoneNumberTool> profileService, InjectionProvider<BundleService> bundleService, InjectionProvider<AssetService> assetService) {
        return new AssetListProvider(profileService, bundleService, assetService);
    }

    @Override
    public ManageableAssetsPresenter2 get() {
        // Each provider is asked at call time, so dependencies are resolved per presenter rather
        // than when the factory is built.
        return new ManageableAssetsPresenter2(profileService.get(), bundleService.get(), assetService.get());
    }
}
