/*
 * Shows the technical details card, made of a fixed header text and a read-more row whose
 * visibility depends on whether the supplied link has a URL. The constructor injects dependencies,
 * inflates and binds its layout, and creates a presenter that later handles lifecycle binding and
 * opening URLs. A host view can be stored and read back. The static openLink passes a link's URL
 * on to that presenter.
 */
package com.meldalio.oneapp.seamlessconnectivity.components.technicaldetailswidget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.seamlessconnectivityinterface.cms.IExternalLink;

import app.core.R;

import app.core.ServiceLocator;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import app.core.Logger;
import io.reactivex.Observable;
import app.core.ReadMoreClickListener;
import app.core.SeamlessConnectivityBuilder;
import app.core.SeamlessConnectivityComponent;
import app.core.SeamlessConnectivitySettingsHolder;
import app.core.StringUtils;
import app.core.TechnicalDetailsHostView;
import app.core.WidgetContract;
import app.core.WidgetInteractor;
import app.core.WidgetPresenter;
import app.core.ErrorContract;

public class SeamlessConnectivityTechnicalDetailsWidget extends LinearLayout implements WidgetContract.WidgetView, ErrorContract {
    @BindView(2131296993)
    TextView mDetails;
    @Inject
    public LanguageService mLanguageService;
    @BindView(2131297992)
    ViewGroup mReadMoreContainer;
    @Inject
    public SeamlessConnectivityBuilder mSeamlessConnectivityBuilder;
    @BindView(app.core.R.id.title)
    TextView mTitle;
    private TechnicalDetailsHostView hostView;
    private WidgetContract.WidgetPresenterContract presenter;

    public SeamlessConnectivityTechnicalDetailsWidget(Context context) {
        super(context);
        ((SeamlessConnectivityComponent) ServiceLocator.getComponent()).injectWidget(this);
        // Binding must finish before mDetails is given its text two lines below.
        ButterKnife.bind(inflate(context, 2131493640, this));
        // The settings holder wraps whatever settings the builder's appComponent provides at
        // construction time.
        setPresenter(new WidgetPresenter(this, new WidgetInteractor(getViewContext()), new SeamlessConnectivitySettingsHolder(this.mSeamlessConnectivityBuilder.appComponent.provideSeamlessConnectivitySettings())));
        this.mDetails.setText(this.mLanguageService.getString(R.string.seamless_connectivity__technical_details__details, new Object[0]));
        Logger.log("%s: SeamlessConnectivityTechnicalDetailsWidget init", "Seamless Connectivity ");
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void setPresenter(WidgetContract.WidgetPresenterContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> observable) {
        // Delegates to the presenter. It runs when the widget is inserted through the activity's
        // addView, because the widget implements ErrorContract.
        this.presenter.bindToLifecycle(observable);
    }

    @Override
    public void setHostView(TechnicalDetailsHostView hostView) {
        this.hostView = hostView;
    }

    @Override
    public final TechnicalDetailsHostView getHostView() {
        return this.hostView;
    }

    @Override
    public void setSCTechnicalDetails(IExternalLink technicalDetails) {
        int i;
        ViewGroup viewGroup = this.mReadMoreContainer;
        // The read-more entry is only shown when the link has a URL
        if (technicalDetails == null || StringUtils.isEmpty(technicalDetails.getUrl())) {
            i = 0;
        } else {
            i = 1;
        }
        // i is 1 only when a URL is present, so the container is VISIBLE. Otherwise it is GONE
        viewGroup.setVisibility(i != 0 ? View.VISIBLE : View.GONE);
        // The title and click listener are set for any non-null link, even one whose URL is empty;
        // for null, both keep whatever they had before. For example, a link with an empty URL
        // hides the row yet still gets a title and a listener.
        if (technicalDetails != null) {
            this.mTitle.setText(this.mLanguageService.getString(R.string.seamless_connectivity__technical_details__url_title, new Object[0]));
            this.mReadMoreContainer.setOnClickListener(new ReadMoreClickListener(this, technicalDetails));
        }
    }

    public static void openLink(SeamlessConnectivityTechnicalDetailsWidget widget, IExternalLink technicalDetails) {
        // technicalDetails must not be null. Its URL is read when this method is called and handed
        // to the presenter set in the constructor.
        widget.presenter.openUrl(technicalDetails.getUrl());
    }
}
