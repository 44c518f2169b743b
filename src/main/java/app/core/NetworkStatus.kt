package app.core

/** The chat builder's name for the network-state check (NetworkStateHelper). */
typealias NetworkStatus = NetworkStateHelper
