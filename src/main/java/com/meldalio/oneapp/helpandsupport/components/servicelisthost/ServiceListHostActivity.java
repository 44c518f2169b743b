/*
 * Shows a service list inside this screen and returns the service the user picks to the activity
 * that launched it. initPresenter injects the help-and-support builder, casts it to
 * TicketDetailFragmentFactory and passes its profile manager to a new ServiceListPresenter
 * together with a router and a view factory. The presenter gets this activity as its view
 * contract, through which it can supply the list view via setServiceList and report a pick via
 * onServiceSelected. onServiceSelected puts the chosen asset in the result intent, closes the
 * activity and logs an analytics event.
 */
package com.meldalio.oneapp.helpandsupport.components.servicelisthost;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.helpandsupportinterface.IHelpAndSupportBuilder;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import javax.inject.Inject;

import app.core.AnalyticsParams;
import app.core.AnalyticsCategory;
import app.core.HelpAndSupportComponent;
import app.core.ServiceLocator;
import app.core.TicketDetailFragmentFactory;
import app.core.SeamlessConnectivityContract;
import app.core.ServiceListPresenter;
import app.core.ServiceListRouter;
import app.core.ServiceListView;
import app.core.ViewFactory;
import app.core.ErrorContract;

/**
 * Activity intended to be launched for result, in order to collect and return a service selected by the user.
 */
public class ServiceListHostActivity
        extends BaseActivity<SeamlessConnectivityContract.ActivityViewContract>
        implements ServiceListView.ViewContract {

    /**
     * Extra key under which onServiceSelected stores the chosen asset, so the launching activity
     * must read the result with this same key.
     */
    public static final String RESULT_SELECTED_SERVICE = "RESULT_SELECTED_SERVICE";
    @Inject
    public IHelpAndSupportBuilder mHelpAndSupportBuilder;

    @BindView(2131297634)
    FrameLayout mainContent;

    @Override
    public void setView() {
        setContentView(2131493084);
    }

    @Override
    public void initPresenter() {
        ((HelpAndSupportComponent) ServiceLocator.getComponent()).inject(this);
        // The injected builder must be a TicketDetailFragmentFactory instance, or this cast throws
        // ClassCastException.
        TicketDetailFragmentFactory dependencies = (TicketDetailFragmentFactory) mHelpAndSupportBuilder;

        setPresenter(new ServiceListPresenter(this, new ServiceListRouter(), new ViewFactory(getViewContext()),
                                              dependencies.profileManager
        ));
    }

    @Override
    public void setServiceList(View serviceListView) {
        // Lifecycle-aware list views follow this activity's lifecycle events
        if (serviceListView instanceof ErrorContract) {
            ((ErrorContract) serviceListView).bindToLifecycle(getMLifecycleEvent());
        }
        // The list fills the container's width and wraps its content's height; each call adds one
        // more child, so a second call stacks a second list below the first.
        mainContent.addView(serviceListView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                                                          FrameLayout.LayoutParams.WRAP_CONTENT
        ));
    }

    @Override
    public void onServiceSelected(IManageableAsset asset) {
        Intent intent = new Intent();
        // The asset is cast to Serializable to fit the extra, so an IManageableAsset
        // implementation that is not Serializable throws ClassCastException here.
        intent.putExtra(RESULT_SELECTED_SERVICE, (java.io.Serializable) asset);
        setResult(RESULT_OK, intent);
        // The result is set before finish so the caller receives RESULT_OK with the intent; the
        // tracking below still runs after finish() returns.
        finish();

        // A null category falls back to the name of AnalyticsCategory.unknown; otherwise the
        // category's own mapping decides the name, and that one value is sent as both "label" and
        // "service".
        String category = asset.getCategory() == null ? AnalyticsCategory.unknown.name()
                : asset.getCategory().mapToAnalyticsCategory().name();
        AnalyticsParams analyticsParams = AnalyticsParams.create();
        analyticsParams.params.put("label", category);
        analyticsParams.params.put("service", category);
        mLazyLoadAnalyticsUtil.get().track("filter_services", analyticsParams);

    }

}
