package com.meldalio.oneapp.serviceinterface.data

/**
 * A notification shown on a service (a state of the service, or a campaign's service notice):
 * its text, its kind, its priority among the service's notifications and what it refers to.
 */
interface IServiceNotification {

    /** The action that the notification's button takes; none (0) unless the notification sets it. */
    var actionType: Int
        get() = 0
        set(value) {}

    fun description(): CharSequence?

    fun relatedObject(): Any

    fun priority(): Int = 0

    fun notificationType(): NotificationType?

    /** The text of the notification's chip; none unless the notification has one. */
    fun chipText(): String = ""
}
