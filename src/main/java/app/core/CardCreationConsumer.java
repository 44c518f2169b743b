/*
 * Creates the card for the received service from its id, label, product and plan ids and contact
 * number, and stores it in the presenter's card field, which the form checks read afterwards. The
 * view becomes its host and submit-state target, then receives the card and the selected service.
 */
package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeHostView;

import io.reactivex.functions.Consumer;

final class CardCreationConsumer implements Consumer {

    private final PlansUpgradeCardPresenter presenter;

    public CardCreationConsumer (PlansUpgradeCardPresenter presenter) {this.presenter = presenter;}

    @Override
    public final void accept (Object object) {
        presenter.card = presenter.mRouter.createCard(
                ((UpgradeService) object).getId(),
                ((UpgradeService) object).getLabel(),
                ((UpgradeService) object).getProductAndPlansIds(),
                ((UpgradeService) object).getContactNumber());
        presenter.card.setHostView((IPlansUpgradeHostView) presenter.mView);
        presenter.card.setOnSubmitBtnEnabledStateChangeListener(new SubmitButtonStateListener(presenter.mView));
        presenter.mView.setCard(presenter.card);
        presenter.mView.setSelectedService((UpgradeService) object);
    }
}
