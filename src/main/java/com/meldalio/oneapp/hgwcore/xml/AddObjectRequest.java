/*
 * Simple XML model of a SOAP AddObject request for a named object. The constructor builds the
 * whole tree at once, from Envelope through Body to AddObject, so serialising any instance yields
 * a complete request. That request carries the object name and an empty ParameterKey. The envelope
 * uses the soap-env namespace and declares cwmp, xsi and xsd prefixes, while Body and AddObject
 * elements are bound to the cwmp-1-0 namespace.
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
public class AddObjectRequest {
    // Written as the soap-enc attribute of the envelope and initialised to the SOAP encoding URI.
    @Attribute(required = false, name = "soap-enc")
    String soapEnc = "http://schemas.xmlsoap.org/soap/encoding/";
    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap-env")
    Body body;

    public AddObjectRequest(String objectName) {
        body = new Body(objectName);
    }

    static class Body {
        @Element(name = "AddObject", required = false)
        @Namespace(reference = "urn:dslforum-org:cwmp-1-0", prefix = "cwmp")
        AddObject addObject;

        public Body(String objectName) {
            this.addObject = new AddObject(objectName);
        }
    }

    static class AddObject {

        @Element(required = false, name = "ObjectName")
        @Namespace(reference = "urn:dslforum-org:cwmp-1-0", prefix = "cwmp")
        String objectName;

        @Element(required = false, name = "ParameterKey")
        @Namespace(reference = "urn:dslforum-org:cwmp-1-0", prefix = "cwmp")
        String parameterKey;

        AddObject(@Element(name = "ObjectName") String objectName) {
            this.objectName = objectName;
            this.parameterKey = "";
        }

    }
}
