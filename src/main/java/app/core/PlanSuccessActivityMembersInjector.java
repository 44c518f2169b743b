/*
 * Assigns the supplied ProlongationRouter to a PlanSuccessActivity's mBuilder field, overwriting
 * any earlier reference without a null check.
 */
package app.core;

import com.meldalio.oneapp.cmd.contractprolongation.components.success.PlanSuccessActivity;

public final class PlanSuccessActivityMembersInjector implements MembersInjector<PlanSuccessActivity> {
    public static void injectMBuilder(PlanSuccessActivity planSuccessActivity, ProlongationRouter prolongationRouter) {
        planSuccessActivity.mBuilder = prolongationRouter;
    }
}
