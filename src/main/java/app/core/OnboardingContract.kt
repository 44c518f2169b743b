/*
 * Pairs an onboarding view that can finish with a presenter exposing onFinish.
 */
package app.core

class OnboardingContract {
    interface OnboardingView : BasePresenterView<OnboardingPresenter> {
        fun finish()
    }

    interface OnboardingPresenter : BaseActionsView {
        fun onFinish()
    }
}
