/*
 * Immutable value holding one supplicant state change: the new state, an error code, the current
 * SSID and the SSID of the last connection attempt. Equality covers all four fields, so equal
 * events can be deduplicated or used as hash keys. toString lists the same fields for logging.
 */
package de.meldalio.android.connectivitymanagement.wifi.model;

import android.net.wifi.SupplicantState;

import java.util.Arrays;

import com.google.common.base.MoreObjects;

/**
 *Encapsulates the supplicant state changed events.
 */
public class SupplicantStateChangedEvent
{
	//******************************************************************************
	// private data members
	//******************************************************************************
	private final SupplicantState newState;
	/**
	 * Stored as given; this class gives the code no meaning or range.
	 */
	private final int             error;
	private final String          ssid;
	/**
	 * Kept apart from ssid and compared on its own in equals, so two events with the same current
	 * SSID but different attempted SSIDs are not equal.
	 */
	private final String          lastConnectionAttemptSsid;

	//******************************************************************************
	// constructor(s)
	//******************************************************************************

	/**
	 *
	 * @param newState New supplicant state.
	 * @param error Authentication error occurred.
	 * @param ssid Connection SSID.
	 * @param lastConnectionAttemptSsid Last network connection attempted SSID.
	 */
	public SupplicantStateChangedEvent(SupplicantState newState, int error, String ssid, String lastConnectionAttemptSsid)
	{
		this.newState                = newState;
		this.error                   = error;
		this.ssid                    = ssid;
		this.lastConnectionAttemptSsid = lastConnectionAttemptSsid;
	}

	//******************************************************************************
	// public methods
	//******************************************************************************
	public SupplicantState getNewState()
	{
		return newState;
	}

	public int getError()
	{
		return error;
	}

	public String getSsid()
	{
		return ssid;
	}

	public String getLastConnectionAttemptSsid()
	{
		return lastConnectionAttemptSsid;
	}


	@Override
	public String toString()
	{
		return MoreObjects.toStringHelper(getClass().getSimpleName()).add("newState", newState)
		                                                                          .add("error", error)
		                                                                          .add("ssid", ssid)
		                                                                          .add("lastConnectionAttemptSsid", lastConnectionAttemptSsid)
		                                                                          .toString();
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}

		SupplicantStateChangedEvent that = (SupplicantStateChangedEvent) o;

		// The enum compares by identity and the int by value. Each SSID matches when both are null
		// or when String.equals holds, so a null never matches a non-null SSID.
		return newState == that.newState
		       && error == that.error
		       && (ssid == that.ssid || (ssid != null && ssid.equals(that.ssid)))
		       && (lastConnectionAttemptSsid == that.lastConnectionAttemptSsid
		           || (lastConnectionAttemptSsid != null && lastConnectionAttemptSsid.equals(
				that.lastConnectionAttemptSsid)));
	}

	@Override
	public int hashCode()
	{
		// Hashes the same four fields as equals, boxing error, with null entries hashing to 0, so
		// equal events always give equal hashes.
		return Arrays.hashCode(new Object[]{newState, error, ssid, lastConnectionAttemptSsid});
	}
}
