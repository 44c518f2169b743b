package app.core

class PreChatSurveyContract {

    interface PreChatSurveyView : MvpView<PreChatSurveyPresenterContract>

    companion object
}
