package app.core

/**
 * The actions side of a Kotlin contract (what the view calls): a presenter.
 */
interface BaseActionsView : MvpPresenter
