package app.core;

/**
 * Validator for the EMAIL text input built by the presenter.
 */
final class EmailValidator extends TextValidator {

    final EbillNotificationPresenter presenter;

    EmailValidator(EbillNotificationPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final boolean validate(Object value) {
        // A non-String value throws ClassCastException; null passes the cast unchanged.
        return isValid((String) value);
    }

    // An empty input is accepted; otherwise it has to be a valid e-mail address.
    @Override
    public final boolean isValid(String val) {
        return StringUtils.isEmpty(val) || FormFieldType.EMAIL.isValid(val);
    }

}
