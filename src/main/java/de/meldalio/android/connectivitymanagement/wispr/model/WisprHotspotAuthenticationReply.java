/*
 * Deserialization target for an AuthenticationReply inside WISPAccessGatewayParam, filled by
 * Simple XML through field reflection. Unlike the FON replies, it reads ReplyMessage and
 * RedirectionURL, which only this class exposes. It has no FON response code element, so
 * getFonResponseCode supplies a fixed value instead.
 */
package de.meldalio.android.connectivitymanagement.wispr.model;

import com.google.common.base.MoreObjects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * The Class WisprHotspotAuthenticationReply.
 */
@Root(name = "WISPAccessGatewayParam")
public class WisprHotspotAuthenticationReply implements AuthenticationReply {

    private static final String PATH = "AuthenticationReply";

    /**
     * The message type.
     */
    @Element(name = "MessageType")
    @Path(PATH)
    private int mMessageType;

    /**
     * The response code.
     */
    @Element(name = "ResponseCode")
    @Path(PATH)
    private int mResponseCode;

    /**
     * The reply message.
     */
    @Element(name = "ReplyMessage", required = false)
    @Path(PATH)
    private String mReplyMessage;

    /**
     * The Logoff url.
     */
    @Element(name = "LogoffURL", required = false)
    @Path(PATH)
    private String mLogoffUrl;

    /**
     * The Redirection url.
     */
    @Element(name = "RedirectionURL", required = false)
    @Path(PATH)
    private String mRedirectionUrl;

    @Override
    public int getMessageType() {
        return mMessageType;
    }

    @Override
    public int getResponseCode() {
        return mResponseCode;
    }

    /**
     * Not part of AuthenticationReply, so callers need the concrete type; null when ReplyMessage
     * is absent.
     */
    public String getReplyMessage() {
        return mReplyMessage;
    }

    @Override
    public String getLogoffUrl() {
        return mLogoffUrl;
    }

    /**
     * Null when RedirectionURL is absent; like getReplyMessage, it is reachable only through this
     * class.
     */
    public String getRedirectionUrl() {
        return mRedirectionUrl;
    }

    @Override
    public String toString() {
        // Calls getFonResponseCode, so the log always shows -1 for that key.
        return MoreObjects.toStringHelper(getClass().getSimpleName())
                .add("messageType", mMessageType)
                .add("responseCode", mResponseCode)
                .add("replyMessage", mReplyMessage)
                .add("logoffUrl", mLogoffUrl)
                .add("redirectionUrl", mRedirectionUrl)
                .add("getFonResponseCode", getFonResponseCode())
                .toString();
    }

    /**
     * Always -1, since this XML carries no FONResponseCode element; -1 differs from the 0 that a
     * FON reply reports when that optional element is missing.
     */
    @Override
    public int getFonResponseCode() {
        return -1;
    }
}
