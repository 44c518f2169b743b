/*
 * Fetches one ticket's detail through the repository on the io scheduler and reports back to the
 * presenter on the main thread, either with the loaded detail or with the error.
 */
package app.core;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads a ticket's details from the ticket API and hands them to the presenter.
 */
public final class TicketDetailInteractor extends AbstractInteractor<TicketDetailContract.Presenter> implements TicketDetailContract.Interactor {

    private final SupportFormRepository repository;

    public TicketDetailInteractor(SupportFormRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadTicketDetail(String ticketId) {
        // Each call subscribes anew and keeps the subscription in mCompositeDisposable, so two
        // quick calls each deliver their own result to the presenter.
        mCompositeDisposable.add(repository.getTicketDetail(ticketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detail -> mPresenter.onTicketDetailLoaded(detail), error -> mPresenter.onTicketDetailFailed(error)));
    }
}
