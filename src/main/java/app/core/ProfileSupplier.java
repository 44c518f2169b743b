package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;

import java.util.concurrent.Callable;

import io.reactivex.ObservableSource;

/**
 * Deferred start of a profile load: on subscription it asks the data source to load the profile,
 * whose states then arrive on the data source's profile stream.
 */
final class ProfileSupplier implements Callable<ObservableSource<StreamData<Profile>>> {

    private final DataSource dataSource;

    ProfileSupplier(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public ObservableSource<StreamData<Profile>> call() {
        return dataSource.loadProfile();
    }
}
