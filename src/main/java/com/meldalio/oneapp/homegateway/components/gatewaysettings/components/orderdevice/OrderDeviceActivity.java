/*
 * Shows a list screen whose RecyclerView gets a vertical LinearLayoutManager in onCreate.
 * initPresenter only fills mBuilder and mLanguageService by injection; it creates no presenter.
 * mList is used right after super.onCreate returns, so it must be bound by then.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.orderdevice;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

import androidx.recyclerview.widget.RecyclerView;
import app.core.HomeGatewayInjector;
import javax.inject.Inject;
import app.core.LanguageService;
import com.meldalio.oneapp.core.base.BaseActivity;
import app.core.OrderDeviceContract;

public class OrderDeviceActivity extends BaseActivity<app.core.MvpPresenter> implements OrderDeviceContract.View {

    @BindView
    RecyclerView mList;

    @Inject
    public IHomeGatewayBuilder mBuilder;

    @Inject
    public LanguageService mLanguageService;

    @Override
    public void setView() {
        setContentView(2131492989);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // LinearLayoutManager's default orientation is vertical, so items stack top to bottom.
        mList.setLayoutManager(new LinearLayoutManager(getViewContext()));
    }

    @Override
    public final ViewGroup getRootViewGroup() {
        return null;
    }

    @Override
    public void initPresenter() {
        HomeGatewayInjector.getInstance().inject(this);
    }
}
