// Stand-in for the MoEngage SDK's Properties (no registry here serves the SDK): the members the app calls.
package com.moengage.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The attributes of a MoEngage event.
 */
public class Properties {

    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public Properties addAttribute(String name, Object value) {
        attributes.put(name, value);
        return this;
    }
}
