package app.core

/**
 * Offers three page states: content, empty and failure. It also inherits RatingCardAdapter's
 * members.
 */
interface PageView : RatingCardAdapter {
    //region FUNCTIONS
    fun showContent()

    fun showEmpty()

    fun showFailure()
    //endregion
}
