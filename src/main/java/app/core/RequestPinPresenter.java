package app.core;

import com.meldalio.oneapp.authinterface.cms.IConnectServiceMethods;
import com.meldalio.oneapp.authinterface.cms.enums.ConnectService;
import com.meldalio.oneapp.coreinterface.data.enums.KeyboardType;

import app.core.RequestPinContract.ConnectServiceStateListener;
import app.core.RequestPinContract.PinEntryPresenter;
import app.core.RequestPinContract.PinKeyboardView;

/* Presenter for the request pin screen.
 * Phone numbers are normalized and handed to the interactor; other services pass their id
 * to the interactor and continue through the router.
 */
public final class RequestPinPresenter extends BasePinPresenter<PinKeyboardView, ConnectServiceStateListener, PinEntryPresenter> implements PinEntryView {

    protected final IConnectServiceMethods connectServiceMethods;

    public RequestPinPresenter(PinKeyboardView view, PinEntryPresenter interactor, ConnectServiceStateListener router,
                               LanguageService stringProvider, PhoneNumberTool phoneNumberTool,
                               IConnectServiceMethods connectServiceMethods, ApiClientFactory apiClientFactory) {
        super(view, router, interactor, stringProvider, phoneNumberTool, apiClientFactory);
        this.connectServiceMethods = connectServiceMethods;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The button is configured here and then wrapped into the form, so its fields must be
        // added before the form is built below.
        FormButton pinInputButton = this.mView.getPinInputView();

        // Mobile gets a phone title, a hint and the phone number text watcher. Every other service
        // gets only the pin title.
        if (mView.getServiceType().equals(ConnectService.MOBILE)) {
            pinInputButton.addField(FormFieldBuilder.create(FormFieldType.TITLE, stringProvider.getString(AuthR.StringIds.PHONE_TITLE))
                    .add(FormFieldType.HINT, stringProvider.getString(AuthR.StringIds.PHONE_HINT)));

            // Phone number input gets its text watcher from the phone number tool
            this.mView.addPinTextWatcher(phoneNumberTool.createTextWatcher());
        } else {
            pinInputButton.addField(FormFieldBuilder.create(FormFieldType.TITLE, stringProvider.getString(AuthR.StringIds.PIN_TITLE)));
        }

        this.mForm = ConsentForm.builder().addButton(pinInputButton).build(this.mView.getPinForm());

        // Services without a case here, such as IDENTIFIER, keep this alphanumeric default.
        KeyboardType keyboardType = KeyboardType.ALPHANUMERIC;
        switch (mView.getServiceType()) {
            case MOBILE:
                keyboardType = connectServiceMethods.getMobileSettings().getServiceIdKeyboardType();
                break;
            case FIXED_VOICE:
                keyboardType = connectServiceMethods.getFixedVoiceSettings().getServiceIdKeyboardType();
                break;
            case FIXED_INTERNET:
                keyboardType = connectServiceMethods.getFixedInternetSettings().getServiceIdKeyboardType();
                break;
            case TELEVISION:
                keyboardType = connectServiceMethods.getTelevisionSettings().getServiceIdKeyboardType();
                break;
            case MOBILE_INTERNET:
                keyboardType = connectServiceMethods.getMobileInternetSettings().getServiceIdKeyboardType();
                break;
        }
        this.mView.setKeyboardType(keyboardType);

        // Runs last, after the form and the keyboard type are set.
        initForm();
    }

    @Override
    public final void onSubmitClicked() {
        // Mobile submits a normalized phone number and does not notify the router. Other services
        // submit the raw text and then report the state change.
        if (this.mView.getServiceType().equals(ConnectService.MOBILE)) {
            mInteractor.submitPhoneNumber(phoneNumberTool.normalize(this.mView.getPinInputView().getText()));
        } else {
            mInteractor.submitPin(
                    this.mView.getServiceType(),
                    this.mView.getPinInputView().getText()
            );

            this.mRouter.onServiceStateChanged(mView.getServiceType(), mView.isPinRequired());
        }
    }

    @Override
    public final void onBackPressed() {
        // The router is notified after the base back handling, using the view's pin-required
        // state.
        super.onBackPressed();
        mRouter.onServiceStateChanged(this.mView.getServiceType(), this.mView.isPinRequired());
    }

}
