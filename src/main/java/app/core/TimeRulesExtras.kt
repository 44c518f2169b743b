package app.core

/**
 * The extras of the business-calls time rules screen (ManageTimeRulesActivity): what the
 * configuration row sends, what the screen answers, and the request code it is opened with.
 */
object TimeRulesExtras {

    /** The configuration (business-calls child service) whose rule is changed. */
    @JvmStatic
    fun serviceIdExtra(): String = "ManageTimeRulesActivity.extraServiceId"

    /** The rule being changed (ServiceStateRule); absent for a new rule. */
    @JvmStatic
    fun serviceRuleExtra(): String = "ManageTimeRulesActivity.extraServiceStateRule"

    /** The answer: the business-calls service's configurations after the save (ValueAddedServices). */
    @JvmStatic
    fun resultExtra(): String = "ManageTimeRulesActivity.extraResult"

    @JvmStatic
    fun requestCode(): Int = 112
}
