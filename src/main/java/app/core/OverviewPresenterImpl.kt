/*
 * Fills the overview input view when it is created and passes requests to open the overview on to
 * the router.
 */
package app.core

class OverviewPresenterImpl(private val view: OverviewContract.View2, private val router: OverviewContract.Router, 
                            private val interactor: OverviewContract.Interactor, private val resourceProvider: 
                            LanguageService, private val profileService: ProfileService) : 
        AbstractInputPresenter<OverviewContract.View2, OverviewContract.Router, 
                OverviewContract.Interactor>(view, router, interactor), 
        OverviewPresenter {

    override fun onCreate() {
        super.onCreate()

        // The placeholder is the SERVICE_FORMAT string filled with the view's label. It is passed
        // along with the label itself and the label as resolved by the profile service.
        mView.setFormattedPlaceholder(resourceProvider.getString(StringIds.SERVICE_FORMAT, mView.label),
                mView.label,
                profileService.resolveLabel(mView.label))

        mView.hint = resourceProvider.getString(StringIds.SERVICE_HINT)
    }

    override fun openOverview() {
        router.openOverview()
    }
}
