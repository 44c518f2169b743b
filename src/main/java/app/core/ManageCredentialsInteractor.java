/*
 * Wraps the credentials service's read and renew calls so both run on the IO scheduler and answer
 * on the main thread. Callers subscribe, and are responsible for disposing, themselves.
 */
package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISCCredentials;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The credentials card's calls, answered on the main thread. */
public class ManageCredentialsInteractor {
    final SCCredentialsService credentialsService;
    final SeamlessConnectivityData settingsRepository;

    public ManageCredentialsInteractor(SCCredentialsService credentialsService, SeamlessConnectivityData settingsRepository) {
        this.credentialsService = credentialsService;
        this.settingsRepository = settingsRepository;
    }

    public Single<ISCCredentials> getCredentials() {
        // The identity map widens the service's result type to ISCCredentials without changing the
        // value.
        return credentialsService.getCredentials().<ISCCredentials>map(c -> c)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<ISCCredentials> requestPassword() {
        return credentialsService.requestPassword().<ISCCredentials>map(c -> c)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
