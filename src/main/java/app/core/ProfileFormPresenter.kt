/*
 * Presents one profile form field: onCreate fills the footer or error, hint, placeholder, subtitle
 * and title from LanguageService, next opens the edit screen, and back opens the title as a URL.
 */
package app.core

class ProfileFormPresenter(
        view: ProfileFormContract.ProfileFormView,
        router: ProfileFormContract.ProfileFormRouter,
        private val stringResolver: LanguageService)
    : AbstractInputPresenter<ProfileFormContract.ProfileFormView, ProfileFormContract.ProfileFormRouter, BaseInteractor<*>>(view, router)
        , ContinueActionCallback {


    override fun onCreate() {
        super.onCreate()
        // Editable fields get a footer; read-only fields get an error text formatted with the
        // field's current value.
        if (mView.isEditable()) {
            mView.setFooter(stringResolver.getString(StyleIds.FOOTER))
        } else {
            mView.setError(stringResolver.getString(StyleIds.ERROR_MESSAGE, mView.getValue()))
        }
        mView.setHint(stringResolver.getString(StyleIds.HINT))
        // Reads the hint back from the view after setting it and uses it as the placeholder only
        // when it is non-empty.
        mView.getHint()?.let {
            if (it.isNotEmpty()) {
                mView.setPlaceholder(it)
            }
        }

        mView.getTitle()?.let { title ->
            if (title.isNotEmpty() && LinkType.UNKNOWN != LinkResolver.resolve(title)) {
                mView.setSubtitle(stringResolver.getString(StyleIds.SUBTITLE))
            }
        }

        mView.getLabel()?.let { label ->
            if (label.isNotEmpty()) {
                mView.setTitle(stringResolver.getString(StyleIds.TITLE_WITH_LABEL, mView.getLabel()))
            }
        }

    }

    override fun onNextClicked() {
        mRouter.openEditScreen()
    }

    override fun onBackClicked() {
        // With a null title, back does nothing.
        val url = mView.getTitle()
        url?.let { mRouter.openUrl(it) }
    }
}
