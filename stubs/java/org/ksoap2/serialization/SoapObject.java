// Stand-in for ksoap2's SoapObject: a method call (namespace and name) with its named parameters in order.
package org.ksoap2.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

public class SoapObject {

    private final String namespace;
    private final String name;
    private final LinkedHashMap<String, Object> properties = new LinkedHashMap<String, Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        properties.put(name, value);
        return this;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    Map<String, Object> getProperties() {
        return properties;
    }
}
