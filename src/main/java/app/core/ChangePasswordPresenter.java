/*
 * Loads the user's profile and changes its password, reporting both to the change-password view
 * held in mPresenter. The screen constructor takes its services from a PasswordChangeInteractor
 * and registers the view. bindToLifecycle then runs onCreate on the CREATE event, which attaches
 * the validator, wires the submit button and loads the profile. submit validates the fields,
 * encrypts the new password and sends a profile update, and results come back through the consumer
 * classes to the static helpers at the end. Profile loads and updates share mCompositeDisposable,
 * while the lifecycle subscription lives apart in lifecycleDisposable.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

public final class ChangePasswordPresenter extends AbstractInteractor<ChangePasswordContract.View> implements ChangePasswordContract.Presenter {
    /**
     * May be null. hasEncryptor reports that, and changePassword needs it non-null.
     */
    protected final AnalyticsConfig passwordEncryptor;
    protected AddonsRepository passwordService;
    protected DataSource profileRepository;

    public ChangePasswordPresenter(AddonsRepository addonsRepository, DataSource dataSource, AnalyticsConfig analyticsConfig) {
        this.passwordService = addonsRepository;
        this.profileRepository = dataSource;
        this.passwordEncryptor = analyticsConfig;
    }

    // The screen's version (ChangePasswordActivity): its view, the password checks and the CMS's
    // profile settings; the view's lifecycle runs the screen.
    private PasswordValidator validator;
    private com.meldalio.oneapp.serviceinterface.cms.IManageProfile settings;
    private final CompositeDisposable lifecycleDisposable = new CompositeDisposable();

    public ChangePasswordPresenter(ChangePasswordContract.View view, PasswordValidator validator, PasswordChangeInteractor interactor,
            Scheduler scheduler, com.meldalio.oneapp.serviceinterface.cms.IManageProfile settings) {
        // Takes the three services from the interactor's fields. setPresenter stores the view,
        // which the rest of the class reads as mPresenter.
        this(interactor.passwordService, interactor.profileRepository, interactor.passwordEncryptor);
        this.validator = validator;
        this.settings = settings;
        setPresenter(view);
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        // Only CREATE events pass the filter, and each CREATE received runs onCreate again.
        lifecycleDisposable.add(lifecycle.filter(LifecycleEvent.CREATE::equals).subscribe(event -> onCreate()));
    }

    private void onCreate() {
        ChangePasswordContract.View view = this.mPresenter;
        validator.attach(view);
        // Submit stays enabled when no settings were given, and is disabled only when they are
        // read-only.
        view.getSubmitButton().setEnabled(settings == null || !settings.isReadOnly());
        view.getSubmitButton().setOnClickListener(v -> submit());
        loadProfile();
    }

    /** Checks the fields, then changes the password; without the cipher tool the change stops, told. */
    private void submit() {
        // A null result from the validator means a field failed, so nothing is sent.
        String password = validator.validate(this.mPresenter);
        if (password == null) {
            return;
        }
        if (!hasEncryptor()) {
            this.mPresenter.showAlert(this.mPresenter.getViewContext().getString(R.string.service__change_password__no_encryptor));
            return;
        }
        try {
            // Every checked exception changePassword declares is a GeneralSecurityException
            // subtype, so this one catch shows the same alert as a missing encryptor.
            changePassword(this.mPresenter.getProfileId(), password);
        } catch (java.security.GeneralSecurityException e) {
            this.mPresenter.showAlert(this.mPresenter.getViewContext().getString(R.string.service__change_password__no_encryptor));
        }
    }

    @Override
    public void onDestroy() {
        // clear, unlike dispose, leaves lifecycleDisposable usable if bindToLifecycle is called
        // again.
        lifecycleDisposable.clear();
        destroy();
    }

    @Override
    public void destroyInteractor() {
        destroy();
    }

    @Override
    public void checkPasscodeNeeded() {
    }

    @Override
    public boolean isScreenshotOrRecordingDisabled() {
        return true;
    }

    @Override
    public void openUrl(String url) {
        // Opens the URL with an ACTION_VIEW intent. startActivity throws ActivityNotFoundException
        // when no app can handle it.
        this.mPresenter.getViewContext().startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    @Override // app.core.ChangePasswordContract.Presenter
    public final void loadProfile() {
        // Clearing disposes every earlier subscription in mCompositeDisposable, including a
        // pending password update, so only the newest profile load stays live.
        this.mCompositeDisposable.clear();
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        DataSource repository = this.profileRepository;
        // merge subscribes to the repository's profileStream and to a deferred ProfileLoader
        // together. defer creates a new loader for each subscription, and items from both sources
        // flow on in the order they arrive.
        Observable profiles = Observable.merge(repository.profileStream, Observable.defer(new ProfileLoader(repository)));
        ProfileFilter predicate = ProfileFilter.INSTANCE;
        ObjectHelper.requireNonNull(predicate, "predicate is null");
        Observable filtered = new ObservableFilter<>(profiles, predicate);
        Observable filteredAssembled = RxJavaPlugins.onAssembly(filtered);
        Scheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        Observable subscribedOn = new ObservableSubscribeOn<>(filteredAssembled, ioScheduler);
        Observable subscribedOnAssembled = RxJavaPlugins.onAssembly(subscribedOn);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // Together with the steps above, this is
        // filter(ProfileFilter).subscribeOn(io).observeOn(main) with errors not delayed. The
        // view's profile composer is applied before ProfileSuccessConsumer receives each item.
        Observable observedOn = new ObservableObserveOn<>(subscribedOnAssembled, mainScheduler, false, bufferSize);
        Observable observedOnAssembled = RxJavaPlugins.onAssembly(observedOn);
        compositeDisposable.add(Observable.wrap(ObjectHelper.requireNonNull(this.mPresenter
                .getProfileComposer(), "composer is null").apply(observedOnAssembled)).subscribe(new ProfileSuccessConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    @Override
    public final void refresh() {
        super.refresh();
        this.passwordService.refresh(false, false);
    }

    @Override // app.core.ChangePasswordContract.Presenter
    public final void changePassword(String str, String str2) throws IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException {
        // The update Profile is new and holds only the encrypted password, sent under the given
        // profile id. encrypt needs passwordEncryptor non-null, which submit checks through
        // hasEncryptor before calling.
        Profile profile = new Profile();
        profile.setPassword(this.passwordEncryptor.encrypt(str2, Boolean.FALSE));
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        Single updateRequest = this.passwordService.updateProfile(str, profile);
        Scheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        Single subscribedOn = new SingleSubscribeOn<>(updateRequest, ioScheduler);
        Single subscribedOnAssembled = RxJavaPlugins.onAssembly(subscribedOn);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        Single observedOn = new SingleObserveOn<>(subscribedOnAssembled, mainScheduler);
        Single observedOnAssembled = RxJavaPlugins.onAssembly(observedOn);
        // The update is subscribed on io, observed on the main thread, then passed through the
        // view's password transformer. Its Boolean result reaches onPasswordChanged via
        // PasswordChangedConsumer.
        compositeDisposable.add(Single.wrap(ObjectHelper.requireNonNull(this.mPresenter.getPasswordTransformer(),
                "transformer is null").apply(observedOnAssembled)).subscribe(new PasswordChangedConsumer(this), Functions.ON_ERROR_MISSING));
    }

    @Override // app.core.ChangePasswordContract.Presenter
    public final boolean hasEncryptor() {
        return this.passwordEncryptor != null;
    }

    static void showProfile(ChangePasswordPresenter changePasswordPresenter, StreamData streamData) {
        // Only LOADING and SUCCESS change the view, and any other status is ignored. For SUCCESS,
        // the data is cast to Profile.
        switch (streamData.getStatus()) {
            case LOADING:
                changePasswordPresenter.mPresenter.showLoading();
                return;
            case SUCCESS:
                changePasswordPresenter.mPresenter.showProfile((Profile) streamData.getData());
                break;
            default:
                break;
        }
    }

    static void onPasswordChanged(ChangePasswordPresenter changePasswordPresenter, Boolean changed) {
        // Unboxing needs a non-null result, which is handed to the view returned by
        // getPresenter().
        changePasswordPresenter.getPresenter().onPasswordChanged(changed.booleanValue());
    }
}
