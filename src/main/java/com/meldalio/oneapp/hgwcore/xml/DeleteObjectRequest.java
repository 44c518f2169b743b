/*
 * Simple XML model of a SOAP DeleteObject request for a named object, shaped like the add request
 * but with a DeleteObject element in the body. The constructor creates Body and DeleteObject right
 * away, so each instance is ready to serialise with the object name and an empty ParameterKey.
 * Namespace prefixes match the other request envelopes, with the operation elements bound to the
 * cwmp-1-0 namespace.
 */
package com.meldalio.oneapp.hgwcore.xml;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap-env")
@NamespaceList({
        @Namespace(reference = "urn:telekom-de.totr64-2-n", prefix = "cwmp"),
        @Namespace(reference = "http://www.w3.org/2001/XMLSchema-instance", prefix = "xsi"),
        @Namespace(reference = "http://www.w3.org/2001/XMLSchema", prefix = "xsd"),
})
public class DeleteObjectRequest {
    // Emitted as the soap-enc attribute on the envelope, starting out as the SOAP encoding URI.
    @Attribute(required = false, name = "soap-enc")
    String soapEnc = "http://schemas.xmlsoap.org/soap/encoding/";
    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap-env")
    Body body;

    public DeleteObjectRequest(String objectName) {
        body = new Body(objectName);
    }

    static class Body {
        @Element(name = "DeleteObject", required = false)
        @Namespace(reference = "urn:dslforum-org:cwmp-1-0", prefix = "cwmp")
        DeleteObject deleteObject;

        public Body(String objectName) {
            this.deleteObject = new DeleteObject(objectName);
        }
    }

    static class DeleteObject {

        @Element(required = false, name = "ObjectName")
        @Namespace(reference = "urn:dslforum-org:cwmp-1-0", prefix = "cwmp")
        String objectName;

        @Element(required = false, name = "ParameterKey")
        @Namespace(reference = "urn:dslforum-org:cwmp-1-0", prefix = "cwmp")
        String parameterKey;

        /**
         * The annotated parameter ties the constructor to ObjectName for Simple XML; only the name
         * varies, since ParameterKey is fixed to an empty string.
         */
        DeleteObject(@Element(name = "ObjectName") String objectName) {
            this.objectName = objectName;
            this.parameterKey = "";
        }

    }
}
