/*
 * A Simple XML binding of a captive portal's WISPAccessGatewayParam reply that reads its fields
 * from the Redirect child; strict = false lets unknown elements pass.
 */
package de.meldalio.android.connectivitymanagement.wispr.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/** The WISPr redirect that a captive portal answers the connectivity check with. */
@Root(name = "WISPAccessGatewayParam", strict = false)
public class WisprRedirect {

    private static final String PATH = "Redirect";

    /**
     * This is the only required element, so a reply without it fails to deserialize.
     */
    @Element(name = "MessageType")
    @Path(PATH)
    private int mMessageType;

    /**
     * This element is optional; when it is absent the field keeps its default of 0.
     */
    @Element(name = "ResponseCode", required = false)
    @Path(PATH)
    private int mResponseCode;

    @Element(name = "LoginURL", required = false)
    @Path(PATH)
    private String mLoginUrl;

    public int getMessageType() {
        return mMessageType;
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    public String getLoginUrl() {
        return mLoginUrl;
    }

    @Override
    public String toString() {
        return "WisprRedirect{messageType=" + mMessageType + ", responseCode=" + mResponseCode
                + ", loginUrl='" + mLoginUrl + "'}";
    }
}
