/*
 * Hosts the seamless connectivity management screen. It injects its dependencies, builds a
 * presenter from the injected builder's parts, and lets the presenter fill a container with child
 * views and switch between a progress bar and the scrolling content. Creating the screen sends a
 * screen analytics event and queues a background eligibility check. Permission requests go through
 * PermissionsUtil: requestPermissions subscribes to its result stream and then sends the request,
 * and onRequestPermissionsResult feeds the system answer back so that one combined granted flag
 * reaches PermissionGrantedConsumer. The consent and toggle callbacks only record analytics
 * events.
 */
package com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.dynatrace.android.callback.Callback;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.seamlessconnectivity.data.SeamlessConnectivityAnalytics;
import com.meldalio.oneapp.seamlessconnectivityinterface.cms.IExternalLink;

import app.core.R;

import java.util.List;

import app.core.AnalyticsUtil;
import app.core.SeamlessConnectivityComponent;
import app.core.ServiceLocator;
import javax.inject.Inject;
import app.core.Logger;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import app.core.Permission;
import app.core.PermissionGrantedConsumer;
import app.core.PermissionsUtil;
import app.core.ReadMoreClickListener;
import app.core.SeamlessConnectivityBuilder;
import app.core.SeamlessConnectivityBuilderHolder;
import app.core.SeamlessConnectivityContract;
import app.core.SeamlessConnectivityData;
import app.core.SeamlessConnectivityHost;
import app.core.SeamlessConnectivityInteractor;
import app.core.SeamlessConnectivityNavigator;
import app.core.SeamlessConnectivityPresenter;
import app.core.StringUtils;
import app.core.ErrorContract;

