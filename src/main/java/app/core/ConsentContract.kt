package app.core

/**
 * The consent screen defines only a view here, with no router or interactor.
 */
interface ConsentContract {

    interface ConsentView : BasePresenterView<ConsentPresenter>

}
