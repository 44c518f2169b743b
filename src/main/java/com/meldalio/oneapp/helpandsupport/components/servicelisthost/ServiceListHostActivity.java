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
import o.AppComponent5;
import app.core.ServiceLocator;
import o.HelpAndSupportDependencies;
import o.SeamlessConnectivityContract;
import o.ServiceCategory;
import o.ServiceListPresenter;
import o.ServiceListRouter;
import o.ServiceListView;
import o.ViewFactory;
import app.core.ErrorContract;

/**
 * Activity intended to be launched for result, in order to collect and return a service selected by the user.
 */
public class ServiceListHostActivity
        extends BaseActivity<SeamlessConnectivityContract.ActivityViewContract>
        implements ServiceListView.ViewContract {

    /**
     * Extra key under which the chosen asset is returned in the result Intent; the caller must
     * read it back with this same key.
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
        ((AppComponent5) ServiceLocator.getComponent()).inject(this);
        // The injected builder must be a HelpAndSupportDependencies instance, or this cast throws
        // ClassCastException.
        HelpAndSupportDependencies dependencies = (HelpAndSupportDependencies) mHelpAndSupportBuilder;

        setPresenter(new ServiceListPresenter(this, new ServiceListRouter(), new ViewFactory(getViewContext()),
                                              dependencies.manageableAssetProvider
        ));
    }

    @Override
    public void setServiceList(View serviceListView) {
        // Lifecycle-aware list views follow this activity's lifecycle events
        if (serviceListView instanceof ErrorContract) {
            ((ErrorContract) serviceListView).bindToLifecycle(mLifecycleEvent);
        }
        // The list fills the container's width, and its height wraps its content.
        mainContent.addView(serviceListView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                                                          FrameLayout.LayoutParams.WRAP_CONTENT
        ));
    }

    @Override
    public void onServiceSelected(IManageableAsset asset) {
        // The result is set before finish() so the caller receives it. finish() only schedules
        // closing, so the analytics below still run.
        Intent intent = new Intent();
        intent.putExtra(RESULT_SELECTED_SERVICE, asset);
        setResult(RESULT_OK, intent);
        finish();

        // An asset with no category is tracked as "unknown".
        String category = asset.getCategory() == null ? ServiceCategory.unknown.name()
                : asset.getCategory().mapToAnalyticsCategory().name();
        AnalyticsParams analyticsParams = AnalyticsParams.create();
        // The same category value is sent under both the "label" and "service" keys.
        analyticsParams.params.put("label", category);
        analyticsParams.params.put("service", category);
        mLazyLoadAnalyticsUtil.getAnalyticsUtil().track("filter_services", analyticsParams);

    }

}
