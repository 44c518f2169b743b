/*
 * Passes every UpgradeService whose status is anything other than NOT_QUALIFIED, ALTERNATE
 * included; the draft branch uses it to choose which services to add.
 */
package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import io.reactivex.functions.Predicate;

final class NotQualifiedPredicate implements Predicate {

    public static final NotQualifiedPredicate INSTANCE = new NotQualifiedPredicate();

    @Override
    public final boolean test (Object object) {
        return !((UpgradeService) object).getStatus().equals(IMagentaUpgrade.ServiceEligibility.NOT_QUALIFIED);
    }
}
