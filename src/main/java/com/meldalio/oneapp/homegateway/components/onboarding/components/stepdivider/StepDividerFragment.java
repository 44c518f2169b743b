/*
 * Shows a four-marker setup progress screen between onboarding phases. onViewCreated reads an
 * HgwSetupStep from the "step" argument and styles each marker as done, active or inactive. It
 * then attaches a StepDividerClickListener to the primary button, and handlePrimaryClick passes
 * primary clicks on to the presenter. The presenter is built from this view and the device
 * repository after mBuilder is injected and cast to HomeGatewayComponents.
 */
package com.meldalio.oneapp.homegateway.components.onboarding.components.stepdivider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import app.core.R;
import com.meldalio.oneapp.homegatewayinterface.HgwSetupStep;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.base.HgwSetupBaseFragment;

import app.core.ServiceLocator;
import app.core.HomeGatewayComponents;
import javax.inject.Inject;
import app.core.OnboardingComponent;
import app.core.PrimaryButtonView;
import app.core.StepDividerClickListener;
import app.core.StepDividerContract;
import app.core.StepDividerPresenter;

public class StepDividerFragment extends HgwSetupBaseFragment<StepDividerContract.ActivityViewContract>
        implements StepDividerContract.View {

    @Inject
    public IHomeGatewayBuilder mBuilder;

    /**
     * The four markers are ordered first to fourth; the switch below styles them by that position.
     */
    @BindView(2131298264)
    TextView mStep1Res;
    @BindView(2131298265)
    TextView mStep2Res;
    @BindView(2131298266)
    TextView mStep3Res;
    @BindView(2131298267)
    TextView mStep4Res;

    @BindView(2131296539)
    PrimaryButtonView mBtnPrimary;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated by a literal resource id.
        return inflater.inflate(2131493223, container, false);
    }

    @Override
    public void initPresenter() {
        ((OnboardingComponent) ServiceLocator.getComponent()).inject(this);
        HomeGatewayComponents som = (HomeGatewayComponents) mBuilder;
        setPresenter(new StepDividerPresenter(StepDividerFragment.this, som.deviceRepository));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Missing arguments and a missing "step" key both give null here.
        HgwSetupStep step = getArguments() == null ? null : (HgwSetupStep) getArguments().getSerializable("step");

        // Returning early also skips the click listener at the end, so with no step argument this
        // method never wires the primary button.
        if (step == null)
            return;

        // Markers before the current step get ic_setup_done, the current one gets bg_setup_active,
        // and later ones get bg_setup_inactive; for example, CONNECT_MAIN marks step 1 done, step
        // 2 active and steps 3 and 4 inactive. Steps with no case keep the layout's default
        // styling.
        switch (step) {
            case REGISTER_ROUTER:
                mStep4Res.setBackgroundResource(app.core.R.drawable.bg_setup_active);
                mStep3Res.setBackgroundResource(app.core.R.drawable.ic_setup_done);
                mStep2Res.setBackgroundResource(app.core.R.drawable.ic_setup_done);
                mStep1Res.setBackgroundResource(app.core.R.drawable.ic_setup_done);
                // Only markers styled as done have their text cleared; active and inactive markers
                // keep their text.
                mStep3Res.setText("");
                mStep2Res.setText("");
                mStep1Res.setText("");
                break;
            case WIFI_CONNECTION_MAIN:
                mStep4Res.setBackgroundResource(app.core.R.drawable.bg_setup_inactive);
                mStep3Res.setBackgroundResource(app.core.R.drawable.bg_setup_active);
                mStep2Res.setBackgroundResource(app.core.R.drawable.ic_setup_done);
                mStep1Res.setBackgroundResource(app.core.R.drawable.ic_setup_done);
                mStep2Res.setText("");
                mStep1Res.setText("");
                break;
            case CONNECT_MAIN:
                mStep4Res.setBackgroundResource(app.core.R.drawable.bg_setup_inactive);
                mStep3Res.setBackgroundResource(app.core.R.drawable.bg_setup_inactive);
                mStep2Res.setBackgroundResource(app.core.R.drawable.bg_setup_active);
                mStep1Res.setBackgroundResource(app.core.R.drawable.ic_setup_done);
                mStep1Res.setText("");
                break;
            case UNBOX_MAIN:
                mStep4Res.setBackgroundResource(app.core.R.drawable.bg_setup_inactive);
                mStep3Res.setBackgroundResource(app.core.R.drawable.bg_setup_inactive);
                mStep2Res.setBackgroundResource(app.core.R.drawable.bg_setup_inactive);
                mStep1Res.setBackgroundResource(app.core.R.drawable.bg_setup_active);
                break;
        }
        // This runs for any non-null step, including values that match no case.
        mBtnPrimary.setOnClickListener(new StepDividerClickListener(this));
    }

    /**
     * Re-reads the argument on every call, with the same null handling as onViewCreated.
     */
    @Override
    public final HgwSetupStep getStepArgument() {
        if (getArguments() == null)
            return null;

        return (HgwSetupStep) getArguments().getSerializable("step");
    }

    @Override
    public HgwSetupStep getSetupStep() {
        return HgwSetupStep.STEP_DIVIDER;
    }

    /**
     * Static, and takes the fragment explicitly, so a caller holding only that reference can
     * trigger the presenter's primary action.
     */
    public static void handlePrimaryClick(StepDividerFragment fragment) {
        fragment.mPresenter.onPrimaryClick();
    }
}
