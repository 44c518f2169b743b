package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules of one form field, each with the message shown when the value breaks it, checked in
 * the order they were added. A field built with or(...) is also valid when the other rules pass.
 * TEXT/DEFAULT and HINT give the field's label and hint; OPTIONAL lets an empty value pass.
 */
public class FormFieldBuilder {

    private final List<FormFieldType> rules = new ArrayList<>();
    private final List<CharSequence> messages = new ArrayList<>();
    private FormFieldBuilder alternative;
    private boolean optional;
    private CharSequence label;
    private CharSequence hint;
    private Object resultView;

    public static FormFieldBuilder of(FormFieldType rule) {
        return new FormFieldBuilder().addRule(rule, null);
    }

    public static FormFieldBuilder of(FormFieldType rule, CharSequence message) {
        return new FormFieldBuilder().addRule(rule, message);
    }

    public static FormFieldBuilder create(FormFieldType rule) {
        return of(rule);
    }

    public static FormFieldBuilder create(FormFieldType rule, CharSequence message) {
        return of(rule, message);
    }

    public static FormFieldBuilder validator(FormFieldType rule, CharSequence message) {
        return of(rule, message);
    }

    public static FormFieldBuilder from(FormFieldType rule) {
        return of(rule);
    }

    public static FormFieldBuilder withError(FormFieldType rule, CharSequence message) {
        return of(rule, message);
    }

    public FormFieldBuilder addRule(FormFieldType rule, CharSequence message) {
        switch (rule.role) {
            case FormFieldType.ROLE_LABEL:
                label = message;
                break;
            case FormFieldType.ROLE_HINT:
                hint = message;
                break;
            case FormFieldType.ROLE_OPTIONAL:
                optional = true;
                break;
            default:
                rules.add(rule);
                messages.add(message);
        }
        return this;
    }

    public FormFieldBuilder addRule(FormFieldBuilder other) {
        return combine(other);
    }

    public FormFieldBuilder and(FormFieldType rule, CharSequence message) {
        return addRule(rule, message);
    }

    public FormFieldBuilder and(FormFieldBuilder other) {
        return combine(other);
    }

    public FormFieldBuilder withField(FormFieldType rule, CharSequence message) {
        return addRule(rule, message);
    }

    public FormFieldBuilder add(FormFieldType rule, CharSequence message) {
        return addRule(rule, message);
    }

    public FormFieldBuilder withValidation(FormFieldType rule, CharSequence message) {
        return addRule(rule, message);
    }

    public FormFieldBuilder setValidator(FormFieldType rule, CharSequence message) {
        return addRule(rule, message);
    }

    public FormFieldBuilder setRule(FormFieldType rule) {
        return addRule(rule, null);
    }

    /** Adds the other builder's rules (and its label, hint and alternative where this has none). */
    public FormFieldBuilder combine(FormFieldBuilder other) {
        if (other == null || other == this) {
            return this;
        }
        rules.addAll(other.rules);
        messages.addAll(other.messages);
        optional |= other.optional;
        label = label != null ? label : other.label;
        hint = hint != null ? hint : other.hint;
        if (alternative == null) {
            alternative = other.alternative;
        }
        return this;
    }

    /** The value is also valid when it passes the other builder's rules. */
    public FormFieldBuilder or(FormFieldBuilder other) {
        if (alternative == null) {
            alternative = other;
        } else {
            alternative.or(other);
        }
        return this;
    }

    public FormFieldBuilder setResultView(Object view) {
        resultView = view;
        return this;
    }

    public Object getResultView() {
        return resultView;
    }

    public CharSequence getLabel() {
        return label;
    }

    public CharSequence getHint() {
        return hint;
    }

    public boolean isValid(Object value) {
        return failedRule(value) < 0;
    }

    /** The message of the first rule the value breaks ("" when it has none), or null if valid. */
    public CharSequence getError(Object value) {
        int failed = failedRule(value);
        if (failed < 0) {
            return null;
        }
        CharSequence message = messages.get(failed);
        return message != null ? message : "";
    }

    private int failedRule(Object value) {
        if (optional && (value == null || value.toString().isEmpty())) {
            return -1;
        }
        for (int i = 0; i < rules.size(); i++) {
            if (!rules.get(i).validate(value)) {
                return alternative != null && alternative.isValid(value) ? -1 : i;
            }
        }
        return -1;
    }
}
