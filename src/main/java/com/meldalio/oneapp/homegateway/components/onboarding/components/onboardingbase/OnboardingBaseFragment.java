/*
 * Shows a setup page in the shared onboarding layout and hands the primary button's click to the
 * presenter as a next step. The presenter pushes content through showPage, which fills only the
 * parts it is given. A null text or a zero image leaves whatever the layout already shows.
 */
package com.meldalio.oneapp.homegateway.components.onboarding.components.onboardingbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.base.HgwSetupBaseFragment;

import javax.inject.Inject;

import app.core.GatewayBasePresenter;
import app.core.GatewayContracts;
import app.core.R;

/**
 * An onboarding page of the router setup: its presenter gives the texts and image, and its next
 * button goes to the presenter.
 */
public abstract class OnboardingBaseFragment extends HgwSetupBaseFragment<GatewayBasePresenter> implements GatewayContracts.GatewayView {

    @Inject
    public IHomeGatewayBuilder mBuilder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching (false), because the fragment manager adds the returned view
        // to the container itself.
        return inflater.inflate(R.layout.fragment_hgw_onboarding_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lambda reads mPresenter when the button is clicked, not now, so the presenter only
        // has to be set before the first click.
        view.findViewById(R.id.btn_primary).setOnClickListener(v -> mPresenter.onNextClicked());
    }

    @Override
    public void showPage(String title, String subtitle, int imageRes, String button) {
        // getView is null before onCreateView returns and after the view is destroyed, so showPage
        // works only while the view exists.
        View view = getView();
        if (title != null) {
            ((TextView) view.findViewById(R.id.setup_page_title)).setText(title);
        }
        if (subtitle != null) {
            ((TextView) view.findViewById(R.id.setup_page_subtitle)).setText(subtitle);
        }
        // Zero is never a valid resource id, so here it means "no image" and the layout's own
        // image stays.
        if (imageRes != 0) {
            ((ImageView) view.findViewById(R.id.setup_page_image)).setImageResource(imageRes);
        }
        if (button != null) {
            ((TextView) view.findViewById(R.id.btn_primary)).setText(button);
        }
    }
}
