/*
 * Supplies the chat user's name, token and id; only the id is writable.
 */
package app.core

interface ChatUserDetails {

    fun getUserName(): String

    fun getUserToken(): String

    fun getUserId(): String

    fun setUserId(userId: String)
}
