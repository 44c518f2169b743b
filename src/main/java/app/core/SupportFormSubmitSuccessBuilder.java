package app.core;

/**
 * What the support form's success screen is built from: the texts' source and its router.
 */
public final class SupportFormSubmitSuccessBuilder {

    public final LanguageService dataSource;

    public final SupportFormSubmitSuccessContract.Router router;

    public SupportFormSubmitSuccessBuilder(LanguageService dataSource, SupportFormSubmitSuccessContract.Router router) {
        this.dataSource = dataSource;
        this.router = router;
    }
}
