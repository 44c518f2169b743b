/*
 * Builds the local broadcast that reports a WiFi connect or disconnect and sends it inside the
 * app. WifiNetworkReceiver and WifiNetworkWorker both feed it the current NetworkInfo and
 * WifiInfo. RxWifi turns the broadcast back into a WifiConnectionEvent by reading the same extra
 * keys.
 */
package de.meldalio.android.connectivitymanagement.wifi.connection;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Helper class for the WiFi receiver and worker.
 */
final class WifiNetworkHelper
{
	/**
	 * RxWifi filters on this action and reads these extra keys, so changing a value on one side
	 * breaks the other.
	 */
	static final String WIFI_CONNECTION_ACTION = "connectivitymanagement.wispr.RECEIVED_WIFI_CONNECTION";

	static final String EXTRA_STATE          = "State";
	static final String EXTRA_BSSID          = "BSSID";
	static final String EXTRA_SSID           = "SSID";
	static final String EXTRA_DETAILED_STATE = "DetailedState";

	@Nullable
	final Intent getNetworkEvent(NetworkInfo networkInfo, WifiInfo wifiInfo)
	{
		// Stays null for every other case, such as a CONNECTING state or a CONNECTED state with an
		// unknown SSID or BSSID, and callers then send nothing.
		Intent intent = null;
		if ((networkInfo != null) && networkInfo.getState() == NetworkInfo.State.DISCONNECTED)
		{
			// here we can observe when connection is lost - e.g. disconnect too soon
			intent = new Intent(WIFI_CONNECTION_ACTION);
			// The disconnect intent carries no SSID or BSSID, so RxWifi reads both as null.
			intent.putExtra(EXTRA_STATE, networkInfo.getState());
			intent.putExtra(EXTRA_DETAILED_STATE, networkInfo.getDetailedState());
		}
		else
		{
			final String ssid  = wifiInfo != null ? wifiInfo.getSSID() : null;
			final String bssid = wifiInfo != null ? wifiInfo.getBSSID() : null;
			if ((networkInfo != null)
			         && (ssid != null)
			         && (bssid != null)
			         && networkInfo.getState() == NetworkInfo.State.CONNECTED)
			{
				intent = new Intent(WIFI_CONNECTION_ACTION);
				intent.putExtra(EXTRA_SSID, ssid);
				intent.putExtra(EXTRA_BSSID, bssid);
				intent.putExtra(EXTRA_STATE, networkInfo.getState());
				intent.putExtra(EXTRA_DETAILED_STATE, networkInfo.getDetailedState());
			}
		}
		return intent;
	}

	final void sendEvent(@NonNull Context context, @NonNull Intent event)
	{
		LocalBroadcastManager.getInstance(context).sendBroadcast(event);
	}
}
