package app.core

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.DeviceCategory
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct
import java.text.DateFormat
import java.util.Date

/** The texts the home router's cloud screens show for a home and its devices. */
object DeviceUiUtils {

    /** A home's name as the service toolbar shows it (its subtitle). */
    @JvmStatic
    fun createContactDetails(name: String?): DetailedProduct {
        val json = JsonObject()
        json.addProperty("name", name)
        return Gson().fromJson(json, DetailedProduct::class.java)
    }

    /** When a list was last refreshed: minutes ago within the hour, else the date and time. */
    @JvmStatic
    fun formatLastRefreshed(languageService: LanguageService, millis: Long): String {
        val minutes = (System.currentTimeMillis() - millis) / 60_000
        return if (minutes in 0..59) languageService.getString(HomeGatewayResources.StringIds.MINUTES_AGO, minutes.toInt())
        else DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(millis))
    }

    /** When a device was last connected (same form as formatLastRefreshed). */
    @JvmStatic
    fun formatLastConnected(languageService: LanguageService, millis: Long): String = formatLastRefreshed(languageService, millis)

    /** "Wi-Fi" or "Cable" for a device's connection type; null for another or none. */
    @JvmStatic
    fun getConnectionTypeText(languageService: LanguageService, connectionType: String?): String? = when {
        connectionType.equals("wifi", ignoreCase = true) -> languageService.getString(HomeGatewayResources.StringIds.WIFI)
        connectionType.equals("ethernet", ignoreCase = true) -> languageService.getString(HomeGatewayResources.StringIds.ETHERNET)
        else -> null
    }

    /** The icons a user device can be given, by category (the rename sheet's choice). */
    @JvmStatic
    fun getDeviceIcons(): Map<DeviceCategory, Int> = linkedMapOf(
            DeviceCategory.SMARTPHONE to R.drawable.ic_device_smartphone,
            DeviceCategory.TABLET to R.drawable.ic_device_tablet,
            DeviceCategory.LAPTOP to R.drawable.ic_device_laptop,
            DeviceCategory.DESKTOP to R.drawable.ic_device_desktop,
            DeviceCategory.TV to R.drawable.ic_tv)

    /** A device's icon: a mesh point's router icon, else its category's, else a plain device's. */
    @JvmStatic
    fun getDeviceIcon(device: Device): Int =
            if (device.isItMesh()) R.drawable.ic_hgw_router
            else getDeviceIcons()[device.deviceCategory] ?: R.drawable.ic_device_other

    /** A week day's name by index, 0 Sunday … 6 Saturday. */
    @JvmStatic
    fun dayName(index: Int): String = java.text.DateFormatSymbols.getInstance().weekdays[index + 1]

    /** Rules as the analytics name them: each rule's name and whether it applies now. */
    @JvmStatic
    fun summarizeRules(rules: List<com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleResponse>?): String =
            rules.orEmpty().joinToString(",") { it.getName() + ":" + (if (it.getApplied() == true) "active" else "inactive") }

    /** "daily" for a rule whose periods all have one time window, else "custom". */
    @JvmStatic
    fun timeRuleType(rule: com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleResponse): String =
            if (rule.getPeriods().orEmpty().map { it.startTime to it.endTime }.distinct().size <= 1) "daily" else "custom"

    /** A rule's time windows, e.g. "21:00-07:00". */
    @JvmStatic
    fun dailyPeriods(rule: com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleResponse): String = formatDays(rule.getPeriods())

    @JvmStatic
    fun formatDays(periods: List<com.meldalio.oneapp.homegatewayinterface.data.request.DayPeriod>?): String =
            periods.orEmpty().joinToString(",") { it.startTime + "-" + it.endTime }
}
