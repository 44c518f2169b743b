/*
 * Orders chat messages by ascending dateTimeStamp, compared as Long values; a null message or
 * timestamp throws.
 */
package app.core

import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ChatUserData

import java.util.Comparator

object TimestampComparator : Comparator<ChatUserData> {
    override fun compare(chatMessage1: ChatUserData?, chatMessage2: ChatUserData?): Int {
        val messageTimestamp = chatMessage1!!.dateTimeStamp!!.toLong()
        val date = chatMessage2!!.dateTimeStamp!!.toLong()
        return messageTimestamp.compareTo(date)
    }
}
