package app.core

/**
 * Shows a bottom sheet's alerts through its host's alert manager, on the sheet's own alert view:
 * a plain message, or one with an action.
 */
interface AlertCallback : PlanInfoAlertPresenter {
    fun showMessage(message: CharSequence, alertView: AlertViewImpl)
    fun showMessageWithAction(message: CharSequence, actionText: CharSequence, listener: Runnable, alertView: AlertViewImpl)

    override fun showText(text: CharSequence, alertView: AlertViewImpl) {
        showMessage(text, alertView)
    }

    override fun showAlert(text: CharSequence, buttonText: CharSequence?, buttonAction: Runnable?, alertView: AlertViewImpl) {
        if (buttonText != null && buttonAction != null) {
            showMessageWithAction(text, buttonText, buttonAction, alertView)
        } else {
            showMessage(text, alertView)
        }
    }
}
