package app.core

/** Shows the plan information's alerts (a plain text, or one with an action) on an alert view. */
interface PlanInfoAlertPresenter {
    fun showText(text: CharSequence, alertView: AlertViewImpl)
    fun showAlert(text: CharSequence, buttonText: CharSequence?, buttonAction: Runnable?, alertView: AlertViewImpl)
}
