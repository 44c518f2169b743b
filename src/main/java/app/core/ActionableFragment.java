package app.core;

/**
 * A home fragment with a toolbar action (cancel or log out) and an optional notification icon.
 */
public interface ActionableFragment {

    enum ActionType { CANCEL, LOGOUT }

    boolean isIconVisible();

    ActionType getActionType();
}
