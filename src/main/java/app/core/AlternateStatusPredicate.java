/*
 * Passes an UpgradeService with ALTERNATE status; MagentaUpgradePresenter uses it to preselect a
 * service and PlansUpgradeCardPresenter to pick the service for the card.
 */
package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import io.reactivex.functions.Predicate;

final class AlternateStatusPredicate implements Predicate {

    public static final AlternateStatusPredicate INSTANCE = new AlternateStatusPredicate();

    @Override
    public final boolean test (Object object) {
        return ((UpgradeService) object).getStatus().equals(IMagentaUpgrade.ServiceEligibility.ALTERNATE);
    }
}
