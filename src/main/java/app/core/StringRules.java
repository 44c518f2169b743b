/*
 * Entry point for building a form field's validation rules; both satisfy overloads only delegate
 * to FormFieldBuilder.of, with or without a message.
 */
package app.core;

/** Starts a field's rules: StringRules.satisfy(rule, message).and(rule, message)… */
public final class StringRules {

    private StringRules() {
    }

    public static FormFieldBuilder satisfy(FormFieldType rule, CharSequence message) {
        return FormFieldBuilder.of(rule, message);
    }

    public static FormFieldBuilder satisfy(FormFieldType rule) {
        return FormFieldBuilder.of(rule);
    }
}
