/*
 * Declares the pre-chat survey view, whose presenter is a PagerViewPresenter.
 */
package app.core

class PreChatSurveyContract {

    interface PreChatSurveyView : MvpView<PagerViewPresenter>

    companion object
}
