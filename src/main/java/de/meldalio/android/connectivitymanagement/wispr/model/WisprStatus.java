/*
 * Immutable snapshot of a WISPr login state for one network. It pairs the SSID and BSSID with an
 * int status code from the constants below and an optional error model. Equality and hashing use
 * the SSID, BSSID and status, but not the error.
 */
package de.meldalio.android.connectivitymanagement.wispr.model;

import android.content.res.Resources;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

import com.google.common.base.MoreObjects;

public class WisprStatus
{
	private final WisprAuthenticationErrorModel error;

	private final String ssid;

	private final String bssid;

	private final int status;

	public WisprStatus(String ssid, String bssid, int status,
			WisprAuthenticationErrorModel error)
	{
		this.ssid = ssid;
		this.bssid = bssid;
		this.status = status;
		this.error = error;
	}

	public WisprAuthenticationErrorModel getError()
	{
		return error;
	}

	/**
	 * Delegates to the error model, so it requires a non-null error.
	 */
	public String getErrorMessage(Resources resources)
	{
		return error.getErrorMessage(resources);
	}

	public String getSsid()
	{
		return ssid;
	}

	public String getBssid()
	{
		return bssid;
	}

	public String toString()
	{
		return MoreObjects.toStringHelper(this.getClass().getSimpleName()).add("ssid", ssid).add("bssid", bssid).add("status", status).add("error", error).toString();
	}

	@Status
	public int get()
	{
		return status;
	}

	/**
	 * Two statuses that differ only in their error compare equal, and a null SSID or BSSID matches
	 * only another null.
	 */
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		WisprStatus that = (WisprStatus) o;
		return status == that.status &&
				(ssid == that.ssid || ssid != null && ssid.equals(that.ssid)) &&
				(bssid == that.bssid || bssid != null && bssid.equals(that.bssid));
	}

	public int hashCode()
	{
		// Hashes the same three fields that equals compares, which keeps the hash consistent with
		// equality.
		return Arrays.hashCode(new Object[] {ssid, bssid, status});
	}

	/**
	 * Source-only marker for the int status constants; it is discarded at compile time.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface Status
	{
	}

	public static final int NOT_CONNECTED = -1;

	public static final int UNDEFINED = -2;

	public static final int WILL_NOT_LOGIN = 0;

	public static final int LOGGING_IN = 1;

	public static final int SUCCESS = 2;

	public static final int FAILURE = 3;

	public static final int TIMEOUT = 4;

	public static final int ALREADY_ONLINE = 5;

	public static final int BLACKHOLE = 6;


}
