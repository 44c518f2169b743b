/*
 * Wraps one DataSource and returns its loadProfile() stream from call(), so each call asks the
 * repository for a new stream.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;

import java.util.concurrent.Callable;

import io.reactivex.ObservableSource;

/** Reads the profile anew when subscribed (the password change's profile load). */
final class ProfileLoader implements Callable<ObservableSource<StreamData<Profile>>> {

    /**
     * Held for the loader's whole life and used on every call().
     */
    private final DataSource repository;

    ProfileLoader(DataSource repository) {
        this.repository = repository;
    }

    @Override
    public ObservableSource<StreamData<Profile>> call() {
        return repository.loadProfile();
    }
}
