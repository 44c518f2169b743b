package app.core

interface ActionCallback2 {

    /**
     * Takes no arguments and returns nothing; the implementer decides what the action is.
     */
    fun performAction()
}
