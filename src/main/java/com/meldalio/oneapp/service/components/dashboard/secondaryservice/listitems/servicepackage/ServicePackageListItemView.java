/*
 * Shows a package row in the secondary-service dashboard list: a title, an icon and a stack of
 * service item views. bindData sets the title, picks the icon by bundle type and the background by
 * the highlight flag. It then fills mServiceCnt with up to one PrimaryServiceListItemView and one
 * SecondaryServiceListItemView per secondary service, taking each from the shared ServiceViewPool
 * when it has one and creating it otherwise. recycle does the reverse: it unsubscribes each
 * child's presenter and pushes the child back onto the matching pool stack.
 */
package com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.servicepackage;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.R;
import com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservice.PrimaryServiceListItemView;
import com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.secondaryservice.SecondaryServiceListItemView;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.BundleType;

import app.core.ServiceLocator;
import app.core.LifecycleEvent;
import app.core.ContentPaddable;
import app.core.ServiceData;
import app.core.ServiceViewPool;
import app.core.PackageListItem;
import app.core.ServiceInjector;
import app.core.DebugLog;
import app.core.ErrorContract;
import io.reactivex.Observable;
import javax.inject.Inject;

public class ServicePackageListItemView extends LinearLayout implements ContentPaddable<PackageListItem.Data>, ErrorContract {

    @BindView ImageView mIcon;
    @BindView TextView mTitle;
    @BindView LinearLayout mServiceCnt;
    @BindView ViewGroup mCnt;

    /**
     * Shared pool of item views, filled by recycle and drained by bindData.
     */
    @Inject
    public ServiceViewPool mServiceViewPool;
    /**
     * Handed only to item views created in bindData; views taken from the pool keep the observable
     * they got when they were created.
     */
    private Observable<LifecycleEvent> lifecycleProvider;

    public ServicePackageListItemView(Context context) {
        super(context);
        ButterKnife.bind(inflate(context, 2131493653, this));
        ((ServiceInjector) ServiceLocator.getComponent()).inject(this);
        setTag("RESIDENTIAL-SERVICES-CARD-OR-PACKAGE-VIEW");
    }

    @Override
    public void setContentPadding(final int left, final int top, final int right, final int bottom) { }

    /**
     * Children stay attached to mServiceCnt after being pushed to the pool; bindData detaches a
     * pooled view from its old parent before reusing it.
     */
    public final void recycle() {
        DebugLog.log("a package recycled");
        for (int i = 0; i < mServiceCnt.getChildCount(); i++) {

            // A child of any other type is skipped and not pooled.
            if (mServiceCnt.getChildAt(i) instanceof SecondaryServiceListItemView) {
                SecondaryServiceListItemView sv = (SecondaryServiceListItemView) mServiceCnt.getChildAt(i);
                DebugLog.log("onViewRecycled");
                // Unsubscribing before pooling stops the view's presenter from updating it with
                // its old data while it waits to be reused.
                sv.presenter.unsubscribe();
                mServiceViewPool.secondaryViews.push(sv);
            } else if (mServiceCnt.getChildAt(i) instanceof PrimaryServiceListItemView) {
                PrimaryServiceListItemView sv = (PrimaryServiceListItemView) mServiceCnt.getChildAt(i);
                DebugLog.log("onViewRecycled");
                sv.presenter.unsubscribe();
                mServiceViewPool.primaryViews.push(sv);
            }

        }
    }
    
    @Override
    public final void bindData(final PackageListItem.Data data) {
        mTitle.setText(data.title);
        this.setContentDescription("bundle");
        // Calling equals on the constant also handles a null data.type, which, like any other
        // type, gets the default icon.
        if (BundleType.MAGENTA_1.equals(data.type)) {
            mIcon.setImageResource(R.drawable.magenta_11_dark);
        } else {
            mIcon.setImageResource(R.drawable.ic_default_package);
        }
        if (data.highlighted) {
            mCnt.setBackgroundResource(R.drawable.bg_white_shadow_full);
        } else {
            // Resource 0 clears the background, so a rebound row loses the highlight from an
            // earlier bind.
            mCnt.setBackgroundResource(0);
        }
        // The children removed here are not returned to the pool; only recycle does that.
        mServiceCnt.removeAllViews();
        if (data.primaryService != null) {
            // reuse a pooled view when available, otherwise create a new one
            PrimaryServiceListItemView psv = (PrimaryServiceListItemView) (mServiceViewPool.primaryViews.isEmpty() ? null
                    : mServiceViewPool.primaryViews.pop());
            if (psv == null) {
                DebugLog.log("creating new PrimaryServiceView");
                psv = new PrimaryServiceListItemView(getContext());
                // Only new views get the lifecycle observable here.
                psv.bindToLifecycle(lifecycleProvider);
            } else {
                // A pooled view may still be a child of another row, because recycle leaves it
                // attached; addView below would throw unless it is detached first.
                if (psv.getParent() != null) {
                    ((ViewGroup) psv.getParent()).removeView(psv);
                }
                DebugLog.log("an old PrimaryServiceView used");
            }
            mServiceCnt.addView(psv);
            // The item is added before it is bound, so bindData runs on a view that already has
            // this row as its parent.
            psv.bindData(data.primaryService.data);
        }
        // Each dataItem.data has to be a ServiceData.Content, including for the log lines, or the
        // casts throw. For example, a package with one primary and three secondary services ends
        // with four children, the primary first.
        for (ServiceData dataItem : data.secondaryServices) {
            SecondaryServiceListItemView ssv = (SecondaryServiceListItemView) (mServiceViewPool.secondaryViews.isEmpty() ? null
                    : mServiceViewPool.secondaryViews.pop());
            if (ssv == null) {
                DebugLog.log("creating new SecondaryServiceView: "
                        + ((ServiceData.Content) dataItem.data).service.getLabel());
                ssv = new SecondaryServiceListItemView(getContext());
                ssv.bindToLifecycle(lifecycleProvider);
            } else {
                if (ssv.getParent() != null) {
                    ((ViewGroup) ssv.getParent()).removeView(ssv);
                }
                DebugLog.log("an old SecondaryServiceView used: "
                        + ((ServiceData.Content) dataItem.data).service.getLabel());
            }
            mServiceCnt.addView(ssv);
            ssv.bindData((ServiceData.Content) dataItem.data);
        }
    }

    @Override
    public void bindToLifecycle(final Observable<LifecycleEvent> appLifecycleProvider) {
        this.lifecycleProvider = appLifecycleProvider;
    }

}
