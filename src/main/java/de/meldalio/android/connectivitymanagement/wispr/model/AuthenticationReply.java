package de.meldalio.android.connectivitymanagement.wispr.model;

/**
 * A parsed WISPr login or poll reply of a hotspot gateway. The FON replies carry their own
 * response code besides the WISPr one; the others report -1 there.
 */
public interface AuthenticationReply {

    int getMessageType();

    int getResponseCode();

    int getFonResponseCode();

    String getLogoffUrl();
}
