// Stand-in for ksoap2's Marshal: a custom (de)serializer that registers itself with an envelope.
package org.ksoap2.serialization;

public interface Marshal {

    void register(SoapSerializationEnvelope envelope);
}
