package com.meldalio.oneapp.homegatewayinterface.data.request

/** A device's new name and category. */
data class EditDeviceRequest(val name: String? = null, val category: String? = null)
