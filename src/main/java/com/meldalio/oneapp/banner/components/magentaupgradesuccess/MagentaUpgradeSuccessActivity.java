/*
 * Shows the final success screen of the offer upgrade: it injects the banner component, sets a
 * plain presenter, then titles the screen and reuses the campaign success screen's button text.
 */
package com.meldalio.oneapp.banner.components.magentaupgradesuccess;

import android.os.Bundle;

import com.meldalio.oneapp.core.components.basesuccess.BaseSuccessActivity;

import app.core.BasePresenter;
import app.core.MvpPresenter;
import app.core.R;

/** The end of the offer upgrade: the order or the lead was sent (extra "magentaUpgradeRequestResponse"). */
public class MagentaUpgradeSuccessActivity extends BaseSuccessActivity<MvpPresenter> {

    /**
     * Injection runs before the presenter is set, so injected fields are ready first.
     */
    @Override
    protected void initPresenter() {
        ((app.core.BannerComponent) app.core.ServiceLocator.getComponent()).inject(this);
        setPresenter(new BasePresenter<>(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSuccessTitle(getString(R.string.magenta_upgrade_success_title));
        // Uses the same button text as the campaign post-success screen.
        setButtonText(getString(R.string.campaign_post_success_button));
    }
}
