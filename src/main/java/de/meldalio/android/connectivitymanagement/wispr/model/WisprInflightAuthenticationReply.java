/*
 * Simple XML target for the AuthenticationReply child of WISPAccessGatewayParam, reading
 * MessageType, ResponseCode, ReplyMessage and LoginResultsURL. It does not implement
 * AuthenticationReply, so it is read through its own getters and cannot stand in for the other
 * reply types.
 */
package de.meldalio.android.connectivitymanagement.wispr.model;

import com.google.common.base.MoreObjects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * The Class WisprInflightAuthenticationReply.
 */
@Root(name = "WISPAccessGatewayParam")
public class WisprInflightAuthenticationReply {

    private static final String PATH = "AuthenticationReply";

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
     * The login results url.
     */
    @Element(name = "LoginResultsURL")
    @Path(PATH)
    private String loginResultsURL;

    public int getMessageType() {
        return messageType;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getReplyMessage() {
        return replyMessage;
    }

    /**
     * LoginResultsURL is required, as are all four elements here, so a reply missing any of them
     * fails to deserialize.
     */
    public String getLoginResultsURL() {
        return loginResultsURL;
    }

    @Override
    public String toString() {
        // Logs the URL under the key loginResultURL, without the s that the field name has.
        return MoreObjects.toStringHelper(getClass().getSimpleName())
                .add("messageType", messageType)
                .add("responseCode", responseCode)
                .add("replyMessage", replyMessage)
                .add("loginResultURL", loginResultsURL)
                .toString();
    }
}
