package app.core

import com.meldalio.oneapp.commons.oachat.platform.IChatHandler

/** The chat builder's and the chat presenters' name for the chat client (the session's IChatHandler). */
typealias ChatConfig = IChatHandler
