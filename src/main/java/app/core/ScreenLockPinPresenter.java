/*
 * Drives the PIN card. It builds a four-digit form, passes each valid entry to the interactor, and
 * shows the outcome, messages and lockout countdown on the view. onCreate must run before the
 * other methods, because it creates mForm and subscriptions. Valid form emissions lead to
 * onPinEntered, which calls submitPin or setNewPin. The interactor reports back through
 * showSuccess, showPinError, showSubmitError, showRequestError or refreshCountdown.
 */
package app.core;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import android.os.SystemClock;
import android.view.View;

import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.core.ScreenLockResourceIds.StringIds;
import app.core.FingerprintContracts.FingerprintBaseContract;
import app.core.FingerprintContracts.FingerprintPresenterContract;
import app.core.FingerprintContracts.PinInputViewContract;
import app.core.FingerprintContracts.PinSubmitPresenterContract;
import app.core.ScreenLockTypes.ScreenLockMode;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

public final class ScreenLockPinPresenter extends BaseFingerprintPresenter<PinInputViewContract, FingerprintBaseContract, FingerprintPresenterContract> implements PinSubmitPresenterContract {
    /**
     * Holds the whole seconds shown in the title at the last update, so the title is rebuilt only
     * when that number changes.
     */
    private int lastShownSeconds;
    /**
     * Supplies timeOffset, which is added to elapsedRealtime the same way the interactor does when
     * a lockout starts.
     */
    private final Navigator lockoutConfig;
    protected AppSettings session;

