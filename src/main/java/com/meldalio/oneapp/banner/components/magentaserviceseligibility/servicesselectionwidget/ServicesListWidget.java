/*
 * Lists the customer's services for the offer upgrade as one text line per service, naming each
 * service and its status. Built with a list, it draws the lines at once. Otherwise showServices
 * fills it later, and each call replaces the lines before.
 */
package com.meldalio.oneapp.banner.components.magentaserviceseligibility.servicesselectionwidget;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import app.core.BannerBuilder;
import app.core.LanguageService;
import app.core.MagentaServiceWidget;
import app.core.ServicesListContract;
import app.core.UpgradeRequest;
import app.core.UpgradeService;

/**
 * The customer's services in the offer upgrade, one line each with how it qualifies; given the
 * services it shows them, else its presenter loads them for the upgrade request.
 */
public class ServicesListWidget extends MagentaServiceWidget implements ServicesListContract.View {

    public BannerBuilder mBannerBuilder;
    public LanguageService mLanguageService;
    /**
     * The request the widget was built for, fixed for the widget's lifetime.
     */
    private final UpgradeRequest upgradeRequest;
    private ServicesListContract.Presenter presenter;

    public ServicesListWidget(Context context, UpgradeRequest upgradeRequest) {
        super(context);
        this.upgradeRequest = upgradeRequest;
    }

    public ServicesListWidget(Context context, UpgradeRequest upgradeRequest, List<UpgradeService> eligibleServices) {
        // Chains to the two-argument constructor first, so the request is set before any lines are
        // drawn.
        this(context, upgradeRequest);
        showServices(eligibleServices);
    }

    @Override
    public UpgradeRequest getUpgradeRequest() {
        return upgradeRequest;
    }

    @Override
    public void showServices(List<UpgradeService> services) {
        // Clears earlier lines first, so repeated calls replace rather than add. A null list
        // leaves the widget empty.
        removeAllViews();
        if (services == null) {
            return;
        }
        for (UpgradeService service : services) {
            TextView line = new TextView(getContext());
            // Example: a service named Mobile with status ELIGIBLE shows as "Mobile (ELIGIBLE)". A
            // null name or status prints as the text null.
            line.setText(service.getName() + " (" + service.getStatus() + ")");
            addView(line);
        }
    }

    @Override
    public void setPresenter(ServicesListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }
}
