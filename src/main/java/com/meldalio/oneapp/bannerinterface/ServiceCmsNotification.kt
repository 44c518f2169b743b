/*
 * Holds one CMS-delivered service campaign and exposes it through the IServiceNotification
 * contract, with Gson filling bannerState from the JSON key "state". The raw type string is
 * matched on demand against two enum types by exact constant name. Equality and hashing rest only
 * on campaignId and priority.
 */
package com.meldalio.oneapp.bannerinterface

import com.google.gson.annotations.SerializedName
import com.meldalio.oneapp.core.data.entity.ThemeImageUrl
import com.meldalio.oneapp.serviceinterface.data.BannerState
import com.meldalio.oneapp.serviceinterface.data.IServiceNotification
import com.meldalio.oneapp.serviceinterface.data.NotificationType
import com.meldalio.oneapp.serviceinterface.data.ServiceDetailNotificationType
import java.io.Serializable

data class ServiceCmsNotification(
    val serviceIds : List<String>,
    val campaignId : String,
    val campaignName : String,
    val priority : Int = 0,
    val description : String,
    val type : String,
    val targetUrl : String,
    val conversionEvent : String,
    val campaignDisplay : Boolean = true,
    val title : String,
    val imageUrls : ThemeImageUrl,
    @SerializedName("state")
    val bannerState : BannerState,
    val eventMeta : Map<String, String>
) : IServiceNotification, Serializable {

    /**
     * Declared in the class body rather than the constructor, so the data class copy() resets it
     * to 0 and toString leaves it out.
     */
    override var actionType : Int = 0

    override fun description() : CharSequence = description

    override fun relatedObject() : Any = this

    override fun priority() = 5

    /**
     * Exact, case-sensitive match of type against the constant names; any type that matches no
     * constant, such as one differing only in letter case, gives null.
     */
    override fun notificationType() : NotificationType? {
        return enumValues<NotificationType>().firstOrNull {
            it.name == this.type
        }
    }

    override fun chipText() : String {
        return super.chipText()
    }

    fun serviceDetailNotificationType() : ServiceDetailNotificationType? {
        return enumValues<ServiceDetailNotificationType>().firstOrNull {
            it.name == this.type
        }
    }

    /**
     * Two instances are equal when campaignId and priority match, whatever the other fields hold;
     * hashCode below mixes the same two fields, so hashed collections stay consistent with this.
     */
    override fun equals(other : Any?) : Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return campaignId == (other as ServiceCmsNotification).campaignId && priority == other.priority
    }

    override fun hashCode() : Int {
        var result = campaignId.hashCode()
        result = 31 * result + priority
        return result
    }
}
