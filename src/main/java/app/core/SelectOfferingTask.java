/*
 * List item model that wraps one ProductOffering, carries a public selected flag, and is tagged
 * with the SELECT_OFFERING analytics screen when built.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.service.ProductOffering;

public final class SelectOfferingTask extends BaseItemViewModel<ProductOffering> {

    public boolean selected;

    public SelectOfferingTask(ProductOffering offering) {
        super(offering);
        setAnalyticsScreen(AnalyticsScreen.SELECT_OFFERING);
    }
}
