package app.core;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * A rule of a form field (see FormFieldBuilder): it checks a field's value. TEXT and DEFAULT give
 * the field its label, HINT its hint, and OPTIONAL lets an empty value pass the other rules; these
 * four check nothing.
 */
public class FormFieldType {

    static final int ROLE_CHECK = 0;
    static final int ROLE_LABEL = 1;
    static final int ROLE_HINT = 2;
    static final int ROLE_OPTIONAL = 3;

    public static final FormFieldType DEFAULT = new FormFieldType(ROLE_LABEL);
    public static final FormFieldType TEXT = new FormFieldType(ROLE_LABEL);
    public static final FormFieldType HINT = new FormFieldType(ROLE_HINT);
    public static final FormFieldType OPTIONAL = new FormFieldType(ROLE_OPTIONAL);

    public static final FormFieldType REQUIRED = new PatternValidator("(?s).*\\S.*");
    public static final FormFieldType NOT_EMPTY = REQUIRED;
    public static final FormFieldType NON_EMPTY = REQUIRED;
    public static final FormFieldType TERMS_REQUIRED = REQUIRED;
    public static final FormFieldType IDENTIFIER = REQUIRED;
    public static final FormFieldType USERNAME = new PatternValidator("\\S+");
    public static final FormFieldType PASSWORD_FORMAT = new PatternValidator("\\S*");

    public static final FormFieldType EMAIL = new PatternValidator(Patterns.EMAIL_ADDRESS);
    public static final FormFieldType URL = new PatternValidator(Patterns.WEB_URL);
    /** Digits with an optional leading "+", spaces allowed between them: 6 to 15 digits. */
    public static final FormFieldType PHONE_NUMBER = new PatternValidator("\\+?( ?[0-9]){6,15}");
    public static final FormFieldType PHONE = PHONE_NUMBER;
    public static final FormFieldType MSISDN = new PatternValidator("\\+?[0-9]{6,15}");
    /** A number written with "00" or "+" and "/", "-" or spaces between the digit groups. */
    public static final FormFieldType ALTERNATIVE_PHONE_NUMBER = new PatternValidator("(\\+|00)?[0-9]+([ /-]?[0-9]+)*");
    public static final FormFieldType PHONE_NUMBER_CONFIRMATION = HINT;

    /** A VAT number: a country code and 2 to 13 letters or digits; VAT lets an empty value pass. */
    public static final FormFieldType VAT_REQUIRED = new PatternValidator("[A-Za-z]{2}[0-9A-Za-z]{2,13}");
    public static final FormFieldType VAT = new PatternValidator("([A-Za-z]{2}[0-9A-Za-z]{2,13})?");

    /** An amount above zero with at most two decimals, "." or "," as separator. */
    public static final FormFieldType AMOUNT = new PatternValidator("[0-9]+([.,][0-9]{1,2})?") {
        @Override
        public boolean isValid(String value) {
            return super.isValid(value) && Double.parseDouble(value.replace(',', '.')) > 0;
        }
    };

    public static final FormFieldType PIN_FORMAT = new PatternValidator("[0-9]*");
    /** A one-time password: digits only. */
    public static final FormFieldType OTP = new PatternValidator("[0-9]+");
    public static final FormFieldLength PIN_LENGTH = new FormFieldLength(4, 4);
    /** A PIN of one digit repeated (1111) is too weak. */
    public static final FormFieldType PIN_STRENGTH = new FormFieldType(ROLE_CHECK) {
        @Override
        public boolean isValid(String value) {
            return value == null || value.length() < 2 || !value.matches("(.)\\1*");
        }
    };
    /** A PIN of consecutive digits, up (1234) or down (4321), is too easy to guess. */
    public static final FormFieldType PIN_PATTERN = new FormFieldType(ROLE_CHECK) {
        @Override
        public boolean isValid(String value) {
            if (value == null || value.length() < 3) {
                return true;
            }
            int step = value.charAt(1) - value.charAt(0);
            if (step != 1 && step != -1) {
                return true;
            }
            for (int i = 2; i < value.length(); i++) {
                if (value.charAt(i) - value.charAt(i - 1) != step) {
                    return true;
                }
            }
            return false;
        }
    };

    /** Matches anything; PATTERN(regex) gives the rule of a configured pattern. */
    public static final PatternValidator PATTERN = new PatternValidator((Pattern) null);
    public static final RegexValidator DEFAULT_REGEX = new RegexValidator(null);

    public static PatternValidator PATTERN(String regex) {
        return new PatternValidator(regex);
    }

    public static PatternValidator PATTERN(Pattern pattern) {
        return new PatternValidator(pattern);
    }

    /** The names that are never stored as a consent value: a consent without a name. */
    public static final NameFilter filter = new NameFilter();

    public static final class NameFilter {
        public boolean isExcluded(String name) {
            return name == null || name.trim().isEmpty();
        }
    }

    final int role;

    protected FormFieldType() {
        this(ROLE_CHECK);
    }

    FormFieldType(int role) {
        this.role = role;
    }

    // The four entry points call each other until a subclass answers; the base accepts.
    public boolean validate(Object value) {
        return isValid(value);
    }

    public boolean isValid(Object value) {
        return validate(value == null ? null : value.toString());
    }

    public boolean validate(String value) {
        return isValid(value);
    }

    public boolean isValid(String value) {
        return true;
    }
}
