/*
 * List item wrapping an OfferPlan and tagged with the offer-plan view type, with a public flag for
 * whether it is selected.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.tariffupgrade.OfferPlan;

public final class OfferPlanRequest extends ListItem<OfferPlan> {
    public boolean selected;

    public OfferPlanRequest(OfferPlan offerPlan, boolean selected) {
        super(offerPlan, true);
        setViewType(ServiceScreenResourceIds.AnalyticsScreen.OFFER_PLAN);
        this.selected = selected;
    }

    /**
     * Leaves selected at its default of false.
     */
    public OfferPlanRequest(OfferPlan offerPlan) {
        super(offerPlan, true);
        setViewType(ServiceScreenResourceIds.AnalyticsScreen.OFFER_PLAN);
    }
}
