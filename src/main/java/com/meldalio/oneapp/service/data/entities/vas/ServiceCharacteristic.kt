package com.meldalio.oneapp.service.data.entities.vas

import java.io.Serializable

/**
 * DESCRIPTION: Entity holding service characteristics name and value.
 */
data class ServiceCharacteristic(
        var name: String? = null,
        var value: String? = null
) : Serializable
