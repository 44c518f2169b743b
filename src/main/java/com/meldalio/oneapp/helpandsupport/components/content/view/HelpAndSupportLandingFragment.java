/*
 * Loads the ticket summary on the io scheduler and shows the open-ticket count on the main thread.
 * It keeps the response so the ticket list screen can start with it when its row is tapped.
 * refreshContent disposes any earlier load before starting a new one, and onDestroyView disposes
 * the current load. A late response is therefore dropped rather than written to a view that is
 * gone. The live chat tile is added only when a tracker is injected and reports itself enabled.
 */
package com.meldalio.oneapp.helpandsupport.components.content.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;
import com.meldalio.oneapp.livechat.components.livechatwidget.LiveChatWidget;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;

import app.core.BaseHomeFragment;
import app.core.BasePresenter;
import app.core.ChatSessionTracker;
import app.core.HelpAndSupportComponent;
import app.core.LanguageService;
import app.core.Logger;
import app.core.R;
import app.core.ServiceLocator;
import app.core.TicketDetailFragmentFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * The home screen's help tab: the user's tickets (the open ones counted, from the ticket API),
 * which open the ticket list, and the entry that opens the support form.
 */
public class HelpAndSupportLandingFragment extends BaseHomeFragment<BasePresenter<HelpAndSupportLandingFragment, Object, Object>> {

    @Inject
    public TicketDetailFragmentFactory mBuilder;

    /** Whether the CMS configures a live chat, whose tile the landing then shows. */
    @Inject
    public ChatSessionTracker mLiveChatService;

    /** The first page of tickets, handed to the ticket list; null until loaded. */
    SupportTicketResponse tickets;

    private TextView ticketsSummary;
    private Disposable loading;

    @Override
    protected void initPresenter() {
        ((HelpAndSupportComponent) ServiceLocator.getComponent()).inject(this);
        // A plain BasePresenter over this fragment; the ticket loading is done by the fragment
        // itself through mBuilder.
        setPresenter(new BasePresenter<>(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.help_and_support_landing, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ticketsSummary = view.findViewById(R.id.help_landing_tickets_summary);
        // tickets is read at tap time. It is still null if the row is tapped before the first load
        // returns or after a failed load, and it is passed on as it is.
        view.findViewById(R.id.help_landing_tickets).setOnClickListener(
                v -> startActivity(mBuilder.provideTicketListScreen(getViewContext(), tickets)));
        // Opens the form on the hosting activity, so the host must be a BaseActivity or the cast
        // throws ClassCastException.
        view.findViewById(R.id.help_landing_report_issue).setOnClickListener(
                v -> ((BaseActivity<?>) requireActivity()).openFullBottomSheetFragment(new SupportFormFragment()));
        // The null check lets the tile be skipped when no tracker was injected.
        if (mLiveChatService != null && mLiveChatService.isEnabled()) {
            ((ViewGroup) view.findViewById(R.id.help_landing_live_chat)).addView(new LiveChatWidget(getViewContext()));
        }
        // Starts the first load only after ticketsSummary is assigned, because the success
        // callback writes to it.
        refreshContent();
    }

    @Override
    public void onDestroyView() {
        // Disposing stops delivery of a pending response, whose callback would otherwise write to
        // ticketsSummary after the view is destroyed.
        if (loading != null) {
            loading.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public HomeTab getSelectedTab() {
        return HomeTab.HELP;
    }

    @Override
    public AppMenuItem.MenuItem getMenuItem() {
        return AppMenuItem.MenuItem.HELP;
    }

    @Override
    public CharSequence getTitle(LanguageService languageService) {
        return languageService.getString(R.string.help_support_title);
    }

    @Override
    public void refreshContent() {
        // Cancels an earlier load still in flight, so only the response of the last started load
        // is shown.
        if (loading != null) {
            loading.dispose();
        }
        // The request runs on an io thread and results arrive on the main thread. Errors only go
        // to Logger.error, leaving the summary text and tickets as they were.
        loading = mBuilder.loadTickets()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Stored before the text update so a tap right after sees the same data the
                    // summary shows.
                    tickets = response;
                    // A null open-ticket list counts as zero. For example, three open tickets put
                    // 3 into help_landing_open_tickets, and a null or empty list puts 0.
                    int open = response.getOpenTickets() == null ? 0 : response.getOpenTickets().size();
                    ticketsSummary.setText(getString(R.string.help_landing_open_tickets, open));
                }, Logger::error);
    }
}
