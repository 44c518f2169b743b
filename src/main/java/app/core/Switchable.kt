/*
 * Lets callers read and set one on/off flag on implementers.
 */
package app.core

interface Switchable {
    var isEnabled: Boolean
}
