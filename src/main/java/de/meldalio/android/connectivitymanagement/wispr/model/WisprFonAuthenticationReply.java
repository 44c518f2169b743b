/*
 * Same shape as the FON poll reply, but bound to the AuthenticationReply child of
 * WISPAccessGatewayParam, so it parses documents carrying AuthenticationReply instead of
 * AuthenticationPollReply. Simple XML populates the fields by reflection, and callers read them
 * through AuthenticationReply.
 */
package de.meldalio.android.connectivitymanagement.wispr.model;

import com.google.common.base.MoreObjects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * The Class WisprFonAuthenticationReply.
 */
@Root(name = "WISPAccessGatewayParam")
public class WisprFonAuthenticationReply implements AuthenticationReply {

    /**
     * The Constant PATH.
     */
    private static final String PATH = "AuthenticationReply";

    /**
     * The message type.
     */
    @Element(name = "MessageType")
    @Path(PATH)
    private int mMessageType;

    /**
     * Optional; reads as 0 when the element is missing.
     */
    @Element(name = "FONResponseCode", required = false)
    @Path(PATH)
    private int mFonResponseCode;

    /**
     * Required; parsing fails without it, as it does without MessageType.
     */
    @Element(name = "ResponseCode")
    @Path(PATH)
    private int mResponseCode;

    /**
     * Optional; getLogoffUrl returns null when it is absent.
     */
    @Element(name = "LogoffURL", required = false)
    @Path(PATH)
    private String mLogoffUrl;

    @Override
    public int getMessageType() {
        return mMessageType;
    }

    @Override
    public int getFonResponseCode() {
        return mFonResponseCode;
    }

    @Override
    public int getResponseCode() {
        return mResponseCode;
    }

    @Override
    public String getLogoffUrl() {
        return mLogoffUrl;
    }

    @Override
    public String toString() {
        // The key text getFonResponseCode labels the FON field, so log output shows that name
        // rather than a field name.
        return MoreObjects.toStringHelper(getClass().getSimpleName())
                .add("messageType", mMessageType)
                .add("responseCode", mResponseCode)
                .add("logoffUrl", mLogoffUrl)
                .add("getFonResponseCode", mFonResponseCode)
                .toString();
    }

}
