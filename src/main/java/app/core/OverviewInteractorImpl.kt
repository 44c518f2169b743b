/*
 * Overview interactor that declares no members beyond those of AbstractInteractor.
 */
package app.core

class OverviewInteractorImpl : AbstractInteractor<OverviewPresenter>(), 
        OverviewContract.Interactor
