package app.core;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The ticket-close success screen: it asks the backend for the user's tickets anew (so the help
 * tab and the ticket list show the ticket closed) and, once they came back, tells the user that
 * the ticket is closed; a failed load is told instead.
 */
public final class TicketClosePresenter
        extends BasePresenter<SupportFormSubmitSuccessContract.View, Object, Object>
        implements SeamlessConnectivityContract.ActivityViewContract {

    private final TicketDetailFragmentFactory builder;
    private final LanguageService languageService;

    public TicketClosePresenter(SupportFormSubmitSuccessContract.View view, TicketDetailFragmentFactory builder,
            LanguageService languageService) {
        super(view, null, null);
        this.builder = builder;
        this.languageService = languageService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.setButtonText(languageService.getText(R.string.support_form_success_button));
        mCompositeDisposable.add(builder.loadTickets().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TicketCloseConsumer(this), error -> {
                    Logger.error(error);
                    mView.setSuccessTitle(languageService.getText(R.string.ticket_close_error));
                }));
    }

    static void reportSuccess(TicketClosePresenter presenter) {
        presenter.mView.setSuccessTitle(presenter.languageService.getText(R.string.ticket_close_success_title));
        presenter.mView.setSubtitle(presenter.languageService.getText(R.string.ticket_close_success_subtitle));
    }
}
