/*
 * Dagger factory for CmdSecond. get pulls an OfferingRepository from its provider and hands it to
 * CmdModule.provideSecond, building a new result on each call. Construction goes through create
 * only.
 */
package app.core;

import javax.inject.Provider;

import com.meldalio.oneapp.cmd.di.CmdModule;
import dagger.internal.Factory;

public final class CmdProviderSecond implements Factory<CmdSecond>
{
    private final Provider<OfferingRepository> offeringRepositoryProvider;
    private final CmdModule module;

    private CmdProviderSecond(final CmdModule module, final Provider<OfferingRepository> offeringRepositoryProvider) {
        this.module = module;
        this.offeringRepositoryProvider = offeringRepositoryProvider;
    }

    public static Factory<CmdSecond> create(final CmdModule module, final Provider<OfferingRepository> offeringRepositoryProvider) {
        return new CmdProviderSecond(module, offeringRepositoryProvider);
    }

    @Override
    public final CmdSecond get() {
        final CmdSecond cmdSecond = this.module.provideSecond(this.offeringRepositoryProvider.get());
        // Throws instead of returning null because the provides method is declared non-nullable.
        if (cmdSecond == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return cmdSecond;
    }
}
