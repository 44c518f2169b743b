/*
 * Result callback for SlaveSimInfoInteractor that casts each value to SlaveSimInfo and hands it to
 * presenter.showSlaveSimInfo.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.service.SlaveSimInfo;

final class SlaveSimInfoConsumer implements ResultConsumer {
    private final SlaveSimInfoInteractor interactor;

    public SlaveSimInfoConsumer(SlaveSimInfoInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void accept(Object slaveSimInfo) {
        // mPresenter is read when the result arrives, not when the consumer is made.
        interactor.mPresenter.showSlaveSimInfo((SlaveSimInfo) slaveSimInfo);
    }
}
