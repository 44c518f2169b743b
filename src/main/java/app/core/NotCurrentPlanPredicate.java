/*
 * Stateless filter that passes a Plan only when isCurrentPlan is false; ActivateAddonPresenter
 * uses the shared INSTANCE to leave the current plan out of the plan list.
 */
package app.core;

import io.reactivex.functions.Predicate;

import com.meldalio.oneapp.service.data.entities.service.Plan;

final class NotCurrentPlanPredicate implements Predicate {
    public static final NotCurrentPlanPredicate INSTANCE = new NotCurrentPlanPredicate();

    public NotCurrentPlanPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return !((Plan) obj).isCurrentPlan();
    }
}
