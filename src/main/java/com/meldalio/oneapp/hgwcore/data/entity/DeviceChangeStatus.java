/*
 * Four plain constants with no fields or methods.
 */
package com.meldalio.oneapp.hgwcore.data.entity;

@SuppressWarnings("Unused")
public enum DeviceChangeStatus {
    NONE,
    ADDED,
    REMOVED,
    CACHED
}
