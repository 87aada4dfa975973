// Stand-in for ksoap2's SoapSerializationEnvelope: writes the request body as SOAP 1.1 XML and hands back
// the result the transport parsed.
package org.ksoap2.serialization;

import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** True: the method element carries its namespace as the default xmlns, the way .NET services expect. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /**
     * The text of the first element inside the method's Response element, or null when it has none.
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        return bodyIn;
    }

    /** The whole request document for bodyOut. Used by the transport. */
    public String toXml() {
        SoapObject so = (SoapObject) bodyOut;
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\"><soap:Body>");
        String tag;
        if (dotNet) {
            tag = so.getName();
            sb.append('<').append(tag).append(" xmlns=\"").append(escape(so.getNamespace())).append("\">");
        } else {
            tag = "n0:" + so.getName();
            sb.append('<').append(tag).append(" xmlns:n0=\"").append(escape(so.getNamespace())).append("\">");
        }
        for (Map.Entry<String, Object> p : so.getProperties().entrySet()) {
            if (p.getValue() == null) {
                sb.append('<').append(p.getKey()).append("/>");
            } else {
                sb.append('<').append(p.getKey()).append('>');
                sb.append(escape(p.getValue().toString()));
                sb.append("</").append(p.getKey()).append('>');
            }
        }
        sb.append("</").append(tag).append('>');
        sb.append("</soap:Body></soap:Envelope>");
        return sb.toString();
    }

    private static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                case '\r':
                    sb.append("&#13;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }
}
