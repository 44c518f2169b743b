/*
 * The home overview tab builds a vertical column of dashboard cards from the factories it is
 * given. newInstance copies those factories, onCreateView finds the card container and fills it,
 * and refreshContent rebuilds every card from scratch on each call. The tab also tells the home
 * screen which tab and which menu item it is.
 */
package com.meldalio.oneapp.home.components.overview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseHomeFragment;
import app.core.BasePresenter;
import app.core.DashboardCardBase;
import app.core.DashboardCardFactory;
import app.core.HomeTag;
import app.core.LanguageService;
import app.core.R;
import app.core.SalutationFragment;

/**
 * The overview tab of the home screen: the dashboard, a column of the cards that the areas hand to
 * the home screen (each card fills and binds its own content).
 */
public class OverviewFragment extends BaseHomeFragment<BasePresenter<OverviewFragment, Object, Object>> implements SalutationFragment, HomeTag {

    private final List<DashboardCardFactory> cardFactories = new ArrayList<>();
    private LinearLayout cards;

    public static OverviewFragment newInstance(List<DashboardCardFactory> cardFactories) {
        OverviewFragment fragment = new OverviewFragment();
        // The factories are copied into the fragment's own list, so later changes to the caller's
        // list do not reach the dashboard.
        fragment.cardFactories.addAll(cardFactories);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        setPresenter(new BasePresenter<>(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.overview_fragment, container, false);
        cards = view.findViewById(R.id.overview_cards);
        // Points the inherited nestedScrollView field at this layout's scroll view.
        nestedScrollView = view.findViewById(R.id.overview_scroll);
        // The cards are filled as soon as the container exists, before the view is returned.
        refreshContent();
        return view;
    }

    @Override
    public void refreshContent() {
        // refreshContent can be called before the view exists, when cards is still null, and then
        // it does nothing.
        if (cards == null) {
            return;
        }
        // Old cards are removed first so each refresh rebuilds the column. For example, three
        // factories give three cards after any number of refreshes, not six.
        cards.removeAllViews();
        for (DashboardCardFactory factory : cardFactories) {
            DashboardCardBase card = factory.create(getViewContext());
            // A factory may return null to leave its card out; the column then holds fewer cards
            // than there are factories, and getCardCount reflects that.
            if (card != null) {
                cards.addView(card);
            }
        }
    }

    /** The cards the dashboard shows now. */
    public int getCardCount() {
        // This counts the container's children, which is 0 before the view exists.
        return cards == null ? 0 : cards.getChildCount();
    }

    @Override
    public HomeTab getSelectedTab() {
        return HomeTab.OVERVIEW;
    }

    @Override
    public AppMenuItem.MenuItem getMenuItem() {
        return AppMenuItem.MenuItem.OVERVIEW;
    }

    @Override
    public CharSequence getTitle(LanguageService languageService) {
        return languageService.getString(R.string.home_tab_overview);
    }
}
