package com.meldalio.oneapp.banner.components.magentaserviceseligibility;

import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;

import app.core.BasePresenter;
import app.core.MvpPresenter;
import app.core.R;

/** The offer upgrade's list of the customer's services and how each qualifies (extras: the upgrade request and the offer's description). */
public class ServicesListActivity extends BaseActivity<MvpPresenter> {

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
