package app.core

/** Injects the home router's cloud jobs. */
interface HomeGatewayComponent {
    fun inject(useCase: DeleteTimeRuleUseCase)
}
