/*
 * Interactor role for the tariff success screen, adding nothing to AbstractInteractor.
 */
package app.core

class TariffSuccessInteractorPresenter(private val tariffRepository : AddonsRepository) : AbstractInteractor<TariffSuccessContracts.TariffSuccessListener>(), TariffSuccessContracts.TariffSuccessPresenter {

}
