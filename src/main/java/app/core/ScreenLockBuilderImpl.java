/*
 * Central factory for the screen lock feature. It turns a ScreenLockMode into a ScreenLockFragment
 * or a verification Intent and creates the card widgets. It also wires each screen by building a
 * presenter with a new interactor and router, then handing the presenter to the view through
 * setPresenter. The injected collaborators live in fields and feed those presenters, interactors
 * and routers; the static factories use none of them.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.screenlock.components.managefingerprintwidget.ManageFingerprintWidget;
import com.meldalio.oneapp.screenlock.components.managepinwidget.ManagePinWidget;
import com.meldalio.oneapp.screenlock.components.managescreenlock.ManageScreenLockActivity;
import com.meldalio.oneapp.screenlock.components.screenlock.ScreenLockFragment;
import com.meldalio.oneapp.screenlock.components.screenlockverification.ScreenLockVerificationActivity;
import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;
import com.meldalio.oneapp.screenlock.components.screenlockwidget.fingerprint.FingerprintWidget;
import com.meldalio.oneapp.screenlock.components.screenlockwidget.pin.PinWidget;
import com.meldalio.oneapp.screenlock.data.entity.PinUtil;

public class ScreenLockBuilderImpl implements ScreenLockFactory {

    /**
     * Passed to every interactor built below that takes settings, so those screens share one
     * FingerprintTimer instance.
     */
    protected FingerprintTimer settings;
    protected LanguageService languageService;
    protected HomeBuilder analytics;
    protected PinUtil pinUtil;
    protected ScreenLockState pinStatusStore;
    protected Navigator fingerprintStore;
    protected AppSettings profileStore;
    /**
     * Holds a ProfilePinRepository, which is handed to both PinSetupInteractor and
     * ProfilePinInteractor.
     */
    protected ProfilePinRepository screenLockStore;
    /**
     * Queried on each attach call, so a presenter receives the global settings current at the
     * moment it is attached.
     */
    protected IGlobalSettingsProvider globalSettingsProvider;

    public ScreenLockBuilderImpl(FingerprintTimer settings, LanguageService languageService,
                                 HomeBuilder analytics, PinUtil pinUtil, ScreenLockState pinStatusStore, Navigator fingerprintStore,
                                 AppSettings profileStore, ProfilePinRepository screenLockStore, IGlobalSettingsProvider globalSettingsProvider) {

        // Only stores references, so a null dependency is not detected until a method below uses
        // it.
        this.settings = settings;
        this.languageService = languageService;
        this.analytics = analytics;
        this.pinUtil = pinUtil;
        this.pinStatusStore = pinStatusStore;
        this.fingerprintStore = fingerprintStore;
        this.profileStore = profileStore;
        this.screenLockStore = screenLockStore;
        this.globalSettingsProvider = globalSettingsProvider;
    }

    @Override
    public final Fragment createFragment(ScreenLockTypes.ScreenLockMode mode) {
        // Creates a new fragment on each call. The mode travels only as a Serializable in the
        // arguments Bundle, so the reader must use the same "actionType" key.
        final ScreenLockFragment screenLockFragment = new ScreenLockFragment();
        final Bundle args = new Bundle();
        args.putSerializable("actionType", mode);
        screenLockFragment.setArguments(args);
        return screenLockFragment;
    }

    /**
     * The static widget factories need only a Context and none of the injected fields.
     */
    public static ScreenLockCardWidget createManagePinWidget(Context context) {
        return new ManagePinWidget(context);
    }

    /**
     * Profile variant of the manage-PIN widget; both flags go straight to the widget's
     * constructor.
     */
    public static ScreenLockCardWidget createManagePinWidgetWithOptions(Context context, boolean isProfilePin, boolean isProfileSet) {
        return new ManagePinWidget(context, isProfilePin, isProfileSet);
    }

    @Override
    public final Intent createVerificationIntent(Context context, ScreenLockTypes.ScreenLockMode mode) {
        final Intent intent = new Intent(context, ScreenLockVerificationActivity.class);
        // The extra key comes from ScreenLockVerificationContract rather than a literal, so it is
        // defined in one place.
        intent.putExtra(ScreenLockVerificationContract.getActionTypeExtraKey(), mode);
        return intent;
    }

    public static ScreenLockCardWidget createManageFingerprintWidget(Context context) {
        return new ManageFingerprintWidget(context);
    }

    public static BaseScreenLockCardWidget createPinWidget(final Context context, final ScreenLockTypes.ScreenLockMode mode, final String pin) {
        return new PinWidget(context, mode, pin);
    }

    public static BaseScreenLockCardWidget createFingerprintWidget(final Context context, final ScreenLockTypes.ScreenLockMode mode) {
        return new FingerprintWidget(context, mode);
    }

    @Override
    public final Intent createManageScreenLockIntent(Context context) {
        // Opens the manage activity without the profile extra that createProfilePinIntent adds.
        return new Intent(context, ManageScreenLockActivity.class);
    }

    @Override
    public final Intent createProfilePinIntent(Context context) {
        final Intent intent = new Intent(context, ManageScreenLockActivity.class);
        // Differs from createManageScreenLockIntent only by this boolean extra, whose key contains
        // spaces and must be matched exactly when read.
        intent.putExtra("IS FOR PROFILE PIN SET", true);
        return intent;
    }

    /**
     * Attaches the manage-PIN presenter to the given view.
     *
     * @param view ManagePinContract.View2
     */
    public final void attachManagePinPresenter(ManagePinContract.View2 view) {
        // Each call builds a new presenter, interactor and router. The view is given to the
        // presenter first and only afterwards receives the presenter through setPresenter.
        final ManagePinPresenter presenter = new ManagePinPresenter(view,
                new ManagePinInteractor(settings), new ManagePinRouter(view.getViewContext()),
                globalSettingsProvider.getGlobalSettings());
        view.setPresenter(presenter);
    }

    /**
     * Attaches the fingerprint presenter to the given view.
     *
     * @param view FingerprintContract.View2
     */
    public final void attachFingerprintPresenter(FingerprintContract.View2 view) {
        final FingerprintPresenter presenter = new FingerprintPresenter(view,
                new FingerprintInteractor(settings), new FingerprintRouter(view.getViewContext()));
        view.setPresenter(presenter);
    }

    /**
     * Attaches the PIN setup presenter to the given view.
     *
     * @param view FingerprintContracts.PinInputViewContract
     */
    public final void attachPinSetupPresenter(FingerprintContracts.PinInputViewContract view) {
        // Interactor gets settings, pinUtil and screenLockStore; presenter gets languageService,
        // fingerprintStore and profileStore.
        final PinSetupPresenterImpl presenter = new PinSetupPresenterImpl(view,
                new PinSetupInteractor(settings, pinUtil, screenLockStore),
                new PinSetupRouter(view.getViewContext()),
                languageService, fingerprintStore, profileStore);
        view.setPresenter(presenter);
    }

    /**
     * Attaches the PIN validation presenter to the given view.
     *
     * @param view FingerprintCardContract.FingerprintSettingsContract
     */
    public final void attachPinVerifyPresenter(FingerprintCardContract.FingerprintSettingsContract view) {
        final PinValidatePresenterImpl presenter = new PinValidatePresenterImpl(view,
                new PinValidateInteractor(settings, new ScreenLockState(view.getViewContext())),
                new PinCard(view.getViewContext()),
                languageService);
        view.setPresenter(presenter);
    }

    /**
     * Attaches the screen lock presenter to the given view.
     *
     * @param view ScreenLockContract.ScreenLockView
     */
    public final void attachProfilePinPresenter(ScreenLockContract.ScreenLockView view) {
        // Shares settings and screenLockStore with PIN setup; profileStore and the current global
        // settings go to the presenter.
        final ScreenLockPresenterImpl presenter = new ScreenLockPresenterImpl(view,
                new ProfilePinInteractor(settings, screenLockStore), new ScreenLockRouterImpl(view.getViewContext()),
                profileStore, globalSettingsProvider.getGlobalSettings());
        view.setPresenter(presenter);
    }

    /**
     * Attaches the screen lock card presenter to the given view.
     *
     * @param view ScreenLockCardContract.ScreenLockCardView
     */
    public final void attachScreenLockCardPresenter(ScreenLockCardContract.ScreenLockCardView view) {
        // The card interactor takes no dependencies. analytics reaches the card only through this
        // router, the only place the field is used.
        final ScreenLockCardPresenterImpl presenter = new ScreenLockCardPresenterImpl(view,
                new ScreenLockCardInteractorImpl(), new ScreenLockCardRouterImpl(view.getViewContext(), analytics), languageService);
        view.setPresenter(presenter);
    }

    public static void attachVerificationPresenter(ScreenLockVerificationContract.View view) {
        // Static because it needs no injected fields.
        view.setPresenter(new ScreenLockVerificationPresenter(view, new ScreenLockVerificationRouter(view.getViewContext()), new ScreenLockVerificationInteractor()));
    }
}
