/*
 * Handles system network-state broadcasts. For each one it takes the NetworkInfo from the intent
 * and fetches the current WifiInfo. It then lets WifiNetworkHelper decide whether this is a
 * reportable connect or disconnect, and forwards any resulting event as a local broadcast.
 */
package de.meldalio.android.connectivitymanagement.wifi.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import de.meldalio.android.connectivitymanagement.common.RxWifiManager;

import app.core.Logger;

/**
 * Watches WiFi connection changes and sends broadcast with the result.
 */
public class WifiNetworkReceiver extends BroadcastReceiver
{
	//******************************************************************************
	// private data members
	//******************************************************************************
	private final WifiNetworkHelper wifiNetworkHelper = new WifiNetworkHelper();

	//******************************************************************************
	// BroadcastReceiver overrides
	//******************************************************************************
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Any other action is logged and ignored, so only intents that carry EXTRA_NETWORK_INFO
		// reach the parsing below.
		if (!WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction()))
		{
			Logger.warn("onReceive(): unsupported action received! Action=[%s]", intent.getAction());
			return;
		}
		handleOnReceived(context, intent);
	}

	//******************************************************************************
	// private methods
	//******************************************************************************
	private void handleOnReceived(Context context, Intent intent)
	{
		NetworkInfo networkInfo = getNetworkInfo(intent);
		WifiInfo    wifiInfo    = getWifiInfo(context);
		Intent      event       = wifiNetworkHelper.getNetworkEvent(networkInfo, wifiInfo);

		// A null event means the state was neither DISCONNECTED nor CONNECTED with both SSID and
		// BSSID known. The send uses the application context rather than the receiver's context.
		if (event != null)
		{
			// Forward the event to receivers inside the application.
			wifiNetworkHelper.sendEvent(context.getApplicationContext(), event);
		}
	}

	NetworkInfo getNetworkInfo(Intent intent)
	{
		return intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
	}

	WifiInfo getWifiInfo(Context context)
	{
		// blockingGet holds the calling thread until RxWifiManager's Single yields the WifiInfo,
		// and rethrows its error if it fails.
		return RxWifiManager.getWifiConnectionInfo(context).blockingGet();
	}
}
