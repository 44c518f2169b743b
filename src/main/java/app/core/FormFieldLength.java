package app.core;

/** A form rule on the value's length, both bounds included (no value counts as length 0). */
public class FormFieldLength extends FormFieldType {

    private final int min;
    private final int max;

    public FormFieldLength(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean isValid(String value) {
        int length = value == null ? 0 : value.length();
        return length >= min && length <= max;
    }
}
