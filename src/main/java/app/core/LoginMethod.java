package app.core;

/**
 * A way to log in that the login method selector lists, with the text of its button.
 */
public enum LoginMethod {
    USERNAME_PASSWORD(R.string.auth__login_method__username_password),
    SMS_PIN(R.string.auth__login_method__sms),
    EMAIL_PIN(R.string.auth__login_method__email),
    FACEBOOK(R.string.auth__login_method__facebook);

    public final int label;

    LoginMethod(int label) {
        this.label = label;
    }
}
