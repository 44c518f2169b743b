/*
 * Target type for Simple XML deserialization of a WISPAccessGatewayParam document whose fields sit
 * inside an AuthenticationPollReply child element. Callers read it through the AuthenticationReply
 * interface. The parser fills the private fields by reflection, so the class needs no setters or
 * explicit constructor.
 */
package de.meldalio.android.connectivitymanagement.wispr.model;

import com.google.common.base.MoreObjects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * The Class WisprFonAuthenticationPollReply.
 */
@Root(name = "WISPAccessGatewayParam")
public class WisprFonAuthenticationPollReply implements AuthenticationReply {

    private static final String PATH = "AuthenticationPollReply";

    /**
     * Required, as is ResponseCode: a document missing either element fails to deserialize.
     */
    @Element(name = "MessageType")
    @Path(PATH)
    private int mMessageType;

    /**
     * Optional; when the element is absent the int keeps its default 0, which callers cannot tell
     * apart from an explicit 0.
     */
    @Element(name = "FONResponseCode", required = false)
    @Path(PATH)
    private int mFonResponseCode;

    @Element(name = "ResponseCode")
    @Path(PATH)
    private int mResponseCode;

    /**
     * Optional; null when the gateway sends no LogoffURL.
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
        return MoreObjects.toStringHelper(getClass().getSimpleName())
                .add("messageType", mMessageType)
                .add("responseCode", mResponseCode)
                .add("logoffUrl", mLogoffUrl)
                .add("getFonResponseCode", mFonResponseCode)
                .toString();
    }
}