    public ScreenLockPinPresenter(PinInputViewContract view, FingerprintPresenterContract presenter, FingerprintBaseContract router, LanguageService service, Navigator config, AppSettings appSettings) {
        super(view, presenter, router, service);
        this.lockoutConfig = config;
        this.session = appSettings;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        mInteractor.init();
        mView.setMaxPinLength(4);
        subscriptions = new CompositeDisposable();
        FormFieldBuilder builder = FormFieldBuilder.create(FormFieldType.PIN_FORMAT);
        FormFieldLength lengthRule = FormFieldType.PIN_LENGTH;
        // Exactly four characters are required in every mode. Strength and pattern rules are added
        // only when a PIN is being created.
        builder = builder.addRule(new FormFieldLength(4, 4), languageService.getString(StringIds.screenlock_pin_invalid, new Object[0]));
        if (mView.getState().equals(ScreenLockMode.CREATE) || mView.getState().equals(ScreenLockMode.PROFILE_CREATE)) {
            builder.addRule(FormFieldType.PIN_STRENGTH, languageService.getString(StringIds.screenlock_pin_weak, new Object[0])).addRule(FormFieldType.PIN_PATTERN, languageService.getString(StringIds.screenlock_pin_pattern, new Object[0]));
        }
        mForm = ConsentForm.builder().addField(mView.getPinInput().withRules(builder)).build(mView.getFormView());
        CompositeDisposable disposables = subscriptions;
        Observable validity = Objects.requireNonNull(mForm.validityChanges());
        ValidPredicate predicate = ValidPredicate.INSTANCE;
        ObjectHelper.requireNonNull(predicate, "predicate is null");
        Observable filtered = new ObservableFilter<>(validity, predicate);
        // Only emissions where the form turns valid reach onPinEntered. An error in the stream is
        // not handled here.
        disposables.add((RxJavaPlugins.onAssembly(filtered))
                .subscribe(isValid -> onPinEntered(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (((BaseScreenLockCardWidget) mView).isVisible()) {
            mView.resetIndicator();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (((BaseScreenLockCardWidget) mView).isVisible()) {
            mForm.clearFocus();
            mView.showFailure();
        }
    }

    @Override
    public final void refreshCountdown() {
        updateCountdown();
    }

    @Override
    public final void updateCountdown() {
        // Each call takes off the time since the previous call and then moves the check time to
        // now. Example: remaining 30000 and last check 100000, with now at 112500, gives millis
        // 17500. The title shows 18 seconds, and 17500 is stored as the new remaining time.
        long now = SystemClock.elapsedRealtime() + lockoutConfig.timeOffset;
        long millis = mInteractor.getLockoutUntil() - (now - mInteractor.getLockoutDuration());
        mInteractor.setLockoutUntil(now);
        if (millis > 0L) {
            // The value is rounded up and kept at least 1, so the title never reads 0 while the
            // lockout lasts.
            int fullSeconds = Math.max(1, (int) Math.ceil(millis / 1000.0));
            if (fullSeconds != lastShownSeconds) {
                mView.setPinTitle(languageService.getString(StringIds.screenlock_pin_locked_out, formatDuration(fullSeconds)));
                lastShownSeconds = fullSeconds;
            }
            mInteractor.setRemainingLockout(millis);
            mView.setSubmitEnabled(false);
            return;
        }
        // Once the time has run out, the stored remaining time is reset to 0 and submitting is
        // allowed again.
        mInteractor.setRemainingLockout(0L);
        mView.setSubmitEnabled(true);
    }

    /**
     * Splits the seconds into days, hours, minutes and seconds. Once one unit is written, all
     * smaller units follow, even at zero. Example: 3605 gives hours 1, minutes 0 and seconds 5, so
     * three parts are written, each followed by a space. An input of 0 gives an empty string.
     */
    private String formatDuration(long durationInSeconds) {
        long days = TimeUnit.SECONDS.toDays(durationInSeconds);
        durationInSeconds -= TimeUnit.DAYS.toSeconds(days);
        long hours = TimeUnit.SECONDS.toHours(durationInSeconds);
        durationInSeconds -= TimeUnit.HOURS.toSeconds(hours);
        long minutes = TimeUnit.SECONDS.toMinutes(durationInSeconds);
        durationInSeconds -= TimeUnit.MINUTES.toSeconds(minutes);
        StringBuilder res = new StringBuilder();
        boolean needsSpace = false;
        if (days != 0) {
            needsSpace = appendDurationPart(res, StringIds.duration_days, "days", days);
        }
        if (needsSpace || hours != 0) {
            needsSpace = appendDurationPart(res, StringIds.duration_hours, "hours", hours);
        }
        if (needsSpace || minutes != 0) {
            needsSpace = appendDurationPart(res, StringIds.duration_minutes, "minutes", minutes);
        }
        if (needsSpace || durationInSeconds != 0) {
            appendDurationPart(res, StringIds.duration_seconds, "seconds", durationInSeconds);
        }
        return res.toString();
    }

    /**
     * Always returns true, which forces every smaller unit to be written after this one.
     */
    private boolean appendDurationPart(StringBuilder res, int partResourceId, String partKey, long partValue) {
        AbstractMap<String, Object> params = new HashMap<>();
        params.put(partKey, partValue);
        res.append(languageService.getFormattedString(partResourceId, params));
        res.append(" ");
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy run twice, for example through destroy, without failing.
        if (subscriptions != null) {
            subscriptions.clear();
            subscriptions.dispose();
            subscriptions = null;
        }
    }

    @Override
    public final void bindView() {
        mForm.attachView((View) mView.getFormView());
    }

    @Override
    public final void showSuccess() {
        mForm.reset();
        mView.resetPinField();
        // A successful authentication is reported as AUTHENTICATION_SUCCESS. Every other mode
        // reports its own state as the result.
        if (mView.getState().equals(ScreenLockMode.AUTHENTICATE_PIN)) {
            ((BaseScreenLockCardWidget) mView).screenLockView.onResult(ScreenLockMode.AUTHENTICATION_SUCCESS);
            return;
        }
        ((BaseScreenLockCardWidget) mView).screenLockView.onResult(mView.getState());
    }

    @Override
    public final void showPinError(ScreenLockMode mode) {
        mForm.clearInput();
        mForm.enableInput();
        // CONFIRM means the local save failed. PROFILE_CONFIRM shows no message, and every other
        // mode shows the invalid-PIN text.
        if (mode.equals(ScreenLockMode.CONFIRM)) {
            mView.setPinError(languageService.getString(StringIds.screenlock_pin_save_error, new Object[0]));
            return;
        }
        if (!mode.equals(ScreenLockMode.PROFILE_CONFIRM)) {
            mView.setPinError(languageService.getString(StringIds.screenlock_pin_invalid, new Object[0]));
        }
    }

    @Override
    public final void destroy() {
        detachFromLifecycle();
        onDestroy();
    }

    @Override
    public final void showSubmitError(Throwable throwable) {
        mForm.clearInput();
        mForm.enableInput();
        mView.setSubmitButtonText(languageService.getString(StringIds.screenlock_submit, new Object[0]));
        if (throwable instanceof RetrofitException) {
            RetrofitException requestException = (RetrofitException) throwable;
            // A 422 response with a non-empty API message shows the server's text. Every other
            // error shows the generic submit error.
            if (requestException.response.statusCode == 422 && requestException.apiError != null) {
                String message = requestException.apiError.getMessage();
                if (message != null && !message.isEmpty()) {
                    mView.setPinError(requestException.apiError.getMessage());
                    return;
                }
            }
        }
        mView.setPinError(languageService.getString(StringIds.screenlock_pin_submit_error, new Object[0]));
    }

    @Override
    public final void showRequestError(Throwable throwable) {
        ((BaseScreenLockCardWidget) mView).screenLockView.onError(throwable);
    }

    @Override
    public final String getProfileId() {
        return session.storage.get("ProfileId");
    }

    private void onPinEntered() {
        // Outside the two confirm modes, the entry goes straight on. In a confirm mode, it must
        // equal the view's stored PIN value first. A confirmed profile PIN is saved through
        // setNewPin, and every other case goes through submitPin.
        if (!mView.getState().equals(ScreenLockMode.CONFIRM) && !mView.getState().equals(ScreenLockMode.PROFILE_CONFIRM)
                || mView.getPinValue().equals(mView.getPinInput().getText())) {
            if (mView.getState().equals(ScreenLockMode.PROFILE_CONFIRM)) {
                mInteractor.setNewPin(session.storage.get("ProfileId"), mView.getPinInput().getText());
                return;
            }
            mInteractor.submitPin(mView.getState(), mView.getPinInput().getText());
            return;
        }
        // On a mismatch, the input is cleared and re-enabled, so the user can enter the PIN again.
        mForm.clearInput();
        mForm.enableInput();
        mView.setPinError(languageService.getString(StringIds.screenlock_pin_mismatch, new Object[0]));
        mView.setSubmitButtonText(languageService.getString(StringIds.screenlock_submit, new Object[0]));
    }
}
