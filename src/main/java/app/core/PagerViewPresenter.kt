package app.core

/**
 * The presenter of the chat image pager (PagerViewFragment, a PreChatSurveyView): the
 * PreChatSurveyPresenter that ChatNavigator2.bindHelpPresenter hands it.
 */
interface PagerViewPresenter : MvpPresenter
