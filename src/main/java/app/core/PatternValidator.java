package app.core;

import java.util.regex.Pattern;

/** A form rule that the whole value must match; without a pattern any value passes. */
public class PatternValidator extends FormFieldType {

    private final Pattern pattern;

    public PatternValidator(Pattern pattern) {
        this.pattern = pattern;
    }

    public PatternValidator(String regex) {
        this(regex == null ? null : Pattern.compile(regex));
    }

    @Override
    public boolean isValid(String value) {
        return pattern == null || (value != null && pattern.matcher(value).matches());
    }
}
