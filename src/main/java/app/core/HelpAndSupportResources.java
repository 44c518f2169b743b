package app.core;

/**
 * The help and support area's resource ids as its presenters read them.
 */
public final class HelpAndSupportResources {

    private HelpAndSupportResources() {
    }

    public static final class string {

        public static final int required_field_error = R.string.support_form_required_field_error;

        public static final int invalid_phone_number_error = R.string.invalid_phone_number_error;

        private string() {
        }
    }
}
