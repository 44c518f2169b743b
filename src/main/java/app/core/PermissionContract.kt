package app.core

/**
 * Holder type. PermissionView adds nothing beyond ManualPermissionsView; View and Presenter are the
 * router permission screen's.
 */
class PermissionContract {
    interface PermissionView : ManualPermissionsContract.ManualPermissionsView

    interface View : MvpView<Presenter> {
        fun getRootViewGroup(): android.view.ViewGroup?
    }

    interface Presenter : MvpPresenter {
        fun onNextClicked()
    }
}
