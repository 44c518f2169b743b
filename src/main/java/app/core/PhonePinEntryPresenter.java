/*
 * Builds service-context Pin values and hands them on. A phone number goes through the inherited
 * requestPin with the flag set to true. A PIN is tagged with a type derived from the
 * connect-service kind and submitted to the pin service directly.
 */
package app.core;

import com.meldalio.oneapp.authinterface.cms.enums.ConnectService;
import com.meldalio.oneapp.core.data.entity.Pin;

public final class PhonePinEntryPresenter extends BasePinEntryPresenter<PinEntryView> implements PinEntryContract.PinEntryPresenter {

    public PhonePinEntryPresenter(PinService pinService, PinRepository repository, SecureStorage storage) {
        super(pinService, repository, storage);
    }

    @Override
    public final void submitPhoneNumber(String phoneNumber) {
        Pin value = new Pin(Pin.Context.SERVICE, Pin.ServiceType.PHONE_NUMBER, phoneNumber);
        requestPin(value, true);
    }

    @Override
    public final void submitPin(ConnectService serviceType, String value) {
        Pin.ServiceType type;
        // FIXED_INTERNET maps to INTERNET_ACCOUNT, TELEVISION to TV_ACCOUNT and MOBILE_INTERNET to
        // MOBILE_INTERNET; any other kind, such as MOBILE or FIXED_VOICE, is sent as PHONE_NUMBER.
        switch (serviceType) {
            case FIXED_INTERNET:
                type = Pin.ServiceType.INTERNET_ACCOUNT;
                break;
            case TELEVISION:
                type = Pin.ServiceType.TV_ACCOUNT;
                break;
            case MOBILE_INTERNET:
                type = Pin.ServiceType.MOBILE_INTERNET;
                break;
            default:
                type = Pin.ServiceType.PHONE_NUMBER;
                break;
        }
        Pin pin = new Pin(Pin.Context.SERVICE, type, value);
        pinService.submit(pin);
    }
}
