/*
 * Result callback for SlaveSimEditInteractor that casts each value to InstanceService and hands it
 * to the interactor's presenter.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.service.InstanceService;

final class SlaveSimEditConsumer implements ResultConsumer {
    private final SlaveSimEditInteractor interactor;

    public SlaveSimEditConsumer(SlaveSimEditInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Object instanceService) {
        // mPresenter is read when the result arrives, not when the consumer is made.
        interactor.mPresenter.onInstanceLoaded((InstanceService) instanceService);
    }
}
