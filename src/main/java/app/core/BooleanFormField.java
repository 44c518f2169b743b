/*
 * A list item holding a Boolean checked state, labelled with the required-field string.
 */
package app.core;

public final class BooleanFormField extends ListItem<Boolean> {
    public BooleanFormField(boolean checked) {
        super(checked,true);
        setLabelRes(Strings.Ids.requiredField);
    }
}
