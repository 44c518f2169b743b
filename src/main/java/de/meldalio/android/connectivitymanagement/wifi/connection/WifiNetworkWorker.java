/*
 * Runs as a WorkManager job that reads the active network and the WiFi info directly instead of
 * taking them from a broadcast. It sends the same connection event the receiver would, through
 * WifiNetworkHelper. It then asks WisprController to schedule its WISPr job.
 */
package de.meldalio.android.connectivitymanagement.wifi.connection;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.meldalio.android.connectivitymanagement.common.RxConnectivityManager;
import de.meldalio.android.connectivitymanagement.common.RxWifiManager;
import de.meldalio.android.connectivitymanagement.wispr.WisprController;

import app.core.Logger;

/**
 * Job that watches WiFi connection changes and sends broadcast with the result.
 */
public class WifiNetworkWorker extends Worker
{
	//******************************************************************************
	// private data members
	//******************************************************************************
	private WifiNetworkHelper wifiNetworkHelper = new WifiNetworkHelper();
	/**
	 * Within this class it only labels the job in the start log.
	 */
	public static final String JOB_TAG_WIFI_PERIODIC ="JOB_TAG_WIFI_PERIODIC";

	//******************************************************************************
	// Worker overrides
	//******************************************************************************

	public WifiNetworkWorker(@NonNull Context context, @NonNull WorkerParameters workerParams)
	{
		super(context, workerParams);
	}

	@NonNull
	@Override
	public Result doWork()
	{
		Logger.tag("ConnectionFlow").debug("Job %s started", WifiNetworkWorker.JOB_TAG_WIFI_PERIODIC);
		Context     context     = getApplicationContext();
		// The active network is not filtered by type here. WifiNetworkHelper only checks its
		// state, so a CONNECTED network yields an event only when the WifiInfo has both an SSID
		// and a BSSID.
		NetworkInfo networkInfo = RxConnectivityManager.getActiveNetworkInfo(context);
		WifiInfo    wifiInfo    = getWifiInfo(context);
		handleOnJobStarted(networkInfo, wifiInfo);
		// The WISPr job is scheduled after the send whether or not an event was produced, and the
		// work always reports success. An exception from the blocking WifiInfo read would skip
		// both.
		WisprController.getInstance(context).scheduleWisprJob();
		return Result.success();
	}


	//******************************************************************************
	// private methods
	//******************************************************************************
	private void handleOnJobStarted(NetworkInfo networkInfo, WifiInfo wifiInfo)
	{
		Intent event = wifiNetworkHelper.getNetworkEvent(networkInfo, wifiInfo);

		if (event != null)
		{
			wifiNetworkHelper.sendEvent(getApplicationContext(), event);
		}
	}

	private WifiInfo getWifiInfo(Context context)
	{
		return RxWifiManager.getWifiConnectionInfo(context).blockingGet();
	}
}
