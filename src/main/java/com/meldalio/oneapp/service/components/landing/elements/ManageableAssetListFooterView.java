/*
 * The last row of the services list, holding one button. The button's click listener is built with
 * this row. onFooterClicked forwards such a tap to the presenter's onServicesRequested.
 */
package com.meldalio.oneapp.service.components.landing.elements;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.ManageableAssetFooterClickListener;
import app.core.R;
import app.core.ServicesContracts;

/**
 * The services list's last row when more services may be connected: its tap asks the presenter
 * for the add-service flow.
 */
@SuppressLint("ViewConstructor")
public class ManageableAssetListFooterView extends FrameLayout {

    private final ServicesContracts.ServicesListPresenter presenter;

    public ManageableAssetListFooterView(Context context, ServicesContracts.ServicesListPresenter presenter) {
        super(context);
        this.presenter = presenter;
        inflate(context, R.layout.services_list_footer, this);
        TextView button = findViewById(R.id.services_footer_button);
        button.setOnClickListener(new ManageableAssetFooterClickListener(this));
    }

    /**
     * Static, so a listener only needs the row. It reads the private presenter that was given to
     * the constructor.
     */
    public static void onFooterClicked(ManageableAssetListFooterView footerView) {
        footerView.presenter.onServicesRequested();
    }
}
