/*
 * Simple XML model of a SOAP SetParameterValues request built from a name-to-value map and a
 * parameter key. The constructor chain turns the map into an array with one ParameterValueStruct
 * per map entry. That array is written as ParameterList with a ParameterValueStruct child per
 * entry, followed by ParameterKey. Entry order follows the map's iteration order, which a HashMap
 * does not tie to insertion order.
 */
package com.meldalio.oneapp.hgwcore.xml;

import java.util.HashMap;
import java.util.Map;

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
public class SetParamRequest {
    // Set as the envelope's soap-enc attribute, starting from the SOAP encoding URI.
    @Attribute(required = false, name = "soap-enc")
    String soapEnc = "http://schemas.xmlsoap.org/soap/encoding/";
    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap-env")
    Body body;

    public SetParamRequest(HashMap<String, String> map, String parameterKey) {
        body = new Body(map, parameterKey);
    }

    static class Body {
        @Element(name = "SetParameterValues", required = false)
        @Namespace(reference = "urn:dslforum-org:cwmp-1-0", prefix = "cwmp")
        SetParameterValues parameterValues;

        public Body(HashMap<String, String> map, String parameterKey) {
            this.parameterValues = new SetParameterValues(map, parameterKey);
        }
    }

    static class SetParameterValues {
        /**
         * The entry name wraps each array item, so every name/value pair is written as its own
         * ParameterValueStruct element inside ParameterList.
         */
        @ElementArray(name = "ParameterList", entry = "ParameterValueStruct")
        @Namespace(reference = "urn:dslforum-org:cwmp-1-0", prefix = "cwmp")
        public final ParameterValueStruct[] parameterList;

        @Element(name = "ParameterKey", required = false, type = String.class)
        @Namespace(reference = "urn:dslforum-org:cwmp-1-0", prefix = "cwmp")
        public final String parameterKey;

        /**
         * Sizes the array to the map and fills it through a running index during iteration, so the
         * map must not change while this runs; for example, {a=1, b=2} yields two structs in the
         * map's iteration order, and an empty map yields an empty list.
         */
        public SetParameterValues(Map<String, String> paramsMap, String parameterKey) {
            ParameterValueStruct[] parametersStructArray = new ParameterValueStruct[paramsMap.size()];
            int i = 0;
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                parametersStructArray[i++] = new ParameterValueStruct(entry.getKey(), entry.getValue());
            }
            this.parameterList = parametersStructArray;
            this.parameterKey = parameterKey;
        }
    }

    // Unlike ResponseXML.ParameterValueStruct, this class and both of its elements are bound to
    // the cwmp-1-0 namespace for writing.
    @Namespace(reference = "urn:dslforum-org:cwmp-1-0", prefix = "cwmp")
    static class ParameterValueStruct {
        @Element(name = "Name")
        @Namespace(reference = "urn:dslforum-org:cwmp-1-0", prefix = "cwmp")
        public final String name;

        /**
         * Optional, so a null value taken from the map is allowed, whereas Name is required.
         */
        @Element(name = "Value", required = false, type = String.class)
        @Namespace(reference = "urn:dslforum-org:cwmp-1-0", prefix = "cwmp")
        public final String value;

        public ParameterValueStruct(@Element(name = "Name") String name,
                                    @Element(name = "Value") String value) {
            this.name = name;
            this.value = value;
        }
    }
}
