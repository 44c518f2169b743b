/*
 * Runs the router setup as a chain of pages in one container. showStep maps a step to its fragment
 * and records it as current; the phase steps and any step not listed get a divider fragment that
 * carries the step as its argument. onStepDone, fed by the setup screens stream subscribed in
 * onCreate, moves to the next step only when the reported step matches the page shown. The current
 * step is saved with the instance state and read back on re-creation. After the device password
 * step the activity opens the success screen and finishes.
 */
package com.meldalio.oneapp.homegateway.components.onboarding;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.Disposable;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.homegateway.components.hgwdashboard.setupsuccess.SetupSuccessActivity;
import com.meldalio.oneapp.homegateway.components.onboarding.components.enterdevicepassword.EnterDevicePasswordFragment;
import com.meldalio.oneapp.homegateway.components.onboarding.components.enterwifidetails.EnterWifiDetailsFragment;
import com.meldalio.oneapp.homegateway.components.onboarding.components.scanqrcode.ScanQRCodeFragment;
import com.meldalio.oneapp.homegateway.components.onboarding.components.stepdivider.StepDividerFragment;
import com.meldalio.oneapp.homegatewayinterface.HgwSetupStep;
import com.meldalio.oneapp.homegatewayinterface.base.HgwSetupBaseFragment;

import app.core.BasePresenter;
import app.core.AppComponentImpl;
import app.core.OnboardingPair1Fragment;
import app.core.OnboardingPlace1Fragment;
import app.core.OnboardingWelcomeFragment;
import app.core.MvpPresenter;
import app.core.OnboardingComponent;
import app.core.R;
import app.core.ServiceLocator;

/**
 * The router's setup, which the router dashboard starts: its steps one after another (the welcome,
 * unbox, place, connect and pair pages, the Wi-Fi phase, the router's Wi-Fi code scanned or typed, the register phase, the device password), then
 * the success screen.
 */
public class HgwSetupActivity extends BaseActivity<MvpPresenter> implements HgwSetupBaseFragment.Host {

    /**
     * The step shown now. onStepDone checks each report against it and picks the next step from
     * it.
     */
    private HgwSetupStep current;
    /** The onboarding pages' presenters send the step whose next button was clicked. */
    private Disposable setupScreens;

    @Override
    public void initPresenter() {
        ((OnboardingComponent) ServiceLocator.getComponent()).inject(this);
        // The steps have their own presenters; the host's only follows its lifecycle.
        setPresenter(new BasePresenter<>(this));
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_hgw_setup);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts for the activity's whole life and is disposed in onDestroy.
        setupScreens = ((AppComponentImpl) ServiceLocator.getComponent()).homeGatewayComponents()
                .stream.setupGatewayScreens().subscribe(this::onStepDone);
        // Only a fresh start shows the welcome page. After re-creation the fragment manager brings
        // back the page that was shown, and only current is read from the bundle.
        if (savedInstanceState == null) {
            showStep(HgwSetupStep.WELCOME);
        } else {
            current = (HgwSetupStep) savedInstanceState.getSerializable("step");
        }
    }

    @Override
    public void onDestroy() {
        // Disposing here ends the subscription, so a destroyed activity receives no more steps.
        setupScreens.dispose();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "step" key that onCreate reads back.
        outState.putSerializable("step", current);
    }

    @Override
    public void showStep(HgwSetupStep step) {
        Fragment fragment;
        switch (step) {
            case WELCOME:
                fragment = new OnboardingWelcomeFragment();
                break;
            case PLACE1:
                fragment = new OnboardingPlace1Fragment();
                break;
            case PAIR1:
                fragment = new OnboardingPair1Fragment();
                break;
            case WIFI_CONNECTION_SCAN_QR:
                fragment = new ScanQRCodeFragment();
                break;
            case WIFI_CONNECTION_MANUAL_CODE:
                fragment = new EnterWifiDetailsFragment();
                break;
            case INPUT_DEVICE_PASSWORD:
                fragment = new EnterDevicePasswordFragment();
                break;
            // The unbox, connect, Wi-Fi and register phases, and any other step not listed, get
            // the divider page, which reads its step from the arguments.
            default:
                fragment = new StepDividerFragment();
                Bundle arguments = new Bundle();
                arguments.putSerializable("step", step);
                fragment.setArguments(arguments);
        }
        // current is set before the transaction is committed, so any later report is checked
        // against the new page.
        current = step;
        getSupportFragmentManager().beginTransaction().replace(R.id.hgw_setup_container, fragment).commit();
    }

    @Override
    public void onStepDone(HgwSetupStep step) {
        // A step done late or twice (a double tap) is not the shown page's and is ignored. The
        // divider shown for a phase (unbox, connect, Wi-Fi, register) reports STEP_DIVIDER.
        boolean phase = current == HgwSetupStep.UNBOX_MAIN || current == HgwSetupStep.CONNECT_MAIN
                || current == HgwSetupStep.WIFI_CONNECTION_MAIN || current == HgwSetupStep.REGISTER_ROUTER;
        // On a phase page the expected report is STEP_DIVIDER; on any other page it is the page's
        // own step. For example, with UNBOX_MAIN shown, STEP_DIVIDER advances to PLACE1 while
        // UNBOX_MAIN is ignored; with PLACE1 shown, PLACE1 advances.
        if (step != (phase ? HgwSetupStep.STEP_DIVIDER : current)) {
            return;
        }
        switch (current) {
            case WELCOME:
                showStep(HgwSetupStep.UNBOX_MAIN);
                break;
            case UNBOX_MAIN:
                showStep(HgwSetupStep.PLACE1);
                break;
            case PLACE1:
                showStep(HgwSetupStep.CONNECT_MAIN);
                break;
            case CONNECT_MAIN:
                showStep(HgwSetupStep.PAIR1);
                break;
            case PAIR1:
                showStep(HgwSetupStep.WIFI_CONNECTION_MAIN);
                break;
            case WIFI_CONNECTION_MAIN:
                showStep(HgwSetupStep.WIFI_CONNECTION_SCAN_QR);
                break;
            // The scanned code and the typed code both lead to registration. The chain itself
            // always shows the scan page; the typed-code page is current only when showStep was
            // given that step.
            case WIFI_CONNECTION_SCAN_QR:
            case WIFI_CONNECTION_MANUAL_CODE:
                showStep(HgwSetupStep.REGISTER_ROUTER);
                break;
            case REGISTER_ROUTER:
                showStep(HgwSetupStep.INPUT_DEVICE_PASSWORD);
                break;
            // The device password step, and any step not listed above, ends the setup: the success
            // screen starts and finish removes this activity.
            default:
                startActivity(new Intent(this, SetupSuccessActivity.class));
                finish();
        }
    }
}
