/*
 * Renders one home gateway as a dashboard card: bind takes a HomeGateway, decides from its
 * protocol whether it counts as connected, and switches between the connected and disconnected
 * panels, the offer panel, the broadband status row and the incompatible-devices notice. Header
 * text comes from setGatewayDetails, which for TR64 gateways reads the stored name and last update
 * time from the preferences. It also subscribes to two stream subjects whose serial-number events
 * refresh those texts on the main thread. The listener setters read state that bind fills in, so
 * they only take effect when called after bind.
 */
package com.meldalio.oneapp.homegateway.components.hgwdashboard.element;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;
import com.meldalio.oneapp.homegatewayinterface.HgwCategory;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayStream;
import com.meldalio.oneapp.homegatewayinterface.data.entity.AppFeature;
import com.meldalio.oneapp.homegatewayinterface.data.entity.FeatureMap;
import com.meldalio.oneapp.homegatewayinterface.data.entity.HomeGateway;
import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;
import com.meldalio.oneapp.homegatewayinterface.data.entity.PhysicalLinkStatus;
import com.meldalio.oneapp.homegatewayinterface.data.entity.Protocol;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import app.core.ServiceLocator;
import app.core.ContentPaddable;
import io.reactivex.internal.functions.Functions;
import app.core.GatewayItemPresenter;
import app.core.HgwComponent;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.FeatureCondition;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import app.core.WifiScanSupport;

@SuppressLint("ViewConstructor")
public class HgwGatewayItemView extends LinearLayout implements ContentPaddable {

    @BindView
    RelativeLayout mGatewayInfoContainer;
    @BindView
    LinearLayout mGatewayContainer;
    @BindView
    TextView mGatewayName;
    @BindView
    TextView mGatewayUpdatedTime;
    @BindView
    ImageView mGatewayIcon;
    @BindView
    LinearLayout mGatewayConnectedContainer;
    @BindView
    LinearLayout mGatewayDisconnectedContainer;
    @BindView
    LinearLayout mUpgradeInfoContainer;
    @BindView
    AppButton mGetMoreDataBtn;
    @BindView
    TextView mGatewayStatus;
    @BindView
    ImageView  mConnectionImageIcon;
    @BindView
    ImageView mImageRightArrow;
    @BindView
    TextView mConnectionTitle;
    @BindView
    TextView mUserAccountText;
    @BindView
    TextView mSeeConnectedDevices;
    @BindView
    TextView mIncompatibleConnectedDevices;

    @Inject
    public LanguageService mLanguageService;
    @Inject
    public IHomeGatewayStream mStream;
    @Inject
    public IHomeGatewayPreferences mPrefs;

    /**
     * Set in bind from the gateway's feature list; it decides both whether the incompatibility
     * notice shows and whether setSeeConnectedDevicesClickListener attaches anything.
     */
    private boolean hostsSupported = false;
    private GatewayItemPresenter presenter;
    /**
     * Last item passed to bind; setGatewayClickListener checks it before attaching a listener.
     */
    private HomeGateway gateway;
    /**
     * Holds the stream subscriptions of the current gateway; each setGatewayDetails call clears
     * it, so a rebound view stops reacting to the previous gateway's events.
     */
    private final CompositeDisposable gatewaySubscriptions = new CompositeDisposable();

    public HgwGatewayItemView(Context context, GatewayItemPresenter presenter) {
        super(context);
        ((HgwComponent) ServiceLocator.getComponent()).inject(this);
        // The injection just above fills mLanguageService, mStream and mPrefs, which bind and
        // setGatewayDetails use; it throws ClassCastException if the located component is not an
        // HgwComponent.
        this.presenter = presenter;
        inflate(context, R.layout.layout_gateway_item, this);
        // Views must be inflated before ButterKnife can look them up by id.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {
        // Padding goes to the inner container, not to this view itself.
        mGatewayContainer.setPadding(left, top, right, bottom);
    }

