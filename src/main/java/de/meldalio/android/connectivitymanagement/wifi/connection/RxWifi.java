package de.meldalio.android.connectivitymanagement.wifi.connection;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import de.meldalio.android.connectivitymanagement.common.RxLocalBroadcastReceiver;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.android.connectivitymanagement.wispr.model.WifiConnectionEvent;

import app.core.Logger;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import static de.meldalio.android.connectivitymanagement.wifi.connection.WifiNetworkHelper.EXTRA_BSSID;
import static de.meldalio.android.connectivitymanagement.wifi.connection.WifiNetworkHelper.EXTRA_DETAILED_STATE;
import static de.meldalio.android.connectivitymanagement.wifi.connection.WifiNetworkHelper.EXTRA_SSID;
import static de.meldalio.android.connectivitymanagement.wifi.connection.WifiNetworkHelper.EXTRA_STATE;
import static de.meldalio.android.connectivitymanagement.wifi.connection.WifiNetworkHelper.WIFI_CONNECTION_ACTION;

/**
 * A Rx facade for the WiFi connection events that {@link WifiNetworkReceiver} and {@link WifiNetworkWorker}
 * send as local broadcasts.
 */
public class RxWifi
{
	//******************************************************************************
	// static  public methods
	//******************************************************************************
	/**
	 * Observe WiFi network connection changes. Signals a {@link WifiConnectionEvent} for each received
	 * connection broadcast, skipping repeated equal events.
	 *
	 * @param context  A Context is needed to register the broadcast and get the system services.
	 *
	 * @return Rx Observable that emits {@link WifiConnectionEvent} on WiFi network connection changes.
	 */
	public static Observable<WifiConnectionEvent> observeWifiNetworkConnected(Context context)
	{
		// The mapping runs before distinctUntilChanged, so repeats are judged by
		// WifiConnectionEvent equality. A failure in the receiver or in the mapping is replaced by
		// the source returned from onWifiConnectionError. share lets all subscribers use one
		// upstream receiver registration.
		return RxLocalBroadcastReceiver.create(context, new IntentFilter(WIFI_CONNECTION_ACTION))
		                               .map(RxWifi::toWifiConnectionEvent)
		                               .onErrorResumeNext(RxWifi::onWifiConnectionError)
		                               .distinctUntilChanged()
		                               .share();
	}

	/**
	 * Logs the error happened on wifi connection event observing and continues without the error.
	 *
	 * @param ex The occurred error, {@link Throwable}.
	 *
	 * @return Empty observable.
	 */
	@NonNull
	private static ObservableSource onWifiConnectionError(Throwable ex)
	{
		// Returns an empty source, so nothing more is emitted after a logged error.
		Logger.error(ex, "observeWifiNetworkConnected(): error for WIFI network change!");
		return Observable.empty();
	}

	/**
	 *Map received {@link Intent} to {@link WifiConnectionEvent}.
	 *
	 * @param intent Received {@link Intent}.
	 *
	 * @return The mapped {@link WifiConnectionEvent}.
	 */
	public static WifiConnectionEvent toWifiConnectionEvent(Intent intent)
	{
		// A missing extra reads as null. Disconnect events from WifiNetworkHelper carry no SSID or
		// BSSID, so both are null for them.
		String                ssid          = intent.getStringExtra(EXTRA_SSID);
		String                bssid         = intent.getStringExtra(EXTRA_BSSID);
		// The casts expect the NetworkInfo enums that WifiNetworkHelper stores. An extra of
		// another type throws ClassCastException here.
		NetworkInfo.State     state         = (NetworkInfo.State) intent.getSerializableExtra(EXTRA_STATE);
		NetworkInfo.DetailedState
		                      detailedState = (NetworkInfo.DetailedState) intent.getSerializableExtra(EXTRA_DETAILED_STATE);
		Logger.tag("DevDebug").debug("new WifiConnectionEvent(%s, %s, %s, %s)", ssid, bssid, state, detailedState);

		// The event holds the SSID after SsidUtil.toPlainSsid. The log line above shows the raw
		// value.
		return new WifiConnectionEvent(SsidUtil.toPlainSsid(ssid), bssid, state, detailedState);
	}

}
