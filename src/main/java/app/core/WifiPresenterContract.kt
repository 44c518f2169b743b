package app.core

/** The Wi-Fi permission page's presenter. */
interface WifiPresenterContract : ManualPermissionsContract.ManualPermissionsPresenter
