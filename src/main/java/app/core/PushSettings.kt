package app.core

/**
 * The chat pushes' setting that the push handler reads: how many pushes of the Genesys chat show
 * their own text (none until something sets it).
 */
class PushSettings {
    var count: Int = 0
}
