/*
 * View model wrapping an OfferingAction, given the offering-action layout id at construction.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.service.OfferingAction;

public final class OfferingActionRequest extends BaseItemViewModel<OfferingAction> {
    public OfferingActionRequest(OfferingAction offeringAction) {
        super(offeringAction);
        setLayoutId(ServiceScreenResourceIds.AnalyticsScreen.OFFERING_ACTION);
    }
}
