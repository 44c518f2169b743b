/*
 * GatewayException that carries the Fault parsed from a SOAP response, with a fixed message and
 * the inherited errorCode left at 0.
 */
package com.meldalio.oneapp.hgwcore.speedport;

import com.meldalio.oneapp.hgwcore.xml.ResponseXML;

public class FaultSoapException extends GatewayException {
    public ResponseXML.Fault fault;

    private FaultSoapException() {
        super("FaultSoapException");
    }

    public FaultSoapException(ResponseXML.Fault fault) {
        this();
        this.fault = fault;
    }
}
