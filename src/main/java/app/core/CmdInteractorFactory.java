/*
 * Creates a new OfferingStreams on every get, handing it a DoubleCheck.lazy wrapper of the
 * OfferingRepository provider, so the repository is resolved only on first use and then reused.
 */
package app.core;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class CmdInteractorFactory implements Factory<OfferingStreams> {
    private final Provider<OfferingRepository> repository;

    private CmdInteractorFactory(Provider<OfferingRepository> repository) {
        this.repository = repository;
    }

    public static Factory<OfferingStreams> create(Provider<OfferingRepository> repository) {
        return new CmdInteractorFactory(repository);
    }

    @Override
    public final OfferingStreams get() {
        return new OfferingStreams(DoubleCheck.lazy(this.repository));
    }
}
