/*
 * Maps a profile ID to the PUT call that saves consents, sending the list given to the constructor
 * as the request body; the Single emits the list the server returns.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.setting.api.model.BaseConsent;

import java.util.List;
import io.reactivex.Single;

public final class ConsentUpdateMapper implements Function<String, Single<List<BaseConsent>>> {

    private final List consents;
    private final ConsentRepository repository;

    public ConsentUpdateMapper(ConsentRepository repository, List consents) {
        this.repository = repository;
        this.consents = consents;
    }

    @Override
    public Single<List<BaseConsent>> apply(String profile) {
        return repository.apiInterface.updateConsents(profile, consents);
    }

}
