/*
 * Maps a profile ID to a request for its onboarding consents of type consent, so it differs from
 * NotificationsConsentMapper only in that query value; the personalized flag is fixed at
 * construction.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.setting.api.model.Consent;

import java.util.List;
import io.reactivex.Single;

public final class SingleConsentMapper implements Function<String, Single<List<Consent>>> {

    private final boolean personalized;
    private final ConsentRepository repository;

    public SingleConsentMapper(ConsentRepository repository, boolean personalized) {
        this.repository = repository;
        this.personalized = personalized;
    }

    @Override
    public Single<List<Consent>> apply(String profile) {
        return repository.apiInterface.getOnboardingConsents(profile, "consent", personalized);
    }

}
