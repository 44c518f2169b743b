package com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.secondaryservice;

import android.content.Context;

import com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservice.PrimaryServiceListItemView;

import app.core.R;

/**
 * A further service of a package row: the service row in its smaller form.
 */
public class SecondaryServiceListItemView extends PrimaryServiceListItemView {

    public SecondaryServiceListItemView(Context context) {
        super(context, R.layout.service_secondary_list_item);
    }
}
