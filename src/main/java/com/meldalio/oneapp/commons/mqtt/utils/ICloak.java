package com.meldalio.oneapp.commons.mqtt.utils;

/**
 * The cloak that the API monitoring hands its payload processor, for the values a payload may
 * not carry in plain text.
 */
public interface ICloak {
}
