/*
 * Wraps one confirmed tariff order's data as a list row; its view type is always the success item
 * layout, whatever the data holds.
 */
package app.core;

import com.meldalio.oneapp.service.elements.TariffConfirmSuccessCompletedListItemView;

/**
 * A row of one confirmed tariff order.
 */
public final class TariffSuccessOrderItem extends ListItem<TariffConfirmSuccessCompletedListItemView.If> {

    public TariffSuccessOrderItem(TariffConfirmSuccessCompletedListItemView.If data) {
        super(data, false);
        setViewType(R.layout.view_type_success_item);
    }
}
