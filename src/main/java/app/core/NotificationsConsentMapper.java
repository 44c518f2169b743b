/*
 * Maps a profile ID to a request for its onboarding consents of type notifications, passing on the
 * personalized flag fixed at construction. ConsentRepository.getConsents uses it after it resolves
 * the profile ID.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.setting.api.model.Consent;

import java.util.List;
import io.reactivex.Single;

final class NotificationsConsentMapper implements Function<String, Single<List<Consent>>> {

    private final boolean personalized;
    private final ConsentRepository repository;

    public NotificationsConsentMapper(ConsentRepository repository, boolean personalized) {
        this.repository = repository;
        this.personalized = personalized;
    }

    @Override
    public Single<List<Consent>> apply(String profile) {
        return repository.apiInterface.getOnboardingConsents(profile, "notifications", personalized);
    }

}
