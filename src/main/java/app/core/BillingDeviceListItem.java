package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

/**
 * A row of the devices list: one device (a service bought in instalments), shown by
 * BillingDeviceListItemView.
 */
public class BillingDeviceListItem extends ListItem<IService> {

    public BillingDeviceListItem(IService service) {
        super(service, true);
        viewType = BillingScreenResourceIds.Layouts.billingDeviceListItem;
    }

    public IService getService() {
        return data;
    }
}
