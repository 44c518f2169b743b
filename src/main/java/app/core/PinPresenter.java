/*
 * Checks, saves and removes screen-lock PINs, and reports each outcome to the presenter held in
 * mPresenter. submitPin branches on the lock mode. Local modes compare the entry against the salt
 * and hash stored in the timer. Profile modes call the remote repository on the io scheduler and
 * deliver results on the main thread. The failed-attempt count and the remaining lockout live in
 * the shared timer, and the presenter's countdown also reads and rewrites them.
 */
package app.core;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.Scheduler;

import android.os.SystemClock;

import com.meldalio.oneapp.screenlock.data.entity.PinUtil;
import com.meldalio.oneapp.screenlock.data.entity.UpdatePinRequest;

import app.core.FingerprintContracts.FingerprintPresenterContract;
import app.core.FingerprintContracts.PinSubmitPresenterContract;
import app.core.ScreenLockTypes.ScreenLockMode;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class PinPresenter extends FingerprintInteractorBase<PinSubmitPresenterContract> implements FingerprintPresenterContract {
    /**
     * savePin and checkPin exchange the salt and hash through PinUtil's static fields, so those
     * fields must be set or read right around each call.
     */
    PinUtil pinUtil;
    protected PinRepository repository;

    public PinPresenter(FingerprintTimer manager, PinUtil pinUtil, PinRepository repository) {
        super(manager);
        this.pinUtil = pinUtil;
        this.repository = repository;
    }

    @Override
    public final void submitPin(ScreenLockMode mode, String pin) {
        // CREATE and PROFILE_CREATE accept any entry here. The form rules have already validated
        // it, and the later confirm step saves it.
        switch (mode) {
            case CREATE:
            case PROFILE_CREATE:
                mPresenter.showSuccess();
                break;
            case CONFIRM:
                // savePin leaves the new salt and hash in PinUtil's static fields, and these are
                // copied into the timer only on success.
                if (pinUtil.savePin(pin)) {
                    timer.setPinSalt(PinUtil.pinSalt);
                    timer.setPinHash(PinUtil.pinHash);
                    mPresenter.showSuccess();
                    return;
                }
                mPresenter.showPinError(mode);
                return;
            case CHANGE:
                // A change request is accepted only when the entry matches the PIN that is stored
                // now.
                if (verifyCurrentPin(pin)) {
                    mPresenter.showSuccess();
                    return;
                }
                mPresenter.showPinError(mode);
                return;
            case PROFILE_CHANGE:
                validateProfilePin(pin, ScreenLockMode.PROFILE_CHANGE);
                return;
            case REMOVE:
                if (verifyCurrentPin(pin)) {
                    // Removing the PIN also drops any lockout, so a later new PIN does not start
                    // out locked.
                    timer.clearPin();
                    timer.clearLockout();
                    mPresenter.showSuccess();
                    return;
                }
                mPresenter.showPinError(mode);
                return;
            case PROFILE_REMOVE:
                validateProfilePin(pin, ScreenLockMode.PROFILE_REMOVE);
                return;
            case AUTHENTICATE_PIN:
                {
                    // During a lockout, refreshCountdown first takes off the time that has passed.
                    // The entry is ignored only if time still remains after that.
                    if (timer.getRemainingLockout() > 0L) {
                        mPresenter.refreshCountdown();
                        if (timer.getRemainingLockout() > 0L) {
                            return;
                        }
                    }
                    if (verifyCurrentPin(pin)) {
                        timer.setFailedAttempts(0);
                        mPresenter.showSuccess();
                        return;
                    }
                    FingerprintTimer state = timer;
                    // Worked example: with 2 stored failures, attempts becomes 3, so lockout is
                    // set to firstLockout and the last check time is set to now. On the 4th
                    // failure, lockout keeps the current remaining value, which is 0 here.
                    int attempts = state.getFailedAttempts() + 1;
                    long lockout = state.getRemainingLockout();
                    // Lockout escalates on the 3rd, the 6th and every further 3rd failed attempt
                    if (attempts >= 3) {
                        if (attempts != 3) {
                            if (attempts != 6) {
                                if (attempts % 3 == 0) {
                                    lockout = state.repeatedLockout;
                                }
                            } else {
                                lockout = state.secondLockout;
                            }
                        } else {
                            lockout = state.firstLockout;
                        }
                        // From the 3rd failure on, the countdown is restarted from this moment,
                        // with the same time offset that updateCountdown uses.
                        state.setLastCheckTime(SystemClock.elapsedRealtime() + state.timeConfig.timeOffset);
                    }
                    state.setFailedAttempts(attempts);
                    state.setRemainingLockout(lockout);
                    // A failure that starts a lockout shows the countdown instead of the
                    // invalid-PIN message.
                    if (timer.getRemainingLockout() > 0L) {
                        mPresenter.refreshCountdown();
                        return;
                    }
                    mPresenter.showPinError(mode);
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Asks the server to validate a profile PIN. Success continues in onProfilePinValidated, and
     * any error shows the PIN error for the same mode. The subscription is kept in
     * mCompositeDisposable.
     */
    private void validateProfilePin(String pin, ScreenLockMode actionType) {
        UpdatePinRequest request = new UpdatePinRequest();
        request.setProfileId(mPresenter.getProfileId());
        request.setProfilePIN(pin);
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        Completable source = repository.service.validatePin(request);
        // The request runs on the io scheduler, and its result is observed on the Android main
        // thread so the callbacks can touch the view.
        Scheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        Completable subscribedOn = new CompletableSubscribeOn(source, ioScheduler);
        Completable assembledSubscribeOn = RxJavaPlugins.onAssembly(subscribedOn);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        Completable observedOn = new CompletableObserveOn(assembledSubscribeOn, mainScheduler);
        compositeDisposable.add((RxJavaPlugins.onAssembly(observedOn))
                .subscribe(() -> onProfilePinValidated(actionType, pin), error -> mPresenter.showPinError(actionType)));
    }

    private boolean verifyCurrentPin(String pin) {
        // Loads the stored salt and hash into PinUtil's static fields before checkPin. On a
        // mismatch, the static values are written back into the timer.
        PinUtil.pinSalt = timer.getPinSalt();
        PinUtil.pinHash = timer.getPinHash();
        if (pinUtil.checkPin(pin)) {
            return true;
        }
        timer.setPinSalt(PinUtil.pinSalt);
        timer.setPinHash(PinUtil.pinHash);
        return false;
    }

    @Override
    public final long getLockoutDuration() {
        return timer.getLastCheckTime();
    }

    @Override
    public final void setLockoutUntil(long until) {
        timer.setLastCheckTime(until);
    }

    @Override
    public final long getLockoutUntil() {
        return timer.getRemainingLockout();
    }

    /**
     * The action is "change" when the timer already has a PIN and "set" otherwise. The request
     * goes out only if savePin succeeds locally. Otherwise showPinError(PROFILE_CONFIRM) runs,
     * which in ScreenLockPinPresenter clears and re-enables the input without a message.
     */
    @Override
    public final void setNewPin(String profileId, String pin) {
        UpdatePinRequest request = new UpdatePinRequest();
        request.setProfileId(profileId);
        request.setProfilePIN(pin);
        if (timer.hasPin()) {
            request.setAction("change");
        } else {
            request.setAction("set");
        }
        if (pinUtil.savePin(pin)) {
            CompositeDisposable compositeDisposable = this.mCompositeDisposable;
            Completable source = repository.service.setNewPin(request);
            Scheduler ioScheduler = Schedulers.io();
            ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
            Completable subscribedOn = new CompletableSubscribeOn(source, ioScheduler);
            Completable assembledSubscribeOn = RxJavaPlugins.onAssembly(subscribedOn);
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
            Completable observedOn = new CompletableObserveOn(assembledSubscribeOn, mainScheduler);
            compositeDisposable.add((RxJavaPlugins.onAssembly(observedOn))
                    .subscribe(() -> onNewPinSaved(), error -> mPresenter.showSubmitError((Throwable) error)));
            return;
        }
        mPresenter.showPinError(ScreenLockMode.PROFILE_CONFIRM);
    }

    private void onProfilePinValidated(ScreenLockMode actionType, String pin) {
        // Only PROFILE_REMOVE sends a follow-up "delete" request after validation. PROFILE_CHANGE
        // reports success right away.
        if (actionType.equals(ScreenLockMode.PROFILE_REMOVE)) {
            UpdatePinRequest request = new UpdatePinRequest();
            request.setProfileId(mPresenter.getProfileId());
            request.setProfilePIN(pin);
            request.setAction("delete");
            CompositeDisposable compositeDisposable = this.mCompositeDisposable;
            Completable source = repository.service.setNewPin(request);
            Scheduler ioScheduler = Schedulers.io();
            ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
            Completable subscribedOn = new CompletableSubscribeOn(source, ioScheduler);
            Completable assembledSubscribeOn = RxJavaPlugins.onAssembly(subscribedOn);
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
            Completable observedOn = new CompletableObserveOn(assembledSubscribeOn, mainScheduler);
            compositeDisposable.add((RxJavaPlugins.onAssembly(observedOn))
                    .subscribe(() -> onPinDeleted(), error -> mPresenter.showRequestError((Throwable) error)));
            return;
        }
        mPresenter.showSuccess();
    }

    private void onPinDeleted() {
        // The profile PIN state is kept as the string "0" after deletion and "1" after a save.
        timer.setProfilePinState("0");
        mPresenter.showSuccess();
    }

    private void onNewPinSaved() {
        timer.setProfilePinState("1");
        mPresenter.showSuccess();
    }
}
