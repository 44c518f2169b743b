/*
 * Holds one chatbot message: an optional index defaulting to 0, text and display time, a required
 * UTC time as a Long, a private content type, optional structured contents, and a chat type
 * defaulting to BOT.
 */
package app.core

import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.ContentType
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.StructureContent

internal data class ChatBotMessage(val index: Int? = 0,
                                   val message: String? = null,
                                   val time: String? = null,
                                   val utcTime: Long,
                                   private val contentType: ContentType,
                                   val botContents: List<StructureContent>? = null,
                                   val type: ChatType = ChatType.BOT)
