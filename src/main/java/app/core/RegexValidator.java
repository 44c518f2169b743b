package app.core;

import java.util.regex.Pattern;

/** A PatternValidator made from a compiled pattern. */
public class RegexValidator extends PatternValidator {

    public RegexValidator(Pattern pattern) {
        super(pattern);
    }
}
