package app.core;

/**
 * The keys of the privileges a profile holds on a service (ServicePrivilege), as analytics names them.
 */
public enum UserRole {
    superAdmin, admin, powerUser, user, readOnly, owner
}
