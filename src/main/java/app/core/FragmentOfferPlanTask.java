/*
 * Holds a fragment, an offer and a plan, fixed at construction, and when run passes all three to
 * BaseActivateAddonFragment.setOfferAndPlan, so that call can be deferred to whatever executes
 * this Runnable.
 */
package app.core;

import com.meldalio.oneapp.service.components.addon.baseactivateaddon.BaseActivateAddonFragment;
import com.meldalio.oneapp.service.data.entities.service.Offer;
import com.meldalio.oneapp.service.data.entities.service.Plan;

public final class FragmentOfferPlanTask implements Runnable {
    private final BaseActivateAddonFragment fragment;
    private final Offer offer;
    private final Plan plan;

    public FragmentOfferPlanTask(BaseActivateAddonFragment fragment, Offer offer, Plan plan) {
        this.fragment = fragment;
        this.offer = offer;
        this.plan = plan;
    }

    @Override
    public final void run() {
        BaseActivateAddonFragment.setOfferAndPlan(fragment, offer, plan);
    }
}
