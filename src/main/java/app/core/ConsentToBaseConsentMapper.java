/*
 * Stateless Rx function that turns a Consent into a BaseConsent by copying seven of its fields;
 * the shared instance can be reused because the mapper stores nothing.
 */
package app.core;

import com.meldalio.oneapp.setting.api.model.BaseConsent;
import com.meldalio.oneapp.setting.api.model.Consent;

import io.reactivex.functions.Function;

final class ConsentToBaseConsentMapper implements Function {
    public static final ConsentToBaseConsentMapper instance = new ConsentToBaseConsentMapper();

    public ConsentToBaseConsentMapper() {
    }

    @Override
    public Object apply(Object value) {
        Consent consent = (Consent) value;
        // Argument order matters: value, type version, characteristics version, type id, profile
        // id, consent id, then group.
        return new BaseConsent(consent.getValue(), consent.getConsentTypeVersion(), consent.getConsentTypeCharacteristicsVersion(), consent.getConsentTypeId(), consent.getConsentProfileId(), consent.getId(), consent.getConsentGroup());
    }
}
