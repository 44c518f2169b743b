/*
 * Builds a link-style onboarding page on the shared setup layout. The title, subtitle and links
 * container are looked up once in onCreateView and kept in fields, and the layout's primary button
 * is removed. The step comes from the fragment arguments. showPage fills only the texts; its image
 * and button arguments are ignored here.
 */
package com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.homegatewayinterface.HgwOnboardingStep;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

import java.util.List;

import javax.inject.Inject;

import app.core.GatewayBasePresenter;
import app.core.GatewayContracts;
import app.core.R;

/**
 * A page of the router's onboarding in a service (its step in the arguments): a title, a subtitle
 * and links; the builder's presenter gives the step's texts.
 */
public abstract class OnboardingBaseFragment extends BaseFragment<GatewayBasePresenter> implements GatewayContracts.GatewayView {

    /** Makes the view of links (their addresses and labels) that a page shows. */
    public interface LinksFormatter {
        /**
         * Gets the two lists from the caller; nothing in this class pairs them up or checks their
         * sizes.
         */
        View format(List<String> urls, List<String> labels);
    }

    @Inject
    public IHomeGatewayBuilder mBuilder;
    public LinksFormatter htmlFormatter;
    public TextView mSetupPageTitle;
    public LinearLayout mLinksLayout;
    private TextView mSetupPageSubtitle;

    public HgwOnboardingStep getStep() {
        // Reads the step under the key "OnboardingBaseFragment.EXTRA_STEP". getArguments is null
        // when no bundle was set, so this then throws; it also throws a ClassCastException if
        // another type is stored under the key.
        return (HgwOnboardingStep) getArguments().getSerializable("OnboardingBaseFragment.EXTRA_STEP");
    }

    /**
     * Null by default; a subclass may override it.
     */
    public String getProductId() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fields below stay null until this runs, and setSubtitle and showPage dereference
        // them, so neither may be called before the view is created.
        View view = inflater.inflate(R.layout.fragment_hgw_onboarding_page, container, false);
        mSetupPageTitle = view.findViewById(R.id.setup_page_title);
        mSetupPageSubtitle = view.findViewById(R.id.setup_page_subtitle);
        mLinksLayout = view.findViewById(R.id.setup_page_links);
        // GONE takes the button out of the layout as well as out of sight, so this page has no
        // primary action of its own.
        view.findViewById(R.id.btn_primary).setVisibility(View.GONE);
        return view;
    }

    public void setSubtitle(String subtitle) {
        mSetupPageSubtitle.setText(subtitle);
    }

    @Override
    public void showPage(String title, String subtitle, int imageRes, String button) {
        // A null text leaves the current one unchanged.
        if (title != null) {
            mSetupPageTitle.setText(title);
        }
        if (subtitle != null) {
            setSubtitle(subtitle);
        }
    }
}
