/*
 * Drives the manual Wi-Fi setup step, where the user types a network SSID and password.
 * initPresenter injects mBuilder, casts it to HomeGatewayComponents and builds the presenter from
 * this view and the device, Wi-Fi and router repositories. Both fields, their current text and the
 * primary button are exposed to the presenter through the EnterWifiDetailsContract.View getters.
 * The generated binding assigns the views, so the getters depend on it having run.
 */
package com.meldalio.oneapp.homegateway.components.onboarding.components.enterwifidetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import app.core.R;
import com.meldalio.oneapp.homegatewayinterface.HgwSetupStep;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.base.HgwSetupBaseFragment;

import app.core.ServiceLocator;
import app.core.EditTextView;
import app.core.EnterWifiDetailsContract;
import app.core.EnterWifiDetailsPresenter;
import app.core.HomeGatewayComponents;
import javax.inject.Inject;
import app.core.OnboardingComponent;
import app.core.SeamlessConnectivityContract;

public class EnterWifiDetailsFragment
        extends HgwSetupBaseFragment<SeamlessConnectivityContract.ActivityViewContract> implements EnterWifiDetailsContract.View {

    /**
     * Null until inject() runs in initPresenter; it must be a HomeGatewayComponents or the cast
     * below throws.
     */
    @Inject
    public IHomeGatewayBuilder mBuilder;

    @BindView(2131297371)
    AppEditText mSSID;
    @BindView(2131297368)
    AppEditText mPassword;
    @BindView(2131296539)
    SubmitButton mPrimaryBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hgw_enter_wifi_details, container, false);
    }

    @Override
    public void initPresenter() {
        ((OnboardingComponent) ServiceLocator.getComponent()).inject(this);

        // The presenter takes device, Wi-Fi and then router repositories, which is a different
        // order from the password fragment's presenter, so keep the argument order as written.
        HomeGatewayComponents som = (HomeGatewayComponents) mBuilder;
        setPresenter(new EnterWifiDetailsPresenter(EnterWifiDetailsFragment.this,
                som.deviceRepository,som.wifiRepository,som.routerRepository));
    }

    @Override
    public final SubmitButton getPrimaryButton() {
        return mPrimaryBtn;
    }

    @Override
    public final EditTextView getPasswordField() {
        return mPassword;
    }

    @Override
    public final EditTextView getSsidField() {
        return mSSID;
    }

    @Override
    public final String getPassword() {
        return mPassword.getText().toString();
    }

    @Override
    public final String getSsid() {
        // Like getPassword, this reads live text on every call.
        return mSSID.getText().toString();
    }

    @Override
    public HgwSetupStep getSetupStep() {
        // Tells the setup flow that this screen is the WIFI_CONNECTION_MANUAL_CODE step.
        return HgwSetupStep.WIFI_CONNECTION_MANUAL_CODE;
    }

}
