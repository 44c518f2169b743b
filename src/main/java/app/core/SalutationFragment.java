package app.core;

/** A home fragment under which the home screen shows its salutation. */
public interface SalutationFragment {
}
