/*
 * Wraps the ConsentScreenBuilder.access$5300 call as an RxJava Function that turns a Consent2 into
 * a list of Consent; INSTANCE lets callers share one object.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.setting.api.model.Consent;

import java.util.List;

final class ConsentListMapper implements Function<Consent2, List<Consent>> {

    public static final ConsentListMapper INSTANCE = new ConsentListMapper();

    public ConsentListMapper() {
    }

    @Override
    public List<Consent> apply(Consent2 consentGroupContainer) {
        return ConsentScreenBuilder.access$5300(consentGroupContainer);
    }

}
