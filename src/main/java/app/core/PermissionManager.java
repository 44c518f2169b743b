package app.core;

/**
 * The runtime permissions of the sign-in screens; the login screen holds it and asks for none.
 */
public class PermissionManager {
}
