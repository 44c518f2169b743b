package com.meldalio.oneapp.homegatewayinterface.data.entity

import o.nw

/**
 * Class to hold model specific flags
 */
data class Model(val name: String?,
                 val id: Long? = -1,
                 val description: String? = null,
                 val status: Boolean = false,

                 @field:nw(ˏ = "natco_instance_id")
                 val natcoInstanceId: Int? = 0)
