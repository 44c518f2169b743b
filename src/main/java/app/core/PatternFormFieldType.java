package app.core;

/** A PatternValidator made from a configured regular expression. */
public class PatternFormFieldType extends PatternValidator {

    public PatternFormFieldType(String regex) {
        super(regex);
    }
}
