package de.meldalio.collect.models.network.speedtest;

import o.FieldKey;

/**
 * Annotation keys differ from the constant names; for example, LATENCY carries "ICMP".
 * SpeedTestRecord.Builder switches on these constants, so renaming one changes where results are
 * routed.
 */
public enum SpeedTestMode {

    @FieldKey(key = "ICMP")
    LATENCY,

    @FieldKey(key = "UDP_ROUNDTRIP")
    ROUND_TRIP,

    @FieldKey(key = "TCP_UP")
    TCP_UPLOAD,

    @FieldKey(key = "TCP_DOWN")
    TCP_DOWNLOAD,

    @FieldKey(key = "TCP_UP_FLASH")
    FLASH_UPLOAD,

    @FieldKey(key = "TCP_DOWN_FLASH")
    FLASH_DOWNLOAD
}
