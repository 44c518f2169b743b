/*
 * View type for PIN entry that adds nothing to the base form view.
 */
package app.core;

public interface PinEntryView extends PinFormContract.BaseFormView {

}
