/*
 * Shows one dashboard service and opens its detail on tap; a presenter does the loading and
 * opening. The constructor inflates the given layout and fills the injected fields through the
 * service locator's visitor. Only then does it build the presenter from those fields. bindData
 * shows the label and name and asks the presenter to load the service, and the presenter answers
 * through showTariff. The presenter's subscriptions end on the first DESTROY event of the stream
 * given to bindToLifecycle.
 */
package com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservice;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;

import app.core.AddonsRepository;
import app.core.ErrorContract;
import app.core.LifecycleEvent;
import app.core.R;
import app.core.ServiceData;
import app.core.ServiceListItemPresenter;
import app.core.ScreenVisitor;
import app.core.ServiceLocator;
import app.core.IServiceBuilder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * A service row of the dashboard: its label, its number or name and its tariff; a tap opens the
 * service's detail screen.
 */
public class PrimaryServiceListItemView extends LinearLayout implements ErrorContract, ServiceListItemPresenter.View {

    public AddonsRepository mRepository;
    public IServiceBuilder mServiceBuilder;
    public ServiceListItemPresenter presenter;

    private final TextView mLabel;
    private final TextView mName;
    private final TextView mTariff;
    private ManageableAsset asset;

    public PrimaryServiceListItemView(Context context) {
        this(context, R.layout.service_list_item);
    }

    protected PrimaryServiceListItemView(Context context, int layout) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, layout, this);
        mLabel = findViewById(R.id.service_item_label);
        mName = findViewById(R.id.service_item_name);
        mTariff = findViewById(R.id.service_item_tariff);
        ((ScreenVisitor) ServiceLocator.getComponent()).visit(this);
        // This must stay after the visit call above, because the repository and builder passed
        // here are null until injection fills them.
        presenter = new ServiceListItemPresenter(this, mRepository, mServiceBuilder, AndroidSchedulers.mainThread());
        // Taps before the first bindData are ignored, since no asset is known yet.
        setOnClickListener(v -> {
            if (asset != null) {
                presenter.open(asset);
            }
        });
    }

    public void bindData(Object data) {
        // data must be a ServiceData.Content with a non-null service; anything else fails on the
        // cast or on getLabel.
        asset = ((ServiceData.Content) data).service;
        mLabel.setText(asset.getLabel());
        mName.setText(asset.getName());
        setContentDescription(asset.getCategory() != null ? asset.getCategory().name() : null);
        presenter.load(asset);
    }

    @Override
    public void showTariff(CharSequence tariff) {
        mTariff.setText(tariff);
        // A null tariff hides the line instead of leaving an empty gap.
        mTariff.setVisibility(tariff == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        // Without a lifecycle stream, nothing here ever unsubscribes the presenter.
        if (lifecycle != null) {
            lifecycle.filter(event -> event == LifecycleEvent.DESTROY).firstElement().subscribe(event -> presenter.unsubscribe());
        }
    }
}
