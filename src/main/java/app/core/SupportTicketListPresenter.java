package app.core;

import com.meldalio.oneapp.helpandsupport.api.entities.NewSupportTicket;
import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The ticket list: loads the first page (or shows the one its caller handed over), the next page
 * when the list is scrolled to its end while the backend has more, the first page again on a
 * refresh, and again after a new ticket was sent through the support form.
 */
public class SupportTicketListPresenter extends BasePresenter<SupportTicketListContract.TicketListView, SupportTicketListContract.TicketListRouter, Object>
        implements SupportTicketListContract.TicketListPresenter {

    private final SupportFormRepository repository;
    private final CoreEventBus eventBus;

    private int page;
    private boolean hasMore;
    private boolean loading;

    public SupportTicketListPresenter(SupportTicketListContract.TicketListView view, SupportTicketListContract.TicketListRouter router,
                                      SupportFormRepository repository, CoreEventBus eventBus) {
        super(view, router, null);
        this.repository = repository;
        this.eventBus = eventBus;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        onViewReady();
    }

    @Override
    public void onViewReady() {
        // A ticket sent through the form: the form's sheet closes and the list loads anew.
        mCompositeDisposable.add(eventBus.observe(NewSupportTicket.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ticket -> mView.showRefreshing(), Logger::error));
        // The first row: the card that opens the support form.
        ListItem<Object> reportIssue = new ListItem<>(null, true);
        reportIssue.setViewType(R.layout.layout_report_issue_card);
        mView.handleResult(reportIssue);
        SupportTicketResponse given = mView.getCurrentResponse();
        if (given != null) {
            onTicketsLoaded(given);
        } else {
            load(1);
        }
    }

    private void load(int pageToLoad) {
        mCompositeDisposable.add(repository.getTickets(pageToLoad).toObservable()
                .compose(getTicketsStream())
                .subscribe(response -> {
                    if (pageToLoad == 1) {
                        onTicketsLoaded(response);
                    } else {
                        onTicketResponse(response);
                    }
                }, error -> {
                    Logger.error(error);
                    if (pageToLoad == 1) {
                        onTicketsLoaded(new SupportTicketResponse(null, null, 1, false));
                    } else {
                        mView.loadTickets();
                    }
                }));
    }

    @Override
    public DataStream<SupportTicketResponse> getTicketsStream() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> loading = true)
                .doFinally(() -> loading = false);
    }

    @Override
    public void onTicketsLoaded(SupportTicketResponse response) {
        page = response.getPage() > 0 ? response.getPage() : 1;
        hasMore = response.hasMore();
        // A first page: the list is built anew under its first row.
        mView.displayTickets(response, true, false, false);
    }

    @Override
    public void onTicketResponse(SupportTicketResponse response) {
        page = response.getPage();
        hasMore = response.hasMore();
        mView.loadTickets();
        mView.setResponse(response);
    }

    /** True while a page loads or when the list holds every ticket: the list then asks for no more. */
    @Override
    public boolean hasTickets() {
        return loading || !hasMore;
    }

    @Override
    public void onRefresh() {
        if (hasTickets()) {
            return;
        }
        loading = true;
        mView.handleResult(new LoaderListItem());
        load(page + 1);
    }

    @Override
    public void onRefreshDone() {
        load(1);
    }

    @Override
    public void reloadTickets() {
        load(1);
    }

    @Override
    public String getSearchQuery() {
        return null;
    }

    @Override
    public void onTicketClicked(SupportTicketResponse.Ticket ticket) {
        mRouter.onTicketOpened(ticket);
    }

    @Override
    public void onCreateTicketClicked() {
        mView.openSupportForm(new SupportFormFragment());
    }
}
