/*
 * Lists the change states a device can be in: NONE, ADDED, REMOVED and CACHED.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity;

public enum DeviceChangeStatus {
    NONE,
    ADDED,
    REMOVED,
    CACHED
}
