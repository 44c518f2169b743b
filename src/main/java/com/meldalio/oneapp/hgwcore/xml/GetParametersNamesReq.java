/*
 * Simple XML model of a SOAP envelope carrying a parameter path and a NextLevel number. Body holds
 * both values directly as its children, bound to the cwmp-1-0 namespace, and the constructor
 * passes them through unchanged.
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
public class GetParametersNamesReq {
    // Serialised as the envelope's soap-enc attribute, preset to the SOAP encoding URI.
    @Attribute(required = false, name = "soap-enc")
    String soapEnc = "http://schemas.xmlsoap.org/soap/encoding/";
    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap-env")
    Body body;

    public GetParametersNamesReq(String parameterPath, int nextLevel) {
        body = new Body(parameterPath, nextLevel);
    }

    static class Body {
        @Element(name = "ParameterPath", required = false)
        @Namespace(reference = "urn:dslforum-org:cwmp-1-0", prefix = "cwmp")
        String parameterPath;
        /**
         * As a primitive int this is always written, so 0 appears as a NextLevel element rather
         * than being left out; for example, ("Device.", 1) gives ParameterPath "Device." and
         * NextLevel 1.
         */
        @Element(name = "NextLevel", required = false)
        @Namespace(reference = "urn:dslforum-org:cwmp-1-0", prefix = "cwmp")
        int nextLevel;

        public Body(String parameterPath, int nextLevel) {
            this.parameterPath = parameterPath;
            this.nextLevel = nextLevel;
        }
    }
}
