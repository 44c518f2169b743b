/*
 * Builds the Profile sent when setting up a profile and runs the create request. setupProfile
 * encrypts the password synchronously, so a crypto failure is thrown to the caller before any
 * request starts. The request runs on the io scheduler, is observed on the main thread and passes
 * through the presenter's result transformer. It ends in SetupResultHandler, which hands the
 * result and the profile back to the presenter. The subscription is held in the inherited
 * composite disposable.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.core.SetupProfileContract.SetupProfileInteractor;
import app.core.SetupProfileContract.SetupProfilePresenter;

import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.service.data.entities.profile.SetupProfileResult;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import io.reactivex.SingleTransformer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.Functions;

public final class SetupProfileInteractorImpl extends AbstractInteractor<SetupProfilePresenter> implements SetupProfileInteractor {
    protected AddonsRepository profileService;
    /**
     * Used only to encrypt the password; a null value makes hasPasswordEncryptor return false.
     */
    protected final AnalyticsConfig passwordEncryptor;

    public SetupProfileInteractorImpl(AddonsRepository addonsRepository, AnalyticsConfig analyticsConfig) {
        this.profileService = addonsRepository;
        this.passwordEncryptor = analyticsConfig;
    }

    @Override
    public final void setupProfile(String str, String str2, String str3) throws IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException {
        Profile profile = new Profile();
        profile.setId(str);
        // A null name leaves the profile's user name unset, which is what happens when usernames
        // are disabled.
        if (str2 != null) {
            profile.setUserName(str2);
        }
        // The second argument is passed as false here; the encrypted value, not the plain text, is
        // stored on the profile.
        profile.setPassword(this.passwordEncryptor.encryptPassword(str3, Boolean.valueOf(false)));
        CompositeDisposable mCompositeDisposable = this.mCompositeDisposable;
        // Run the request on the io scheduler and deliver the result on the main thread.
        Single createProfile = this.profileService.createProfile(str, profile);
        Scheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        Single subscribed = new SingleSubscribeOn<>(createProfile, ioScheduler);
        Single subscribedOn = RxJavaPlugins.onAssembly(subscribed);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainThread, "scheduler is null");
        Single observed = new SingleObserveOn<>(subscribedOn, mainThread);
        Single observedOn = RxJavaPlugins.onAssembly(observed);
        // The presenter must be attached here, since getPresenter is dereferenced. The same
        // profile object goes to SetupResultHandler, so showSetupResult sees exactly what was
        // sent. Errors go to RxJava's default error handler.
        mCompositeDisposable.add(Single.wrap(((SingleTransformer<SetupProfileResult, SetupProfileResult>) ObjectHelper.requireNonNull(((SetupProfilePresenter) getPresenter()).getSetupResultSource(), "transformer is null")).apply(observedOn)).subscribe(new SetupResultHandler(this, profile), Functions.ERROR_HANDLER));
    }

    @Override
    public final boolean hasPasswordEncryptor() {
        return this.passwordEncryptor != null;
    }
}