    @Override
    public final void bind(Object item) {
        // An item of another type throws ClassCastException here; a null item casts fine and makes
        // bind do nothing, leaving the previous gateway on screen.
        HomeGateway gatewayItem = (HomeGateway) item;
        if (item != null) {
            gateway = gatewayItem;
            setGatewayDetails(gateway, WifiScanSupport.getCategoryIcon(presenter, HgwCategory.GATEWAY));
            boolean isConnected;
            // TR64 counts as connected only with an IGateway whose baseUrl and deviceSerial are
            // both non-empty, TR69 needs a non-null hgwDevicesObj, and any other protocol is shown
            // disconnected. Example: a TR64 gateway with an empty deviceSerial gets the
            // disconnected panel, no arrow, and a non-clickable info container.
            if (gatewayItem.getProtocol() == Protocol.TR64) {
                isConnected = gatewayItem.getGateway() != null && !gatewayItem.getGateway().baseUrl().isEmpty() && !TextUtils.isEmpty(gatewayItem.getGateway().deviceSerial());
            } else if (gatewayItem.getProtocol() == Protocol.TR69) {
                isConnected = gatewayItem.getGateway().hgwDevicesObj() != null;
            } else {
                isConnected = false;
            }
            mGatewayDisconnectedContainer.setVisibility(isConnected ? GONE : VISIBLE);
            mGatewayConnectedContainer.setVisibility(isConnected ? VISIBLE : GONE);

            mImageRightArrow.setVisibility(isConnected ? VISIBLE : GONE);
            mGatewayInfoContainer.setClickable(isConnected);
            mGatewayInfoContainer.setFocusable(isConnected);
            if (!isConnected) {
                // Drops a listener left over from an earlier connected item on this reused view;
                // for connected items the listener set through setGatewayClickListener is kept.
                mGatewayInfoContainer.setOnClickListener(null);
            }
            boolean hasUpgrade = gatewayItem.isShowOffer();
            mUpgradeInfoContainer.setVisibility(hasUpgrade ? VISIBLE : GONE);
            IGateway dgw = gatewayItem.getGateway();
            if (dgw != null) {
                // Broadband status UP maps to the online text; the connection icon always uses the
                // ADSL category.
                setConnectionDetails(dgw.broadbandStatus() == PhysicalLinkStatus.UP, gatewayItem.getConnectionName(), gatewayItem.getUserAccount(), WifiScanSupport.getConnectionCategoryIcon(presenter, HgwCategory.ADSL));
                // This is the only place hostsSupported changes; with no IGateway it keeps its
                // value from an earlier bind, which is false on the first bind.
                hostsSupported = FeatureMap.INSTANCE.isAvailable(gatewayItem.getGateway().gatewaySupportedFeatures(), FeatureCondition.Operator.AND, AppFeature.HOSTS);
            }

            mIncompatibleConnectedDevices.setVisibility(hostsSupported? GONE: VISIBLE);
        }
    }

