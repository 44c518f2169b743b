/*
 * Sends a call-me-back request through the repository off the main thread and reports the outcome
 * to the presenter on the main thread.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.service.data.entities.companyoverview.CallMeBackRequest;

public final class CallMeBackInteractorImpl extends AbstractInteractor<CallMeBackContract.CallMeBackPresenter> implements CallMeBackContract.CallMeBackInteractor {

    protected AddonsRepository service;

    public CallMeBackInteractorImpl(AddonsRepository service) {
        this.service = service;
    }

    /**
     * The returned disposable is not kept, hence the lint suppression, so the request cannot be
     * cancelled from here. Completion calls onRequestResult(true) and any error calls
     * onRequestResult(false).
     */
    @SuppressLint("CheckResult")
    @Override
    public final void callMeBack(final CallMeBackRequest request) {
        service.requestCallMeBack(request)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new CallMeBackRunnable(this), new CallMeBackErrorConsumer(this));
    }
}
