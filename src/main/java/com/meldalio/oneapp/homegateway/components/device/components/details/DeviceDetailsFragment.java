/*
 * Shows a selected host's connection type, MAC address and IPv4 and IPv6 addresses, hiding the
 * connection-type and IPv6 rows when their values are empty. initPresenter injects dependencies
 * and builds a LocalDeviceDetailsPresenter; the host to show comes from the fragment's "host"
 * argument through getSelectedHost. onCreateView only inflates the layout, and showConnectionInfo
 * fills the bound views.
 */
package com.meldalio.oneapp.homegateway.components.device.components.details;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.core.R;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import com.meldalio.oneapp.core.base.BaseFragment;
import app.core.DeviceDetailsContract;
import app.core.DeviceDetailsInteractor;
import app.core.LocalDeviceDetailsPresenter;
import app.core.DeviceDetailsResources;
import app.core.HomeGatewayComponents;
import app.core.HomeGatewayInjector;
import app.core.LanguageService;
import javax.inject.Inject;

public class DeviceDetailsFragment extends BaseFragment<DeviceDetailsContract.Presenter> implements DeviceDetailsContract.View {
    @Inject
    public IHomeGatewayBuilder mBuilder;
    @BindView
    TextView mConnectionType;
    @BindView
    LinearLayout mConnectionTypeContainer;
    @BindView
    TextView mIpv4Address;
    @BindView
    TextView mIpv6Address;
    @BindView
    LinearLayout mIpv6AddressContainer;
    @Inject
    public LanguageService mLanguageService;
    @BindView
    TextView mMacAddress;

    @Override
    public final CharSequence getSubtext(LanguageService languageService) {
        return null;
    }

    @Override
    public final Drawable getIcon(Context context) {
        return context.getDrawable(R.drawable.ic_settings_magenta_selector);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void initPresenter() {
        HomeGatewayInjector.get().inject(this);
        // Assumes the injected builder is a HomeGatewayComponents, which supplies the UI scheduler
        // below.
        HomeGatewayComponents homeGatewayComponents = (HomeGatewayComponents) this.mBuilder;
        setPresenter(new LocalDeviceDetailsPresenter(this, new DeviceDetailsResources(getViewContext()), new DeviceDetailsInteractor(), homeGatewayComponents.uiScheduler));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflated view is not attached to the container, as the fragment's view is returned
        // and placed by the framework.
        return layoutInflater.inflate(2131493185, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public final void showConnectionInfo(String connectionType, String macAddress, String ipv4Address, String ipv6Address) {
        boolean isEmpty;
        boolean hide = true;
        LinearLayout linearLayout = this.mConnectionTypeContainer;
        // Null and the empty string both count as empty.
        if (connectionType == null || connectionType.isEmpty()) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        // Worked case: for "" isEmpty is true, isEmpty ^ true is false, hide stays true and the
        // row becomes GONE; for a non-empty value the row becomes VISIBLE.
        if (isEmpty ^ true) {
            hide = false;
        }
        int visibility = View.GONE;
        if (!hide) {
            visibility = View.VISIBLE;
        }
        linearLayout.setVisibility(visibility);
        // The text is set even when the row is hidden.
        this.mConnectionType.setText(connectionType);
        this.mMacAddress.setText(macAddress);
        this.mIpv4Address.setText(ipv4Address);
        // On empty or null IPv6 the row is hidden and its text is not updated, so it keeps any
        // earlier value.
        if (TextUtils.isEmpty(ipv6Address)) {
            this.mIpv6AddressContainer.setVisibility(View.GONE);
            return;
        }
        this.mIpv6AddressContainer.setVisibility(View.VISIBLE);
        this.mIpv6Address.setText(ipv6Address);
    }

    @Override
    public final Host getSelectedHost() {
        Bundle arguments = getArguments();
        // Throws when the fragment has no arguments or no "host" entry; a host stored as null
        // still returns null.
        if (arguments == null || !arguments.containsKey("host")) {
            throw new IllegalArgumentException();
        }
        return (Host) arguments.getSerializable("host");
    }
}
