/*
 * Hosts the disconnect-services flow: it reads the profile id, bundle flag, bundle name and a
 * serviceId-to-name map from its launch Intent and exposes them to a DisconnectServicesPresenter.
 * initPresenter injects the activity and builds the presenter from an interactor, a repository
 * over the ServiceBuilder's service repository, and the service settings. Cards are added to the
 * widget container through addCard, and error-aware cards are tied to the activity lifecycle.
 * finishWithResult either hands confirmed service ids to the presenter or closes the screen as
 * canceled. Each lifecycle override reports to Callback before calling the superclass.
 */
package com.meldalio.oneapp.service.components.disconnectservices;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;

import app.core.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.BuilderHolder;
import app.core.ServiceLocator;
import app.core.DisconnectServicesContract;
import app.core.DisconnectServicesHost;
import app.core.DisconnectServicesInteractor;
import app.core.DisconnectServicesPresenter;
import app.core.DisconnectServicesRepository;
import app.core.ServiceBuilder;
import app.core.ServiceComponent;
import app.core.ErrorContract;
import javax.inject.Inject;

public class DisconnectServicesActivity extends BaseActivity<DisconnectServicesContract.Presenter> implements DisconnectServicesContract.View, DisconnectServicesHost {

    @BindView(R.id.progress_bar) ProgressBar mProgressBar;
    @BindView(R.id.disconnect_services_widget_container) ViewGroup mDisconnectServicesWidgetContainer;

    @Inject public BuilderHolder mBuilder;

    @Override
    public void initPresenter() {
        ((ServiceComponent) ServiceLocator.getComponent()).inject(this);
        // The injected holder is cast to ServiceBuilder; the interactor gets the whole builder
        // while the repository wraps only its serviceRepository.
        ServiceBuilder component = (ServiceBuilder) mBuilder;

        setPresenter(new DisconnectServicesPresenter(this, new DisconnectServicesInteractor(getViewContext(), component),
                new DisconnectServicesRepository(component.serviceRepository), component.configProvider.getServiceSettings()));
    }

    @Override
    public void setView() {
        setContentView(2131492962);
    }

    /**
     * Loading hides the card container and shows the progress bar; hideLoading swaps them back.
     */
    @Override
    public final void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
        mDisconnectServicesWidgetContainer.setVisibility(View.GONE);
    }

    @Override
    public final void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
        mDisconnectServicesWidgetContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final String getProfileId() {
        return getIntent().getStringExtra("profileId");
    }

    /**
     * For a bundle the bundle id serves as the service id. Otherwise the key of the first entry in
     * the map's iteration order is returned, so a map {s1=TV} gives "s1" and an empty map gives
     * null.
     */
    @Override
    public final String getServiceId() {
        if (getIntent().getBooleanExtra("isBundle", false))
            return getIntent().getStringExtra("bundleId");

        List<Map.Entry<String, String>> allServices = new ArrayList<>(
                ((Map<String, String>) getIntent().getSerializableExtra("serviceIdNameMap")).entrySet());
        if (!allServices.isEmpty()) return allServices.get(0).getKey();

        return null;
    }

    /**
     * Reads the same "isBundle" extra as getServiceId, defaulting to false when the extra is
     * absent.
     */
    @Override
    public final boolean isBundle() {
        return getIntent().getBooleanExtra("isBundle", false);
    }

    @Override
    public final String getBundleName() {
        return getIntent().getStringExtra("bundleName");
    }

    @Override
    public final Map<String, String> getServiceIdNameMap() {
        return (Map<String, String>) getIntent().getSerializableExtra("serviceIdNameMap");
    }

    /**
     * Cards appear in call order; a card that implements ErrorContract is bound to this activity's
     * lifecycle events, which a DisconnectServicesWidget passes on to its presenter.
     */
    @Override
    public void addCard(View disconnectCard) {
        mDisconnectServicesWidgetContainer.addView(disconnectCard);
        if (disconnectCard instanceof ErrorContract) {
            ((ErrorContract) disconnectCard).bindToLifecycle(getLifecycleObservable());
        }
    }

    @Override
    public final void finishWithResult(boolean result, List<String> serviceIds) {
        if (result) {
            mPresenter.disconnectServices(serviceIds);
            return;
        }
        Intent data = new Intent();
        if (result) {
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED, data);
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Callback is notified before the superclass's onCreate runs, and every lifecycle override
        // below keeps that same order.
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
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
    public void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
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
