package com.meldalio.oneapp.homegateway.components.manageservice.components.edithost.entity

import com.meldalio.oneapp.homegatewayinterface.data.response.DeviceCategory

/** An icon of the rename sheet's grid: its drawable, whether it is chosen, and its category. */
data class IconItem(val iconResource: Int, var selected: Boolean, val category: DeviceCategory)
