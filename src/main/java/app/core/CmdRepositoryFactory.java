/*
 * Supplies an OfferingRepository through CmdModule.provideOfferingRepository, passing an ApiClient
 * and a ProfileService resolved immediately plus a lazily resolved OfferingStreams, and rejects a
 * null result.
 */
package app.core;

import javax.inject.Provider;

import com.meldalio.oneapp.cmd.di.CmdModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class CmdRepositoryFactory implements Factory<OfferingRepository> {
    private final CmdModule module;
    private final Provider<ApiClient> apiProvider;
    private final Provider<OfferingStreams> interactor;
    private final Provider<ProfileService> planService;

    private CmdRepositoryFactory(CmdModule cmdModule, Provider<ApiClient> apiProvider, Provider<OfferingStreams> interactor, Provider<ProfileService> planService) {
        this.module = cmdModule;
        this.apiProvider = apiProvider;
        this.interactor = interactor;
        this.planService = planService;
    }

    public static Factory<OfferingRepository> create(CmdModule cmdModule, Provider<ApiClient> apiProvider, Provider<OfferingStreams> interactor, Provider<ProfileService> planService) {
        return new CmdRepositoryFactory(cmdModule, apiProvider, interactor, planService);
    }

    /**
     * OfferingStreams goes in lazily; together with CmdInteractorFactory, which builds
     * OfferingStreams from a lazy OfferingRepository, this keeps the two mutually dependent types
     * from each needing the other fully built during construction.
     */
    @Override
    public final OfferingRepository get() {
        OfferingRepository provideOfferingRepository = this.module.provideOfferingRepository(this.apiProvider.get(), DoubleCheck.lazy(this.interactor), this.planService.get());
        if (provideOfferingRepository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideOfferingRepository;
    }
}
