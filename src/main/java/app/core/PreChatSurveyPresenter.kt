/*
 * Presenter for the pre-chat survey view that serves as a PagerViewPresenter and adds no members.
 */
package app.core

class PreChatSurveyPresenter(view: PreChatSurveyContract.PreChatSurveyView) : BasePresenter<PreChatSurveyContract.PreChatSurveyView, MvpRouter, BaseInteractor<*>>(view), PagerViewPresenter
