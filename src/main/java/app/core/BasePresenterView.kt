package app.core

/**
 * The view side of a Kotlin contract, handed the presenter of type [P].
 */
interface BasePresenterView<P> : MvpView<P>
