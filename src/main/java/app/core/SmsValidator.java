package app.core;

/**
 * Validator for the SMS text input built by the presenter.
 */
final class SmsValidator extends TextValidator {

    final EbillNotificationPresenter presenter;

    SmsValidator(EbillNotificationPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final boolean validate(Object value) {
        // A non-String value throws ClassCastException; null passes the cast unchanged.
        return isValid((String) value);
    }

    // An empty input is accepted; otherwise it has to be a valid phone number.
    @Override
    public final boolean isValid(String val) {
        return StringUtils.isEmpty(val) || FormFieldType.PHONE.isValid(val);
    }

}
