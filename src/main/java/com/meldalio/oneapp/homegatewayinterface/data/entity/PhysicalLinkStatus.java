/*
 * Four link states, each holding a name equal to its constant name that toString returns, with
 * getValue mapping text back to a state.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity;

import java.io.Serializable;

public enum PhysicalLinkStatus implements Serializable {
    UP("UP"),
    DOWN("DOWN"),
    INITIALIZING("INITIALIZING"),
    UNAVAILABLE("UNAVAILABLE");
    
    private final String name;

    private PhysicalLinkStatus(String str) {
        this.name = str;
    }

    @Override
    public final String toString() {
        return this.name;
    }

    /**
     * Matches names without case, so "down" gives DOWN. Null or unknown text falls back to
     * UNAVAILABLE instead of throwing.
     */
    public static PhysicalLinkStatus getValue(String str) {
        for (PhysicalLinkStatus physicalLinkStatus : values()) {
            if (physicalLinkStatus.toString().equalsIgnoreCase(str)) {
                return physicalLinkStatus;
            }
        }
        return UNAVAILABLE;
    }
}
