/*
 * A service widget of the offer upgrade that only stores the presenter it is handed and gives its
 * own context as the contract's view context.
 */
package com.meldalio.oneapp.banner.components.magentaserviceseligibility.connectservice;

import android.content.Context;

import app.core.ConnectServiceContract;
import app.core.MagentaServiceWidget;
import app.core.MvpPresenter;

/** The offer upgrade's offer to connect a further service to the account. */
public class ConnectServiceWidget extends MagentaServiceWidget implements ConnectServiceContract.View {

    private MvpPresenter presenter;

    public ConnectServiceWidget(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(MvpPresenter presenter) {
        // Stored as given.
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }
}
