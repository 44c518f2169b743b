/*
 * Shows the success screen after a campaign action: it injects the banner component, sets a plain
 * presenter, then fills in the title and button texts.
 */
package com.meldalio.oneapp.banner.components.campaignpostsuccess;

import android.os.Bundle;

import com.meldalio.oneapp.core.components.basesuccess.BaseSuccessActivity;

import app.core.BasePresenter;
import app.core.MvpPresenter;
import app.core.R;

/** Tells the customer that the campaign's action was taken; its button leaves the screen. */
public class CampaignPostSuccessActivity extends BaseSuccessActivity<MvpPresenter> {

    /**
     * Injection runs before the presenter is set, so injected fields are filled before anything
     * uses the presenter.
     */
    @Override
    protected void initPresenter() {
        ((app.core.BannerComponent) app.core.ServiceLocator.getComponent()).inject(this);
        setPresenter(new BasePresenter<>(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both texts are set after super.onCreate has run.
        setSuccessTitle(getString(R.string.campaign_post_success_title));
        setButtonText(getString(R.string.campaign_post_success_button));
    }
}
