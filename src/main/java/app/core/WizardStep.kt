/*
 * Lists the steps of a wizard flow, from choosing data through to the summary and editing.
 */
package app.core

enum class WizardStep {
    SELECT_DATA,
    NOT_ENOUGH_DATA,
    SELECT_RECURRENCE,
    SUMMARY,
    EDIT_OVERVIEW
}
