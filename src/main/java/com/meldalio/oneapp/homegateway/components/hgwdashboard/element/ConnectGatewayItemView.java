/*
 * Shows a single connect-gateway button on the dashboard: the constructor inflates the layout,
 * binds the button and sends its clicks through onConnectGatewayClicked to the listener's
 * connectGateway.
 */
package com.meldalio.oneapp.homegateway.components.hgwdashboard.element;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.ContentPaddable;
import app.core.DashboardActions;

@SuppressLint("ViewConstructor")
public class ConnectGatewayItemView extends LinearLayout implements ContentPaddable {

    @BindView
    AppButton mConnectGatewayBtn;

    private DashboardActions.ItemListener listener;

    public ConnectGatewayItemView(Context context, DashboardActions.ItemListener listener) {
        super(context);
        // The layout must be inflated before ButterKnife.bind, so the button exists when it is
        // looked up.
        inflate(context, R.layout.layout_connect_gateway_view, this);
        ButterKnife.bind(this);
        // The listener is stored before the click handler is attached; a null listener is only
        // noticed on click, as a NullPointerException.
        this.listener = listener;
        mConnectGatewayBtn.setOnClickListener(v -> onConnectGatewayClicked(this));
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {
    }

    /**
     * The card shows no item data, so bind and setContentPadding ignore their arguments.
     */
    @Override
    public final void bind(Object item) {
    }

    public static void onConnectGatewayClicked(ConnectGatewayItemView view) {
        view.listener.connectGateway();
    }
}
