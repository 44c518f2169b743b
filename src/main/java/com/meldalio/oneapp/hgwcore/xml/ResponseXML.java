/*
 * Simple XML model for reading SOAP responses. Body is non-strict and marks each result element as
 * optional, so after a parse the caller checks which field is non-null, the Fault among them.
 * GetParameterValuesResponse turns its list of name/value structs into a map. Fault accepts its
 * code and text in either capitalisation and reads its detail from inside the first detail
 * element.
 */
package com.meldalio.oneapp.hgwcore.xml;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementUnion;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@NamespaceList({
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/encoding/", prefix = "SOAP-ENV"),
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "SOAP-ENV"),
        @Namespace(reference = "urn:telekom-de:totr64-2-n", prefix = "u"),
        @Namespace(reference = "http://www.w3.org/2001/XMLSchema", prefix = "xsd"),
        @Namespace(reference = "http://www.w3.org/2001/XMLSchema-instance", prefix = "xsi")
})
public class ResponseXML implements Serializable {

    // Required, so a document without a Body fails to parse.
    @Element(name = "Body")
    public Body body;

    // Non-strict, so unknown elements in the body are skipped instead of failing the parse.
    @Root(strict = false)
    public static class Body {
        @Element(name = "SetParameterValuesResponse", required = false)
        public SetParameterValueResponse setParameterValueResponse;
        @Element(name = "GetParameterValuesResponse", required = false)
        public GetParameterValuesResponse getParameterValuesResponse;
        /**
         * DeleteObjectResponse reuses SetParameterValueResponse because both only carry a Status.
         */
        @Element(name = "DeleteObjectResponse", required = false)
        public SetParameterValueResponse deleteObjectResponse;
        @Element(name = "AddObjectResponse", required = false)
        public AddObjectResponse addObjectResponse;
        @Element(name = "Fault", required = false)
        public Fault fault;

    }

    // Both values are kept as strings; InstanceNumber is not converted to a number.
    public static class AddObjectResponse {

        @Element(name = "Status", required = false)
        String status;

        @Element(name = "InstanceNumber", required = false)
        String instanceNumber;

        public String getStatus() {
            return status;
        }

        public String getInstanceNumber() {
            return instanceNumber;
        }

    }

    public static class SetParameterValueResponse {

        @Element(name = "Status", required = false)
        String status;

        public String getStatus() {
            return status;
        }

    }

    // The fields are final, so Simple XML fills them through the annotated constructor parameters,
    // whose names must match the field annotations.
    public static class ParameterValueStruct {
        @Element(name = "Name")
        public final String name;

        /**
         * Optional, so a struct without a Value element ends up with a null value.
         */
        @Element(name = "Value", required = false)
        public final String value;

        public ParameterValueStruct(@Element(name = "Name") String name,
                                    @Element(name = "Value") String value) {
            this.name = name;
            this.value = value;
        }
    }

    public static class GetParameterValuesResponse {
        /**
         * Required, so after a successful parse createMap always has a list to read, though it may
         * be empty.
         */
        @ElementList(name = "ParameterList")
        public List<ParameterValueStruct> parameterList;

        /**
         * Sizes the map to the list and copies each name/value pair in list order; a repeated name
         * keeps the last value, e.g. [(A,1),(A,2)] maps A to "2", and an empty list gives an empty
         * map.
         */
        public HashMap<String, String> createMap() {
            HashMap<String, String> map = new HashMap<String, String>(parameterList.size());
            for (ParameterValueStruct parameterValueStruct : parameterList) {
                map.put(parameterValueStruct.name, parameterValueStruct.value);
            }
            return map;
        }
    }

    public static class Fault implements Serializable {

        /**
         * Either spelling matches, so both FaultCode and faultcode fill this field.
         */
        @ElementUnion({
                @Element(name = "FaultCode"),
                @Element(name = "faultcode")
        })
        private String faultcode;

        @ElementUnion({
                @Element(name = "FaultString"),
                @Element(name = "faultstring")
        })
        public String faultstring;

        /**
         * Read from a Fault element nested in the first detail element; being required, a fault
         * lacking it does not parse.
         */
        @Path("detail[1]")
        @Element(name = "Fault")
        public FaultDetail detail;

        public String getFaultcode() {
            return faultcode;
        }

        @Override
        public String toString() {
            return "Fault{" +
                    "faultcode='" + faultcode + '\'' +
                    ", faultstring='" + faultstring + '\'' +
                    ", detail=" + detail.toString() +
                    '}';
        }
    }

    // Non-strict, so extra elements in the detail are ignored, while both FaultCode and
    // FaultString must be present.
    @Root(strict = false)
    public static class FaultDetail implements Serializable {
        @Element(name = "FaultCode")
        public String faultCode;

        @Element(name = "FaultString")
        public String faultString;

        @Override
        public String toString() {
            return "FaultDetail{" +
                    "faultCode='" + faultCode + '\'' +
                    ", faultString='" + faultString + '\'' +
                    '}';
        }
    }
}
