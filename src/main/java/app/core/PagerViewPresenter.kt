package app.core

/**
 * The presenter of the chat image pager (PagerViewFragment, a PreChatSurveyView): the
 * PreChatSurveyPresenter that LiveChatBuilder.bindHelpPresenter hands it.
 */
interface PagerViewPresenter : MvpPresenter
