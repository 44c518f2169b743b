/*
 * Maps the FON fields of an AuthenticationReply XML element onto the AuthenticationReply
 * interface, like WisprFonAuthenticationReply, except that the URL comes from AbortLoginURL and
 * the class carries no @Root annotation.
 */
package de.meldalio.android.connectivitymanagement.wispr.model;

import com.google.common.base.MoreObjects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;

/**
 * The Class WisprFonAuthenticationReplyHu.
 */
public class WisprFonAuthenticationReplyHu implements AuthenticationReply {


    private static final String PATH = "AuthenticationReply";

    @Element(name = "MessageType")
    @Path(PATH)
    private int mMessageType;

    /**
     * Optional; 0 when absent.
     */
    @Element(name = "FONResponseCode", required = false)
    @Path(PATH)
    private int mFonResponseCode;

    @Element(name = "ResponseCode")
    @Path(PATH)
    private int mResponseCode;

    /**
     * The AbortLoginURL value lands in mLogoffUrl, so getLogoffUrl hands callers the abort-login
     * URL, or null when the element is absent.
     */
    @Element(name = "AbortLoginURL", required = false)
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

    /**
     * Returns the AbortLoginURL element; this class reads no LogoffURL element at all.
     */
    @Override
    public String getLogoffUrl() {
        return mLogoffUrl;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(getClass().getSimpleName())
                .add("messageType", mMessageType)
                .add("responseCode", mResponseCode)
                .add("logoffUrl", mLogoffUrl)
                .add("getFonResponseCode", mFonResponseCode)
                .toString();
    }

}
