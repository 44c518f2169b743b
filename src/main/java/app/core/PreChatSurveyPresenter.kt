package app.core

class PreChatSurveyPresenter(view: PreChatSurveyContract.PreChatSurveyView) : BasePresenter2<PreChatSurveyContract.PreChatSurveyView, MvpRouter, BaseInteractor<*>>(view), PreChatSurveyPresenterContract
