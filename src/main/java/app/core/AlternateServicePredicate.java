/*
 * Passes an UpgradeService whose status equals ALTERNATE; equals is called on the status, so a
 * null status throws NullPointerException.
 */
package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import io.reactivex.functions.Predicate;

final class AlternateServicePredicate implements Predicate {

    public static final AlternateServicePredicate INSTANCE = new AlternateServicePredicate();

    @Override
    public final boolean test (Object object)  {
        return ((UpgradeService) object).getStatus().equals(IMagentaUpgrade.ServiceEligibility.ALTERNATE);
    }
}
