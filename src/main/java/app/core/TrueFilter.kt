package app.core

object TrueFilter : Predicate<Any?> {

    /**
     * Keeps true values only. A null or non-Boolean value throws.
     */
    override fun test(it: Any?): Boolean = it as Boolean

}
