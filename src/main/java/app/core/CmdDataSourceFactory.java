/*
 * Supplies a CheckoutEventLogger by calling CmdModule.provideCheckoutEventLogger with four
 * dependencies resolved from providers on each get call, and refuses a null result.
 */
package app.core;

import javax.inject.Provider;

import com.meldalio.oneapp.cmd.di.CmdModule;
import dagger.internal.Factory;

public final class CmdDataSourceFactory implements Factory<CheckoutEventLogger> {
    /**
     * Module that performs the actual construction; held directly, not through a provider.
     */
    private final CmdModule module;
    private final Provider<AnalyticsConfig> deviceService;
    private final Provider<AssetService> assetService;
    private final Provider<LanguageService> languageService;
    private final Provider<AnalyticsTracker> analyticsTracker;

    private CmdDataSourceFactory(CmdModule cmdModule, Provider<AnalyticsConfig> deviceService, Provider<AssetService> assetService, Provider<LanguageService> languageService, Provider<AnalyticsTracker> analyticsTracker) {
        this.module = cmdModule;
        this.deviceService = deviceService;
        this.assetService = assetService;
        this.languageService = languageService;
        this.analyticsTracker = analyticsTracker;
    }

    public static Factory<CheckoutEventLogger> create(CmdModule cmdModule, Provider<AnalyticsConfig> deviceService, Provider<AssetService> assetService, Provider<LanguageService> languageService, Provider<AnalyticsTracker> analyticsTracker) {
        return new CmdDataSourceFactory(cmdModule, deviceService, assetService, languageService, analyticsTracker);
    }

    /**
     * All four providers are called eagerly here, in the order the module method declares its
     * parameters; any exception they throw propagates out before the module runs. The module is
     * called again on every get, since this factory caches nothing.
     */
    @Override
    public final CheckoutEventLogger get() {
        CheckoutEventLogger provideCheckoutEventLogger = this.module.provideCheckoutEventLogger(this.deviceService.get(), this.assetService.get(), this.languageService.get(), this.analyticsTracker.get());
        if (provideCheckoutEventLogger == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideCheckoutEventLogger;
    }
}
