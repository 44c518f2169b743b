package app.core

/** The notification access page's presenter. */
interface NotificationPresenterContract : ManualPermissionsContract.ManualPermissionsPresenter
