package app.core

/** The consent view's presenter: the message of an error to show. */
interface ConsentPresenter : MvpPresenter {
    fun getErrorMessage(e: Throwable?): String?
}
