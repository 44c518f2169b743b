/*
 * Dagger factory that builds a CmdEventTracker by passing a CheckoutEventLogger, requested from
 * its provider at call time, to CmdModule.provideEventTracker. Instances come only from create
 * because the constructor is private. get runs the module method again on every call and keeps no
 * cached result.
 */
package app.core;

import javax.inject.Provider;

import com.meldalio.oneapp.cmd.di.CmdModule;
import dagger.internal.Factory;

public final class CmdProviderEventTracker implements Factory<CmdEventTracker> {
    private final Provider<CheckoutEventLogger> provider;
    private final CmdModule module;

    private CmdProviderEventTracker(final CmdModule module, final Provider<CheckoutEventLogger> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static Factory<CmdEventTracker> create(final CmdModule module, final Provider<CheckoutEventLogger> provider) {
        return new CmdProviderEventTracker(module, provider);
    }

    @Override
    public final CmdEventTracker get() {
        final CmdEventTracker eventTracker = module.provideEventTracker(provider.get());
        // A null from the module method is rejected here because the binding is not marked
        // nullable.
        if (eventTracker == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return eventTracker;
    }
}
