/*
 * Declares HgwStatusSwitchMap as an empty class with no members.
 */
package app.core

class HgwStatusSwitchMap
