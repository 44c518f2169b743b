/*
 * Exposes an access-restricted Boolean stream and a refresh call, both left to implementations.
 */
package app.core

interface ProfilePinGate {
    fun observeAccessRestricted(): CharacteristicStream<Boolean>
    fun refresh()
}
