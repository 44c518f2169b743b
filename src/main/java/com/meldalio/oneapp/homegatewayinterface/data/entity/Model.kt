package com.meldalio.oneapp.homegatewayinterface.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Class to hold model specific flags
 */
data class Model(val name: String?,
                 val id: Long? = -1,
                 val description: String? = null,
                 val status: Boolean = false,

                 @field:SerializedName("natco_instance_id")
                 val natcoInstanceId: Int? = 0)
