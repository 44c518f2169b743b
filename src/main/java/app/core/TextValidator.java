package app.core;

/** A form rule written by its caller: it overrides one of FormFieldType's checks. */
public class TextValidator extends FormFieldType {
}
