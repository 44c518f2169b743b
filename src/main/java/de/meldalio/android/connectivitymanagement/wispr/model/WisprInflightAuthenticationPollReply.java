/*
 * Simple XML target for the AuthenticationPollReply child of WISPAccessGatewayParam, exposed
 * through AuthenticationReply. Besides the common fields it reads a required ReplyMessage and an
 * optional Delay. The FON code is not parsed, and getFonResponseCode returns a constant.
 */
package de.meldalio.android.connectivitymanagement.wispr.model;

import com.google.common.base.MoreObjects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * The Class WisprInflightAuthenticationPollReply.
 */
@Root(name = "WISPAccessGatewayParam")
public class WisprInflightAuthenticationPollReply implements AuthenticationReply {

    private static final String PATH = "AuthenticationPollReply";

    /**
     * The message type.
     */
    @Element(name = "MessageType")
    @Path(PATH)
    private int messageType;

    /**
     * The response code.
     */
    @Element(name = "ResponseCode")
    @Path(PATH)
    private int responseCode;

    /**
     * The reply message.
     */
    @Element(name = "ReplyMessage")
    @Path(PATH)
    private String replyMessage;

    /**
     * The delay.
     */
    @Element(name = "Delay", required = false)
    @Path(PATH)
    private int delay;

    /**
     * The logoff url.
     */
    @Element(name = "LogoffURL", required = false)
    @Path(PATH)
    private String logoffUrl;

    @Override
    public int getMessageType() {
        return messageType;
    }

    @Override
    public int getResponseCode() {
        return responseCode;
    }

    /**
     * ReplyMessage is a required element, so a poll reply without it fails to parse; this getter
     * is not reachable through AuthenticationReply.
     */
    public String getReplyMessage() {
        return replyMessage;
    }

    /**
     * Optional; 0 when Delay is omitted, and the value is returned as parsed, without conversion.
     */
    public int getDelay() {
        return delay;
    }

    /**
     * Null when LogoffURL is absent.
     */
    @Override
    public String getLogoffUrl() {
        return logoffUrl;
    }

    @Override
    public String toString() {
        // Leaves out the FON code, unlike the toString of the FON and hotspot replies.
        return MoreObjects.toStringHelper(getClass().getSimpleName())
                .add("messageType", messageType)
                .add("responseCode", responseCode)
                .add("replyMessage", replyMessage)
                .add("delay", delay)
                .add("logoffUrl", logoffUrl)
                .toString();
    }

    /**
     * Fixed -1, the same marker the hotspot reply uses for a missing FON code.
     */
    @Override
    public int getFonResponseCode() {
        return -1;
    }
}
