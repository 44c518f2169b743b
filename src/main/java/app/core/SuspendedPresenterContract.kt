package app.core

/**
 * Presenter of the suspended-state success screens (e.g. the cancelled tariff order): next leads
 * home.
 */
interface SuspendedPresenterContract : InputContracts.InputPresenter
