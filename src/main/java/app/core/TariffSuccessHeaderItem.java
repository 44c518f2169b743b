package app.core;

import com.meldalio.oneapp.service.api.response.TariffConfirmResponse;

/**
 * The head row of the confirmed tariff change; its view type is the layout that shows it.
 */
public final class TariffSuccessHeaderItem extends ListItem<TariffConfirmResponse> {

    public TariffSuccessHeaderItem(TariffConfirmResponse response, int layout) {
        super(response, false);
        setViewType(layout);
    }
}