public class SeamlessConnectivityActivity extends BaseActivity<SeamlessConnectivityContract.Presenter>
        implements SeamlessConnectivityContract.View, SeamlessConnectivityHost {
    private static final String TAG = SeamlessConnectivityActivity.class.getSimpleName();
    @BindView(R.id.container)
    ViewGroup mContainer;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.read_more_container)
    ViewGroup mReadMoreContainer;
    @BindView(R.id.title)
    TextView mTitle;
    @Inject
    public SeamlessConnectivityBuilderHolder mSeamlessConnectivityBuilder;
    @Inject
    public SeamlessConnectivityData mSeamlessConnectivityData;
    @Inject
    public SeamlessConnectivityAnalytics mSeamlessConnectivityAnalytics;
    @Inject
    public AnalyticsUtil mAnalyticsUtil;
    @Inject
    public PermissionsUtil mPermissionsUtil;

    @Override
    public void setView() {
        setContentView(R.layout.seamless_connectivity__activity_manage);
    }

    @Override
    public void initPresenter() {
        ((SeamlessConnectivityComponent) ServiceLocator.getComponent()).injectActivity(this);
        // The injected holder must really be a SeamlessConnectivityBuilder, or this cast throws
        // ClassCastException. Injection on the line above must run first, because the field is
        // null until then. The builder's component, data, schedulers and analytics are split
        // between the navigator, the interactor and the presenter.
        SeamlessConnectivityBuilder builder = (SeamlessConnectivityBuilder) mSeamlessConnectivityBuilder;
        setPresenter(new SeamlessConnectivityPresenter(
                this,
                new SeamlessConnectivityNavigator(getViewContext(), builder),
                new SeamlessConnectivityInteractor(builder.component.provideSeamlessConnectivitySettings(),
                        builder.data,
                        builder.ioScheduler,
                        builder.mainScheduler),
                builder.analytics));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        Logger.debug("%s: SeamlessConnectivityActivity", TAG);
        // This event is sent on every onCreate, so a recreated activity, for example after
        // rotation, logs the screen again. The eligibility check below is also queued each time.
        mSeamlessConnectivityAnalytics.sendAnalytics("sc_main_screen");
        enqueueEligibilityCheck(this);
    }

    /**
     * Asks the backend for the user's eligibility once the network is up; the worker records it
     * for the widgets' status (shown when the screen opens again). A check already waiting is kept.
     */
    public static void enqueueEligibilityCheck(android.content.Context context) {
        androidx.work.OneTimeWorkRequest request = new androidx.work.OneTimeWorkRequest.Builder(
                com.meldalio.oneapp.seamlessconnectivity.workmanager.SCEligibilityCheckWorker.class)
                .setConstraints(new androidx.work.Constraints.Builder()
                        .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED).build())
                .build();
        // The application context is used so the queued work keeps no reference to this activity.
        // With the fixed unique name and KEEP, a call made while a check is queued or running does
        // nothing.
        androidx.work.WorkManager.getInstance(context.getApplicationContext())
                .enqueueUniqueWork("SCEligibilityCheckWorker", androidx.work.ExistingWorkPolicy.KEEP, request);
    }

    @SuppressLint("CheckResult")
    @Override
    public final void requestPermissions() {
        // getPermissions must return at least one entry, because RxJava's buffer rejects a count
        // of zero.
        final List<String> permissions = mPresenter.getPermissions();
        // The names are added to the util's list before the request goes out at the end of this
        // method, and the subscription below is also made before that request.
        mPermissionsUtil.permissions.addAll(permissions);
        // Collect one result per requested permission, then report whether all of them were granted
        mPermissionsUtil.permissionRequests
                .buffer(permissions.size(), permissions.size())
                .take(1)
                .flatMap(SeamlessConnectivityActivity::hasAllPermissions)
                .subscribe(new PermissionGrantedConsumer(this),
                        SeamlessConnectivityActivity::onPermissionError);

        mAnalyticsUtil.track("sc_technical_consents_Requested");
        // The request is sent last, after the subscription and the analytics event. The answer
        // comes back through onRequestPermissionsResult.
        mPermissionsUtil.requestPermissions(this);
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        // presenter.onResume runs only when isResetHost is true, and resetHost(false) is called
        // before it.
        if (isResetHost()) {
            resetHost(false);
            mPresenter.onResume();
        }
    }

    @Override
    public void addView(View view) {
        // An error view is bound to the activity's lifecycle observable before it is attached to
        // the container.
        if (view instanceof ErrorContract) {
            ((ErrorContract) view).bindToLifecycle(getLifecycleObservable());
        }
        mContainer.addView(view);
    }

    @Override
    public final void clearContainer() {
        mContainer.removeAllViews();
    }

    @Override
    public final void onConsentsGiven() {
        mAnalyticsUtil.track("sc_technical_consents_given");
    }

    @Override
    public final void onConsentsDenied() {
        mAnalyticsUtil.track("sc_technical_consents_denied");
    }

    @Override
    public final void onToggleOnSuccess() {
        mSeamlessConnectivityAnalytics.sendAnalytics("sc_toggle_on_success");
    }

    @Override
    public final void onToggleOnFail() {
        mSeamlessConnectivityAnalytics.sendAnalytics("sc_toggle_on_fail");
    }

    @Override
    public final void toggleLoading(boolean loading) {
        Logger.debug("%s SeamlessConnectivityActivity toggleLoading started %s", TAG, loading);
        // The two views are always opposite. loading=true gives the scroll view GONE and the
        // progress bar VISIBLE, and false gives the reverse.
        mScrollView.setVisibility(loading ? View.GONE : View.VISIBLE);
        mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showReadMore(IExternalLink data) {
        // The container is visible only for a non-null link with a non-empty URL. A link with an
        // empty URL stays hidden but passes the null check below, so its title and listener are
        // still set. A null link returns with the container hidden.
        mReadMoreContainer.setVisibility(data != null && !StringUtils.isEmpty(data.getUrl()) ? View.VISIBLE : View.GONE);
        if (data == null) return;

        // mLanguageService comes from the base class, and the empty array passes no format
        // arguments.
        this.mTitle.setText(mLanguageService.getString(R.string.seamless_connectivity__feature_details__url_title, new Object[0]));
        this.mReadMoreContainer.setOnClickListener(new ReadMoreClickListener(this, data));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system answer to the same PermissionsUtil whose permissionRequests stream
        // requestPermissions subscribed to.
        mPermissionsUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the codes; nothing here acts on the result.
        Logger.debug("%s: SeamlessConnectivityActivity onActivityResult %s %s", TAG, requestCode, resultCode);
    }

    /**
     * Stops at the first denied permission. For [granted, denied, granted] it logs two entries and
     * emits FALSE. An empty list emits TRUE, though requestPermissions cannot produce one, since
     * buffer needs a positive count.
     */
    public static ObservableSource<Boolean> hasAllPermissions(List<Permission> permissions) {
        for (Permission p : permissions) {
            Logger.debug("Permission " + p.name + " " + p.granted);
            if (!p.granted) {
                return Observable.just(Boolean.FALSE);
            }
        }

        return Observable.just(Boolean.TRUE);
    }

    /**
     * Static, with the activity passed in, so the presenter call goes through that instance. The
     * flag is passed on unchanged.
     */
    public static void onPermissionGranted(SeamlessConnectivityActivity s, Boolean permissionsGranted) {
        Logger.debug("%sPermission status granted - %s", "Seamless Connectivity ", permissionsGranted);
        s.mPresenter.onPermissionResult(permissionsGranted);
    }

    /**
     * Failures are only logged, and this method gives the presenter no result.
     */
    public static void onPermissionError(Throwable e) {
        Logger.debug("Error while requesting Permission");
        Logger.error(e);
    }

    /**
     * The link must be non-null, and only its URL reaches the presenter.
     */
    public static void onReadMoreClicked(SeamlessConnectivityActivity s, IExternalLink externalLink) {
        s.mPresenter.onReadMoreClicked(externalLink.getUrl());
    }

    /**
     * Like the other lifecycle overrides below, this reports to Callback before calling super.
     */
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
