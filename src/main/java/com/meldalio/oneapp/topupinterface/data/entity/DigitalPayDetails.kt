/*
 * Holds one mutable service string describing a digital pay entry.
 */
package com.meldalio.oneapp.topupinterface.data.entity

class DigitalPayDetails {
    /**
     * Reading this before any assignment throws UninitializedPropertyAccessException.
     */
    lateinit var service: String
}
