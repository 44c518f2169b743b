package com.meldalio.oneapp.homegatewayinterface.data.entity

/**
 * Different protocols to communincate with the gateway
 */
enum class Protocol {
    /**
     * NONE is neither TR64 nor TR69.
     */
    NONE,
    TR64,
    TR69
}
