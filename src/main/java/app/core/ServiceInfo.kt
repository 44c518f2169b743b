/*
 * Holds one service string that must be assigned before it is read.
 */
package app.core

class ServiceInfo {
    lateinit var service: String
}
