package com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.elements

import com.meldalio.oneapp.homegatewayinterface.data.response.Device

/** The data of the rows of a home's device lists: a device row and a section's header. */
object BaseHgwHostItemView {

    /** A device row; marked once the device was asked to be removed. */
    class ViewModel(val device: Device, var marked: Boolean = false)

    /** A section's header: its title, whether its rows show, and how many rows it has. */
    class HeaderViewModel(val title: String, var expanded: Boolean, val childCount: Int)

    /** The device page's header row: its title, row count, the list's time and whether it is open. */
    class HeaderData(val title: String, val count: Int, val lastUpdatedTime: Long, val expanded: Boolean)

    /** The device page's device row: the device and whether its data is stale. */
    class DeviceData(val device: Device, val stale: Boolean)
}
