/*
 * Lists the registration methods. Each constant builds its analytics name by putting registration_
 * in front of the name() of its own AnalyticsLabel value.
 */
package app.core;

public enum RegistrationMethod {
    SMS_OTP {
        @Override
        public final String mapToAnalitcsRegistrationMethod() {
            return "registration_" + AnalyticsLabel.smsOTP.name();
        }
    },
    EMAIL_OTP {
        @Override
        public final String mapToAnalitcsRegistrationMethod() {
            return "registration_" + AnalyticsLabel.emailOTP.name();
        }
    };

    public abstract String mapToAnalitcsRegistrationMethod();
}
