/*
 * Simple XML model of a SOAP Reboot request that takes no input. Its no-argument constructor
 * builds Envelope, Body, Reboot and CommandKey in one go, so every instance describes the same
 * request. CommandKey is a nested element object rather than text, and nothing here assigns its
 * command field, which stays null.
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
public class RebootRequest {
    // The envelope's soap-enc attribute, holding the SOAP encoding URI.
    @Attribute(required = false, name = "soap-enc")
    String soapEnc = "http://schemas.xmlsoap.org/soap/encoding/";
    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap-env")
    Body body;

    public RebootRequest() {
        body = new Body();
    }

    static class Body {
        @Element(name = "Reboot", required = false)
        @Namespace(reference = "urn:dslforum-org:cwmp-1-0", prefix = "cwmp")
        Reboot reboot;

        public Body() {
            this.reboot = new Reboot();
        }
    }

    static class Reboot {
        @Element(name = "CommandKey", required = false)
        @Namespace(reference = "urn:dslforum-org:cwmp-1-0", prefix = "cwmp")
        CommandKey commandKey;

        public Reboot() {
            this.commandKey = new CommandKey();
        }
    }

    // Wraps an optional Command element without its own namespace annotation.
    static class CommandKey {
        @Element(name = "Command", required = false)
        String command;

        /**
         * Private, yet still callable from Reboot, because nested classes share private access
         * within the enclosing class.
         */
        private CommandKey() {}
    }
}
