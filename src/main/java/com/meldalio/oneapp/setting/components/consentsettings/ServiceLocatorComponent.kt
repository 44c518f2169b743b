package com.meldalio.oneapp.setting.components.consentsettings

/** Hands the notifications and consents screen what it uses. */
interface ServiceLocatorComponent {

    fun inject(activity: ConsentSettingsActivity)
}
