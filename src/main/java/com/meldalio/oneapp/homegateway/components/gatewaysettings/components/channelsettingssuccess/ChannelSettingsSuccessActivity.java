/*
 * Shows the success screen after gateway channel settings have been applied, on top of the shared
 * base success activity. initPresenter injects the builder and creates a presenter with a data
 * source and analytics taken from the gateway components. The presenter then pulls the gateway
 * name, subscribed channels and channel band from Intent extras through the getters. Back presses
 * go to the presenter.
 */
package com.meldalio.oneapp.homegateway.components.gatewaysettings.components.channelsettingssuccess;

import android.os.Bundle;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.components.basesuccess.BaseSuccessActivity;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.data.entity.FrequencyBand;

import java.util.ArrayList;

import app.core.ChannelSettingsContract;
import app.core.ChannelSettingsDataSource;
import app.core.ChannelSettingsPresenter;
import app.core.HomeGatewayComponents;
import app.core.HomeGatewayInjector;
import javax.inject.Inject;

public class ChannelSettingsSuccessActivity extends BaseSuccessActivity<ChannelSettingsContract.Presenter> implements ChannelSettingsContract.View {
    @Inject
    public IHomeGatewayBuilder mBuilder;

    @Override
    public void initPresenter() {
        HomeGatewayInjector.getComponent().inject(this);
        // The injected builder must be a HomeGatewayComponents, or this cast throws; the data
        // source and analytics manager both come from it.
        HomeGatewayComponents tempRef = (HomeGatewayComponents) mBuilder;
        setPresenter(
                new ChannelSettingsPresenter(
                        this,
                        new ChannelSettingsDataSource(getViewContext(), tempRef),
                        tempRef.analyticsManager));
    }

    @Override // o.ChannelSettingsContract.View
    public final String getGatewayName() {
        String stringExtra = getIntent().getStringExtra("gateway_name");
        // A missing "gateway_name" extra is turned into an empty string, so the presenter never
        // gets null here.
        return stringExtra == null ? "" : stringExtra;
    }

    @Override // o.ChannelSettingsContract.View
    public final ArrayList<Pair<FrequencyBand, Integer>> getSubscribedChannels() {
        // Unchecked cast of the "channel_subscribed" extra; if the extra is absent, this returns
        // null instead of an empty list.
        return (ArrayList) getIntent().getSerializableExtra("channel_subscribed");
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // super.onBackPressed is not called, so the screen closes on back only if the presenter's
        // handler does so.
        this.mPresenter.onBackClicked();
    }

    @Override // o.ChannelSettingsContract.View
    public final FrequencyBand getChannelBand() {
        // If the "channel_band" extra is absent, the presenter receives null.
        return (FrequencyBand) getIntent().getSerializableExtra("channel_band");
    }

    /**
     * Each lifecycle override reports the event to Callback first, then calls the superclass.
     */
    @Override
    public void onCreate(Bundle bundle) {
        Callback.onCreate(this);
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
