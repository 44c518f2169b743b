/*
 * Drives the bill-separator widget by subscribing to repository streams and forwarding results to
 * the view held in mPresenter through small consumer classes. The profile, services and
 * second-number subscriptions each sit in their own CompositeDisposable, which is cleared before
 * resubscribing, so repeated calls keep one listener per stream. Fetch methods subscribe the
 * matching stream before asking the AddonsRepository to load. Update methods subscribe to a single
 * result, publish the changed ID on a repository subject, then report the new state to the view.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import app.core.BillSeparatorWidgetContract.BillSeparatorWidgetPresenter;
import app.core.BillSeparatorWidgetContract.BillSeparatorWidgetView;

import com.meldalio.oneapp.appwidgetinterface.data.IAppWidgetPreferences;
import com.meldalio.oneapp.appwidgetinterface.data.entity.ServiceAndVasInfo;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.api.request.BillSeparatorIdsRequest;
import com.meldalio.oneapp.service.api.request.VasBillSeparatorRequest;
import com.meldalio.oneapp.serviceinterface.data.entities.service.SecondNumberExceptionRequest;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

public final class BillSeparatorWidgetPresenterImpl extends AbstractInteractor<BillSeparatorWidgetView> implements BillSeparatorWidgetPresenter {

    protected DataSource repository;
    protected AddonsRepository interactor;
    protected IAppWidgetPreferences widgetPreferences;
    /**
     * Holds the servicesStream subscription made by subscribeBillSeparatorState, not the profile
     * one.
     */
    protected CompositeDisposable profileSubscriptions;
    /**
     * Holds the secondPhoneNumberStream subscription; fetchSecondPhoneNumberState clears it before
     * adding a new one.
     */
    protected CompositeDisposable secondNumberSubscriptions;
    /**
     * Holds the profile-stream subscription created in observeProfile; because the field is final,
     * it is only cleared and refilled, never swapped.
     */
    private final CompositeDisposable billSeparatorSubscriptions;
    protected HashMap<String, Disposable> vasSubscriptions;

    /**
     * widgetPreferences is read by the services and second-number consumers to look up the stored
     * ServiceAndVasInfo by key.
     */
    public BillSeparatorWidgetPresenterImpl(DataSource repository, AddonsRepository interactor,
                                            IAppWidgetPreferences widgetPreferences) {
        this.repository = repository;
        this.interactor = interactor;
        this.profileSubscriptions = new CompositeDisposable();
        this.secondNumberSubscriptions = new CompositeDisposable();
        this.billSeparatorSubscriptions = new CompositeDisposable();
        this.vasSubscriptions = new HashMap<>();
        this.widgetPreferences = widgetPreferences;
    }

    @Override
    public void observeProfile() {
        // Also resubscribes the services stream, so one call wires both the service-state listener
        // and the profile listener.
        subscribeBillSeparatorState();
        // clear disposes the previous profile subscription, so a second call replaces the listener
        // instead of adding one; the logged size is 1 after every call.
        billSeparatorSubscriptions.clear();
        billSeparatorSubscriptions.add(repository.profileSubject
                .filter(ProfileStreamFilter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new SubscriptionErrorConsumer(this))
                .subscribe(new ProfileMetaConsumer(this), new ProfileErrorConsumer(this)));
        Logger.debug("Bill Separator Widget Profile Listener Size : " + billSeparatorSubscriptions.size());

    }

    private void subscribeBillSeparatorState() {
        // Clearing first disposes any earlier services subscription, so observeProfile and
        // fetchBillSeparatorState can both call this without stacking listeners.
        profileSubscriptions.clear();
        profileSubscriptions.add(subscribeServicesStream());
        Logger.debug("Bill Separator Widget Bill Separator state Listener Size : " + profileSubscriptions.size());
    }

    private Disposable subscribeServicesStream() {
        return repository.servicesStream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServicesConsumer(this));
    }

    @Override
    public void fetchBillSeparatorState(String serviceId) {

        Logger.debug("BillSeparatorWidget: fetchBillSeparatorState request" + serviceId);
        // Subscribing before the fetch puts the listener in place before the interactor starts
        // loading for serviceId.
        subscribeBillSeparatorState();
        interactor.fetchBillSeparatorState(serviceId, true);
    }

    @Override
    public void fetchSecondPhoneNumberState(String serviceId) {
        Logger.debug("BillSeparatorWidget: fetchSecondPhoneNumberState request" + serviceId);
        secondNumberSubscriptions.clear();
        secondNumberSubscriptions.add(repository.secondPhoneNumberStream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SecondPhoneNumberConsumer(this)));
        Logger.debug("Bill Separator Widget Bill Separator state Listener Size : " + secondNumberSubscriptions.size());

        interactor.fetchSecondPhoneNumberState(serviceId, true);
    }

    @Override
    public void fetchProfile(boolean forceRefresh) {
        Logger.info("BillSeparatorWidget: fetchProfile request");
        // No stream is subscribed here; the view receives profile data only through the listener
        // set up by observeProfile.
        interactor.fetchProfile(forceRefresh, true);
    }

    @Override
    public void fetchBillSeparatorIds(BillSeparatorIdsRequest billSeparatorIdsRequest) {
        // Unlike the other streams, each call adds another subscription to the inherited
        // mCompositeDisposable without clearing earlier ones.
        mCompositeDisposable.add(repository.observeBillSeparatorIds(billSeparatorIdsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BillSeparatorIdsConsumer(this)));
    }

    @Override
    public void updateVasBillSeparator(ServiceAndVasInfo serviceAndVasInfo, VasBillSeparatorRequest vasBillSeparatorRequest) {
        // The disposable from onSubscribe is stored in mCompositeDisposable so this request can be
        // cancelled.
        interactor.updateVasBillSeparator(serviceAndVasInfo.getVasId(), vasBillSeparatorRequest, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        Logger.debug("updateVasBillSeparator subscribe");
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object integer) {
                        // The updated VAS ID is pushed onto the repository's vasSubject first;
                        // then the view gets both an update notice and the refreshed state for
                        // that ID.
                        repository.vasSubject.onNext(StreamData.just(serviceAndVasInfo.getVasId()));
                        mPresenter.showVasUpdated(serviceAndVasInfo);
                        mPresenter.showServiceState(serviceAndVasInfo.getVasId(), serviceAndVasInfo);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An IOException, such as a failed connection, triggers the update-error
                        // callback with the full info; any other failure marks the state for the
                        // VAS ID as errored.
                        if (e instanceof IOException) {
                            mPresenter.showVasUpdateError(serviceAndVasInfo);
                        } else {
                            mPresenter.showErrorState(serviceAndVasInfo.getVasId());
                        }
                    }
                });
    }

    @Override
    public void updateSecondPhoneNumberException(ServiceAndVasInfo serviceAndVasInfo, String serviceId, SecondNumberExceptionRequest secondNumberExceptionRequest) {
        interactor.updateSecondPhoneNumberException(serviceId, secondNumberExceptionRequest, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Object aBoolean) {
                        // The service ID, not the VAS ID, is published on secondNumberSubject,
                        // while the view state stays keyed by the VAS ID.
                        repository.secondNumberSubject.onNext(StreamData.just(serviceId));
                        mPresenter.showVasUpdated(serviceAndVasInfo);
                        mPresenter.showServiceState(serviceAndVasInfo.getVasId(), serviceAndVasInfo);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are not split by type here: every failure goes to showErrorState.
                        mPresenter.showErrorState(serviceAndVasInfo.getVasId());
                    }
                });

    }
}
