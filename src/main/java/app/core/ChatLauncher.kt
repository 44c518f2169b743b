/*
 * Declares how a chat screen is created, either as a Fragment or as an Intent for a chosen
 * provider, and lists the supported providers. Each provider pairs a lowercase id string, which
 * Java code reads as getType(), with an analytics label that the constant supplies by overriding
 * an abstract property.
 */
package app.core

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

interface ChatLauncher {
    fun createFragment(): Fragment
    fun createIntent(context: Context, chatType: ChatType): Intent

    /** Supprted Chat providers */
    enum class ChatType(@get:JvmName("getType") val chatType: String) {
        EVDEDEX("evdedex") {
            override val analyticsString: String
                get() = "Evdedex"
        },
        GENESYS("genesys") {
            override val analyticsString: String
                get() = "Genesys"
        },
        WEBCHAT("webchat") {
            override val analyticsString: String
                get() = "WebChat"
        },
        AVAYA("avaya") {
            override val analyticsString: String
                get() = "Avaya"
        };

        abstract val analyticsString: String
    }
}
