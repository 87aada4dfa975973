// Stand-in for ksoap2's SoapEnvelope: the SOAP version constant and the outgoing and incoming bodies.
package org.ksoap2;

public class SoapEnvelope {

    /** SOAP 1.1, the only version this stand-in writes. */
    public static final int VER11 = 110;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public int version;
    /** The request body: a SoapObject naming the method and holding its parameters. */
    public Object bodyOut;
    /** The parsed reply: the result text, or a SoapFault. Set by the transport. */
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
