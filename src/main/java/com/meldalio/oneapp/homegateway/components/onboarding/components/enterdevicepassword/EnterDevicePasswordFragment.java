/*
 * Drives the setup step where the user types the home gateway device's password. initPresenter
 * first injects mBuilder through the onboarding component, then casts it to HomeGatewayComponents
 * and gives the presenter this view plus the router and device repositories. The password field,
 * its current text and the primary button are exposed to the presenter through the
 * EnterDevicePasswordContract.View getters. The two view fields are assigned by the generated
 * binding, so those getters return views only while the bindings are in place.
 */
package com.meldalio.oneapp.homegateway.components.onboarding.components.enterdevicepassword;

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
import app.core.EnterDevicePasswordContract;
import app.core.EnterDevicePasswordPresenter;
import app.core.HomeGatewayComponents;
import javax.inject.Inject;
import app.core.OnboardingComponent;
import app.core.SeamlessConnectivityContract;

public class EnterDevicePasswordFragment
        extends HgwSetupBaseFragment<SeamlessConnectivityContract.ActivityViewContract>
        implements EnterDevicePasswordContract.View {

    /**
     * Set by inject() inside initPresenter and null before that call; it is cast to
     * HomeGatewayComponents, so any other IHomeGatewayBuilder implementation throws
     * ClassCastException there.
     */
    @Inject
    public IHomeGatewayBuilder mBuilder;

    @BindView(2131297368)
    AppEditText mPassword;
    @BindView(2131296539)
    SubmitButton mPrimaryBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hgw_enter_device_password, container, false);
    }

    @Override
    public void initPresenter() {
        ((OnboardingComponent) ServiceLocator.getComponent()).inject(this);
        HomeGatewayComponents som = (HomeGatewayComponents) mBuilder;
        setPresenter(new EnterDevicePasswordPresenter(EnterDevicePasswordFragment.this,
                som.routerRepository, som.deviceRepository));
    }

    /**
     * Adds nothing to the base class behaviour.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public HgwSetupStep getSetupStep() {
        // Tells the setup flow that this screen is the INPUT_DEVICE_PASSWORD step.
        return HgwSetupStep.INPUT_DEVICE_PASSWORD;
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
    public final String getPassword() {
        // Reads the field on every call instead of caching it, so the presenter gets the text as
        // typed at that moment.
        return mPassword.getText().toString();
    }
}
