/*
 * Maps a profile ID to the request for its consent settings, which come back grouped in one
 * ConsentGroupContainer rather than as a flat list; the personalized flag is fixed at
 * construction.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.setting.api.model.ConsentGroupContainer;
import io.reactivex.Single;

public final class SettingsConsentMapper implements Function<String, Single<ConsentGroupContainer>> {

    private final boolean personalized;
    private final ConsentRepository repository;

    public SettingsConsentMapper(ConsentRepository repository, boolean personalized) {
        this.repository = repository;
        this.personalized = personalized;
    }

    @Override
    public Single<ConsentGroupContainer> apply(String profile) {
        return repository.apiInterface.getConsentSettings(profile, personalized);
    }

}
