/*
 * Gives the manual-permissions presenter contract another type name and adds no members.
 */
package app.core;

public interface ConnectionListener extends ManualPermissionsContract.ManualPermissionsPresenter {
}
