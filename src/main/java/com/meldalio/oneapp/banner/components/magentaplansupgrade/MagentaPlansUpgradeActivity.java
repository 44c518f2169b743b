package com.meldalio.oneapp.banner.components.magentaplansupgrade;

import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;

import app.core.BasePresenter;
import app.core.MvpPresenter;
import app.core.R;

/** The offer upgrade's plan choice for the services that qualify for another offer (extras: the upgrade request, the offer's description, the services and the customer's eligibility). */
public class MagentaPlansUpgradeActivity extends BaseActivity<MvpPresenter> {

    @Override
    protected void initPresenter() {
        setPresenter(new BasePresenter<>(this));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.banner_upgrade_step);
        ((TextView) findViewById(R.id.upgrade_step_description)).setText(getIntent().getStringExtra("magentaOfferDescription"));
    }
}
