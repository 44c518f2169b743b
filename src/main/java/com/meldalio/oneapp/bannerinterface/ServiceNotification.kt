/*
 * Serializable notification record exposed through IServiceNotification. It returns its own
 * description text and itself as the related object, and turns its type string into a
 * NotificationType.
 */
package com.meldalio.oneapp.bannerinterface

import com.meldalio.oneapp.serviceinterface.data.IServiceNotification
import com.meldalio.oneapp.serviceinterface.data.NotificationType
import java.io.Serializable

data class ServiceNotification(
        val serviceIds: List<String>?,
        val campaignId: String?,
        val campaignName: String?,
        val priority: Int = 0,
        val description: String?,
        val type: String?,
        val targetUrl: String?) : IServiceNotification, Serializable {

    override fun description(): CharSequence? = description

    /**
     * Compares type with enum constant names exactly, so an unknown or null type yields null.
     */
    override fun notificationType(): NotificationType? = NotificationType.values().firstOrNull { notificationType ->
        notificationType.name == type
    }

    override fun relatedObject(): Any = this
}
