/*
 * Marker interface that declares nothing beyond InputContracts.InputPresenter.
 */
package app.core;

public interface TariffPlanSuccessView extends InputContracts.InputPresenter {
}
