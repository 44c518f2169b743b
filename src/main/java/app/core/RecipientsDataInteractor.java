/*
 * Keeps a RecipientsState in step with the repository's recipients stream and reports progress to
 * the presenter. RecipientsPresenter.showState calls saveState first. saveState resets the
 * cancelled flag, replaces the muw container and attaches a RecipientsStreamConsumer to
 * schedulers.historySubject. Each StreamData then reaches onRecipientsData, which sets the state's
 * status and, unless cancelled, calls showLoading, showError or showRecipients. refresh and
 * unsubscribe both read the saved state, and loadNextPage and unsubscribe both ask the repository
 * for expiring products with false.
 */
package app.core;

import app.core.RecipientsListPresenter.RecipientsState;
import app.core.RecipientsListPresenter.RecipientsState.LoadState;
import app.core.RecipientsMvpContract.RecipientsInteractor;
import app.core.RecipientsMvpContract.RecipientsPresenterApi;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;
import app.core.mul;
import app.core.mun;
import app.core.muw;
import app.core.muy;
import app.core.mvf;
import app.core.mvx;
import app.core.mvy;
import app.core.nao;
import app.core.nbi;
import app.core.nef;
import app.core.neh;
import app.core.nek;
import io.reactivex.Observable;

public final class RecipientsDataInteractor extends AbstractInteractor<RecipientsPresenterApi> implements RecipientsInteractor {
    /**
     * Set by refresh during a load. Once it is true, later stream events still update the state
     * but no longer reach the presenter. Only saveState clears it.
     */
    protected boolean cancelled = false;
    /**
     * The state last given to saveState. The SUCCESS branch writes its status and list here, not
     * to the state carried by the consumer.
     */
    protected RecipientsState state;
    protected TopUpRepository service;
    protected TopUpStreams schedulers;

    public RecipientsDataInteractor(TopUpRepository topUpRepository, TopUpStreams topUpStreams) {
        this.service = topUpRepository;
        this.schedulers = topUpStreams;
    }

    // Subscribes to the recipients stream on the io scheduler and observes it on the main thread.
    @Override
    public final void saveState(RecipientsState recipientsState) {
        // Each saveState starts uncancelled, so a refresh made during an earlier load does not
        // silence the new subscription.
        this.cancelled = false;
        this.state = recipientsState;
        // A container left by an earlier saveState has ˊ() called on it before a new muw replaces
        // it, so repeated calls never add consumers to the old container.
        if (this.mCompositeDisposable != null) {
            this.mCompositeDisposable.ˊ();
        }
        this.mCompositeDisposable = new muw();
        muw compositeDisposable = this.mCompositeDisposable;
        nek source = this.schedulers.historySubject;
        mul ioScheduler = neh.ˊ();
        mvy.ˏ(ioScheduler, "scheduler is null");
        Observable subscribedOn = new nbi<>(source, ioScheduler);
        // If nef.ॱˊ is set, the observable is passed through nef.ॱ with it and the result is used
        // instead; when it is null, the nbi is used unchanged.
        mvf subscribeOnHook = nef.ॱˊ;
        Observable subscribedOnObservable = subscribeOnHook != null ? (Observable) nef.ॱ(subscribeOnHook, subscribedOn) : subscribedOn;
        mul mainScheduler = muy.ˏ();
        int bufferSize = Observable.ˏ();
        mvy.ˏ(mainScheduler, "scheduler is null");
        mvy.ˊ(bufferSize, "bufferSize");
        Observable observedOn = new nao<>(subscribedOnObservable, mainScheduler, bufferSize);
        // The same hook check as above, applied this time to the nao built for the main scheduler.
        mvf observeOnHook = nef.ॱˊ;
        // The RecipientsStreamConsumer built with this same state receives each item; the other
        // three arguments come from mvx, and the result of ˊ is added to the container.
        compositeDisposable.ˊ((observeOnHook != null ? (Observable) nef.ॱ(observeOnHook, observedOn) : observedOn)
                .ˊ(new RecipientsStreamConsumer(this, recipientsState), mvx.ʼ, mvx.ˎ, mvx.ॱ()));
    }

    /**
     * Called by RecipientsStreamConsumer for each StreamData. For example, if refresh runs during
     * LOADING it sets cancelled; the next SUCCESS still stores DONE and the list but then calls
     * the container's ˊ() instead of showRecipients.
     */
    static void onRecipientsData(RecipientsDataInteractor interactor, RecipientsState recipientsState, StreamData streamData) {
        switch (streamData.getStatus()) {
            case LOADING:
                recipientsState.setLoadStatus(LoadState.LOADING);
                if (!interactor.cancelled) {
                    interactor.mPresenter.showLoading();
                    return;
                }
                return;
            case ERROR:
                recipientsState.setLoadStatus(LoadState.ERROR);
                if (interactor.cancelled) {
                    interactor.mCompositeDisposable.ˊ();
                    return;
                } else {
                    interactor.mPresenter.showError();
                    return;
                }
            case SUCCESS:
                // SUCCESS writes to the interactor's state field, while LOADING and ERROR write to
                // the state passed in; saveState sets both to the same object. The status is set
                // before the list, so the listener fired by setLoadStatus still sees the previous
                // list.
                interactor.state.setLoadStatus(LoadState.DONE);
                // An unchecked cast: the stream data is stored as the recipients list without
                // checking its element type.
                interactor.state.setRecipients((List) streamData.getData());
                if (interactor.cancelled) {
                    interactor.mCompositeDisposable.ˊ();
                    return;
                } else {
                    interactor.mPresenter.showRecipients(true, interactor.state);
                    return;
                }
            // Any other status leaves both the state and the presenter untouched.
            default:
                return;
        }
    }

    @Override
    public final void refresh() {
        // Requires saveState to have run; otherwise this throws.
        // During a load it only sets the cancelled flag, and otherwise it acts at once.
        if (LoadState.LOADING.equals(this.state.getLoadStatusValue())) {
            this.cancelled = true;
        } else {
            // When the status is DONE, ERROR or still null, the container's ˊ() is called at once;
            // LoadState.LOADING.equals(null) is false, so a null status takes this branch.
            this.mCompositeDisposable.ˊ();
        }
    }

    @Override
    public final void loadNextPage() {
        // Always passes false, whereas RecipientsListInteractor.refresh forwards its caller's
        // flag, which is true from RecipientsFragmentPresenter.onRefresh.
        this.service.loadExpiringProducts(false);
    }

    @Override
    public final void unsubscribe() {
        // Reloads only after an ERROR; requires saveState to have run.
        if (LoadState.ERROR.equals(this.state.getLoadStatusValue())) {
            this.service.loadExpiringProducts(false);
        }
    }

    @Override
    public final mun<List<Contact>> fetchRecipients(String str) {
        // RecipientsPresenter passes in the normalized phone number of the selected product, and
        // the repository's result is returned without further operators.
        return this.service.searchContacts(str);
    }
}