    @SuppressLint("CheckResult")
    public void setGatewayDetails(HomeGateway hgw, Bitmap gatewayIcon) {
        // Disposing the old subscriptions first stops events for a previously bound gateway from
        // overwriting this one's texts.
        gatewaySubscriptions.clear();
        // Stays 0 for TR69 and other protocols, which hides the updated-time line below.
        long gatewayUpdatedTime=0;
        if (hgw.getProtocol() == Protocol.TR64) {
            mGatewayName.setText(mPrefs.getGatewayName(hgw.getSerialNo()));
            // Updates from the stream are delivered on the scheduler before they touch the views
            Observable<String> updatedTimeSubject = mStream.getUpdatedTimeSubject();
            Scheduler updatedTimeScheduler = AndroidSchedulers.mainThread();
            int updatedTimeBufferSize = Observable.bufferSize();
            // The checks throw before subscribing if the main-thread scheduler is null or the
            // default buffer size is not positive.
            ObjectHelper.requireNonNull(updatedTimeScheduler, "scheduler is null");
            ObjectHelper.verifyPositive(updatedTimeBufferSize, "bufferSize");
            // With no error consumer given, a stream error goes to RxJava's global error handler;
            // events whose serial does not match this gateway are ignored by refreshUpdatedTime.
            gatewaySubscriptions.add(new ObservableObserveOn<>(updatedTimeSubject, updatedTimeScheduler, false, updatedTimeBufferSize)
                    .subscribe(serialNo -> refreshUpdatedTime(this, hgw, serialNo),
                            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            Observable<String> gatewayNameChangeSubject = mStream.getGatewayNameChangeSubject();
            Scheduler gatewayNameScheduler = AndroidSchedulers.mainThread();
            int gatewayNameBufferSize = Observable.bufferSize();
            ObjectHelper.requireNonNull(gatewayNameScheduler, "scheduler is null");
            ObjectHelper.verifyPositive(gatewayNameBufferSize, "bufferSize");
            // Same wiring as above for name changes, filtered by serial in refreshGatewayName.
            gatewaySubscriptions.add(new ObservableObserveOn<>(gatewayNameChangeSubject, gatewayNameScheduler, false, gatewayNameBufferSize)
                    .subscribe(serialNo -> refreshGatewayName(this, hgw, serialNo),
                            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            gatewayUpdatedTime= mPrefs.lastUpdatedTimeOf(hgw.getSerialNo());

        } else if (hgw.getProtocol() == Protocol.TR69) {
            mGatewayName.setText(hgw.getGateway().deviceName());
        }
        // A time of 0 hides the line; its text is still set from the formatted 0 value.
        mGatewayUpdatedTime.setVisibility(gatewayUpdatedTime > 0 ? View.VISIBLE : View.GONE);
        mGatewayUpdatedTime.setText(mLanguageService.getString(R.string.homegateway__settings__last_udpated_time, WifiScanSupport.formatUpdatedTime(mLanguageService, gatewayUpdatedTime)).toString());

        // A null icon hides the image view instead of showing an empty one.
        if (gatewayIcon == null) {
            mGatewayIcon.setVisibility(GONE);
        } else {
            mGatewayIcon.setImageBitmap(gatewayIcon);
        }
    }

    public void setConnectionDetails(boolean isConnected, String accessType, String userName, Bitmap connectionIcon) {
        // Only the status text depends on isConnected; accessType fills the title and userName the
        // account line.
        mGatewayStatus.setText(isConnected ? mLanguageService.getString(R.string.homegateway__hgw_overview__online) : mLanguageService.getString(R.string.homegateway__hgw_overview__offline));
        mConnectionTitle.setText(accessType);
        mUserAccountText.setText(userName);
        if (connectionIcon == null) {
            mConnectionImageIcon.setVisibility(GONE);
        } else {
            mConnectionImageIcon.setImageBitmap(connectionIcon);
        }
    }

    public void setGatewayClickListener(View.OnClickListener listener) {
        // Call after bind: without a stored gateway that has an IGateway, the listener is silently
        // dropped.
        if (gateway != null && gateway.getGateway() != null) {
            mGatewayInfoContainer.setOnClickListener(listener);
        }
    }

    public void setSeeConnectedDevicesClickListener(View.OnClickListener listener) {
        // Call after bind: hostsSupported is only set there, and while it is false no listener is
        // attached.
        if (!this.hostsSupported) {
            return;
        }
        mSeeConnectedDevices.setOnClickListener(listener);
    }

    public void setMoreDataBtnListener(View.OnClickListener listener) {
        mGetMoreDataBtn.setOnClickListener(listener);
    }

    public static void refreshUpdatedTime(HgwGatewayItemView view, HomeGateway hgw, String serialNo) {
        // Re-reads the time from the preferences rather than using the event, and leaves the
        // visibility alone, so a line hidden because the time was 0 stays hidden.
        if (hgw.getSerialNo().equals(serialNo)) {
            long gatewayUpdatedTime = view.mPrefs.lastUpdatedTimeOf(serialNo);
            view.mGatewayUpdatedTime.setText(view.mLanguageService.getString(R.string.homegateway__settings__last_udpated_time, WifiScanSupport.formatUpdatedTime(view.mLanguageService, gatewayUpdatedTime)).toString());
        }
    }

    public static void refreshGatewayName(HgwGatewayItemView view, HomeGateway hgw, String serialNo) {
        // Only a name change for this gateway's serial updates the text, read fresh from the
        // preferences.
        if (hgw.getSerialNo().equals(serialNo)) {
            view.mGatewayName.setText(view.mPrefs.getGatewayName(serialNo));
        }
    }
}
