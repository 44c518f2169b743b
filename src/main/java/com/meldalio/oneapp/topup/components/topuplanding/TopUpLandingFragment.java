/*
 * Builds the home screen's top-up tab as one recycler list of four card sections and serves as
 * host and selection bar for the history card. onViewCreated wires the bar's delete and cancel
 * buttons and has the factory create the cards. It joins them in a ParentAdapter whose range
 * changes all trigger a full rebind. It then binds the history and recurring cards to a lifecycle
 * subject that emits CREATE there and DESTROY in onDestroyView. The history card drives the bar
 * through showMenu, setDeleteEnabled and the selection methods and gets deletes and cancels back
 * through its listeners.
 */
package com.meldalio.oneapp.topup.components.topuplanding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.core.widgets.adapters.cardlist.BaseCardListAdapter;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;
import com.meldalio.oneapp.topup.components.topuplanding.cards.historycard.HistoryCardAdapter;
import com.meldalio.oneapp.topup.components.topuplanding.cards.recurringcard.RecurringCardAdapter;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseHomeFragment;
import app.core.BasePresenter;
import app.core.CardAdapters;
import app.core.LanguageService;
import app.core.LifecycleEvent;
import app.core.ParentAdapter;
import app.core.R;
import app.core.RatingCardAdapter;
import app.core.RecipientsSource;
import app.core.SelectionIndicator;
import app.core.TopUpLandingAdapterFactory;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The home screen's top-up tab: the landing's cards (top up a number, the frequent recipients, the
 * recurring top-ups and the history), made by the landing's card factory. The history's entries
 * are picked by a long press and deleted from the selection bar.
 */
public class TopUpLandingFragment extends BaseHomeFragment<BasePresenter<TopUpLandingFragment, Object, Object>>
        implements RecipientsSource, SelectionIndicator {

    /**
     * A BehaviorSubject replays its latest event, so a card bound after CREATE was emitted still
     * receives it.
     */
    private final BehaviorSubject<LifecycleEvent> lifecycle = BehaviorSubject.create();
    private View selectionBar;
    private View deleteButton;
    /**
     * Both listeners stay null until the history card registers them, and button clicks before
     * that do nothing.
     */
    private MenuListener menuListener;
    private ActionListener actionListener;
    private HistoryCardAdapter historyCard;

    @Override
    protected void initPresenter() {
        setPresenter(new BasePresenter<>(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.topup_landing, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        selectionBar = view.findViewById(R.id.topup_history_selection_bar);
        deleteButton = view.findViewById(R.id.topup_history_selection_delete);
        deleteButton.setOnClickListener(v -> {
            if (menuListener != null) {
                menuListener.onMenuAction();
            }
        });
        view.findViewById(R.id.topup_history_selection_cancel).setOnClickListener(v -> cancel());

        TopUpLandingAdapterFactory factory = new TopUpLandingAdapterFactory(getViewContext());
        // The fragment is passed twice, as the card's recipients source and as its selection
        // indicator; the cast requires the factory to return a HistoryCardAdapter.
        historyCard = (HistoryCardAdapter) factory.createHistoryCard(this, this, true);
        RecurringCardAdapter recurringCard = (RecurringCardAdapter) factory.createRecurringCard();
        // The order added is the order on screen: enter a number, frequent recipients, recurring
        // top-ups, history.
        CardAdapters cards = new CardAdapters()
                .add(factory.createEnterPhoneNumberCard(false))
                .add(factory.createFrequentRecipientsCard(this))
                .add(recurringCard)
                .add(historyCard);
        List<BaseCardListAdapter> sections = new ArrayList<>();
        // The cast requires every card from the factory to be a BaseCardListAdapter, or it throws
        // here.
        for (RatingCardAdapter card : cards.getCards()) {
            sections.add((BaseCardListAdapter) card);
        }
        RecyclerView list = view.findViewById(R.id.topup_landing_cards);
        list.setLayoutManager(new LinearLayoutManager(getViewContext()));
        ParentAdapter adapter = new ParentAdapter(sections);
        // The cards announce their changes by ranges for a list that diffs them; here each change
        // rebinds the list as a whole.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // notifyDataSetChanged reports a change without a range, which goes to onChanged
                // rather than these callbacks, so the rebind does not call itself again.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                adapter.notifyDataSetChanged();
            }
        });
        list.setAdapter(adapter);
        // CREATE is emitted before the cards bind, and the subject replays it to each card as it
        // binds.
        lifecycle.onNext(LifecycleEvent.CREATE);
        historyCard.bindToLifecycle(lifecycle);
        recurringCard.bindToLifecycle(lifecycle);
    }

    @Override
    public void onDestroyView() {
        // DESTROY goes out while the fragment's views still exist, before the base class tears the
        // view down.
        lifecycle.onNext(LifecycleEvent.DESTROY);
        super.onDestroyView();
    }

    @Override
    public HomeTab getSelectedTab() {
        return HomeTab.TOPUP;
    }

    @Override
    public AppMenuItem.MenuItem getMenuItem() {
        return AppMenuItem.MenuItem.TOPUP;
    }

    @Override
    public CharSequence getTitle(LanguageService languageService) {
        return languageService.getString(R.string.topup__landing__title);
    }

    @Override
    public void refreshContent() {
        // Null until onViewCreated has run, so an early refresh is skipped.
        if (historyCard != null) {
            HistoryCardAdapter.reloadHistory(historyCard);
        }
    }

    // the history card's host

    @Override
    public void showMenu(int menuResId) {
        // Needs the view to exist and menuResId to name a view in this layout.
        getView().findViewById(menuResId).setVisibility(View.VISIBLE);
    }

    @Override
    public void setMenuListener(MenuListener listener) {
        this.menuListener = listener;
    }

    @Override
    public void setDeleteEnabled(boolean enabled) {
        deleteButton.setEnabled(enabled);
    }

    // the selection bar, the history's selection indicator

    @Override
    public void setActive(boolean active) {
        selectionBar.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void cancel() {
        // The history card is told first so it can drop its selection, then the bar is hidden;
        // dismiss only hides it.
        if (actionListener != null) {
            actionListener.onSelectionCancelled();
        }
        hide();
    }

    @Override
    public void dismiss() {
        hide();
    }

    @Override
    public void show() {
        selectionBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        selectionBar.setVisibility(View.GONE);
    }

    @Override
    public void reset() {
        hide();
    }

    @Override
    public void runWhenReady(Runnable action) {
        // No waiting is needed here, so the action runs at once on the calling thread.
        action.run();
    }

    @Override
    public void setVisible(boolean statusVisible) {
        // Same effect as setActive: the flag picks visible or gone.
        selectionBar.setVisibility(statusVisible ? View.VISIBLE : View.GONE);
    }
}
