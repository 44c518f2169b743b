/*
 * Holds one time as both a DateTime and ready-made text, plus a private identifier.
 */
package app.core

import org.joda.time.DateTime

data class TimeStampMessage(private val identifier: String?, val dateTime: DateTime?, val stringTime: CharSequence?)
