/*
 * Simple XML model of a SOAP GetParameterValues request for a list of parameter names. The
 * constructor nests the names under Envelope, Body and GetParameterValues. The ParameterNames
 * array is written as one child per name. The array reference is stored as given, so changing the
 * caller's array before serialising changes the request.
 */
package com.meldalio.oneapp.hgwcore.xml;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementArray;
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
public class GetParamRequest {
    // Written on the envelope as the soap-enc attribute, holding the SOAP encoding URI from the
    // start.
    @Attribute(required = false, name = "soap-enc")
    String soapEnc = "http://schemas.xmlsoap.org/soap/encoding/";
    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap-env")
    Body body;

    public GetParamRequest(String[] parameterNames) {
        body = new Body(parameterNames);
    }

    static class Body {
        @Element(name = "GetParameterValues", required = false)
        @Namespace(reference = "urn:dslforum-org:cwmp-1-0", prefix = "cwmp")
        GetParameterValues parameterValues;

        public Body(String[] parameterNames) {
            this.parameterValues = new GetParameterValues(parameterNames);
        }
    }

    static class GetParameterValues {
        /**
         * Unlike the optional elements around it, this array is required by default, so it must
         * not be null when the request is serialised.
         */
        @ElementArray(name = "ParameterNames")
        @Namespace(reference = "urn:dslforum-org:cwmp-1-0", prefix = "cwmp")
        public final String[] parameterNames;

        public GetParameterValues(String[] parameterNames) {
            this.parameterNames = parameterNames;
        }
    }

}
