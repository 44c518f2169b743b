/*
 * Builds the slide-out menu. initPresenter injects the fragment and builds a SlideMenuPresenter
 * from the sources held by MenuBuilder. The presenter then calls back through the View methods.
 * addProfileView places the profile view, showMenuItems rebuilds one SlideMenuItemView per
 * TrackingScreens entry, and selectMenuItem marks the current screen. Each item's clicks pass
 * through a filter that drops delimiters, are logged to analytics and then reach
 * mPresenter.onMenuItemClick. The bills and seamless-connectivity items also register visibility
 * callbacks with the presenter.
 */
package com.meldalio.oneapp.menu.components.slidemenu;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import app.core.AnalyticsParams;
import app.core.AnalyticsUtil;
import com.meldalio.oneapp.core.base.BaseFragment;
import app.core.BuilderHolder;
import app.core.ServiceLocator;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import com.squareup.picasso.Picasso;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.MenuBuilder;
import app.core.MenuComponent;
import app.core.MenuItemsInteractor;
import app.core.MenuSettingsInteractor;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.functions.Predicate;
import app.core.SlideMenuContract;
import app.core.SlideMenuPresenter;
import app.core.TrackingScreens;
import app.core.ErrorContract;

public class SlideMenuFragment extends BaseFragment<SlideMenuContract.Presenter> implements SlideMenuContract.View {

    @BindView(2131298214)
    FrameLayout mProfileContainer;

    @BindView(2131298211)
    LinearLayout mSliderMenuItemContainer;

    @Inject
    public BuilderHolder mServiceBuilder;

    @Inject
    public MenuBuilder mMenuBuilder;

    @Inject
    public AnalyticsUtil mAnalyticsUtil;

    @Inject
    public LanguageService mLanguageService;
    /**
     * Replaced on each showMenuItems call, after the previous one is disposed.
     */
    private CompositeDisposable subscriptions;
    /**
     * Holds the item views in display order; it stays null until showMenuItems runs.
     */
    private List<SlideMenuItemView> menuItems;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // With attachToRoot set to false, the fragment framework adds the view to the container
        // itself.
        return layoutInflater.inflate(2131493222, viewGroup, false);
    }

    @Override
    public void initPresenter() {

        // Obtain the MenuComponent for injecting required services
        MenuComponent mMenuComponent = (MenuComponent) ServiceLocator.getComponent();
        // Injection must come first, because the presenter arguments below are read from the
        // injected mMenuBuilder.
        mMenuComponent.injectFragment(this);

        // One interactor supplies the menu items, another the settings built from MenuBuilder's
        // CMS, feature, status and session sources, and the remaining sources go to the presenter
        // directly.
        setPresenter(new SlideMenuPresenter(this,
                new MenuItemsInteractor(getViewContext(), mMenuBuilder.itemsSource, mMenuBuilder.itemsConfig),
                new MenuSettingsInteractor(mMenuBuilder.sessionSource,
                        mMenuBuilder.settingsSource,
                        mMenuBuilder.helpAndSupportSettingsProvider.getHelpAndSupportSettings(),
                        mMenuBuilder.homeGatewaySettingsProvider.getHomeGatewayCmsSettings(),
                        mMenuBuilder.featureSource,
                        mMenuBuilder.statusSource,
                        mMenuBuilder.contentSource,
                        mMenuBuilder.loyaltySettingsProvider.getLoyaltyCmsSettings(),
                        mMenuBuilder.navigationSource,
                        mMenuBuilder.configSource,
                        mMenuBuilder.connectionSource),
                mMenuBuilder.actionSource,
                mMenuBuilder.navigationSource,
                mMenuBuilder.statusSource,
                mMenuBuilder.preferenceSource,
                mMenuBuilder.sessionSource));
    }

    @Override
    public final void addProfileView(View view) {
        mProfileContainer.addView(view);
        // The container is tagged "Menu" each time a profile view is added.
        mProfileContainer.setTag("Menu");

        // Lifecycle binding
        if (view instanceof ErrorContract) ((ErrorContract) view).bindToLifecycle(getLifecycleObservable());
    }

    @SuppressLint("CheckResult")
    @Override
    public final void showMenuItems(List<TrackingScreens> items) {
        // Disposes the previous batch before the list is rebuilt, so a repeated call starts with a
        // new CompositeDisposable.
        if (subscriptions != null) {
            subscriptions.dispose();
            subscriptions.clear();
        }
        subscriptions = new CompositeDisposable();

        // Removes the old views first, so calling this twice does not duplicate the menu.
        mSliderMenuItemContainer.removeAllViews();

        // A new list means selectMenuItem only sees the views built in this call.
        menuItems = new ArrayList<>();

        for (TrackingScreens item : items) {
            SlideMenuItemView view = new SlideMenuItemView(getActivity());
            view.menuItem = item;
            // Clears the references and children on the new view before inflating; mIcon and mText
            // stay null for delimiters.
            view.mIcon = null;
            view.mText = null;
            view.removeAllViews();
            // A DELIMITER item gets its own layout and is never bound, so its icon, text and
            // container fields stay null. For example, the list [BILLS, DELIMITER] builds two
            // views, and only the BILLS view is bound and labelled.
            if (item.type == TrackingScreens.LoyaltyScreen.DELIMITER) {
                View.inflate(view.getContext(), 2131493660, view);
            } else {
                View.inflate(view.getContext(), 2131493661, view);
                // Binding fills mMenuItemContainer, mIcon and mText for the steps below.
                ButterKnife.bind(view);
                // Built-in types take their icon resource and localized long name from the enum;
                // the two additional types use a title and icon URL from item.additionalItem
                // instead.
                if (item.type != TrackingScreens.LoyaltyScreen.ADDITIONAL_MENU_ITEM_1
                        && item.type != TrackingScreens.LoyaltyScreen.ADDITIONAL_MENU_ITEM_2) {
                    view.mIcon.setImageResource(item.type.getIcon());
                    view.mText.setText(view.mLanguageService.getString(item.type.getLongName(), new Object[0]));
                } else {
                    ImageView icon = view.mIcon;
                    view.getContext();
                    icon.setColorFilter(-11442809);
                    view.mText.setText(item.additionalItem.getTitle());
                    // Picasso loads the remote icon into the image view asynchronously, with no
                    // callback.
                    Picasso.with(view.getContext()).load(item.additionalItem.getIcon()).into(view.mIcon, null);
                }
                // The analytics key also serves as the container's content description.
                view.mMenuItemContainer.setContentDescription(item.type.getAnalyticsKey());
            }

            // Forward clicks of selectable items to analytics and the presenter
            Predicate<TrackingScreens> selectable = SlideMenuItemView::isSelectable;
            // requireNonNull throws if the predicate is null, before the filter is built.
            ObjectHelper.requireNonNull(selectable, "predicate is null");
            // Delimiter clicks are filtered out, so only selectable items are tracked and sent to
            // the presenter.
            new ObservableFilter<>(view.itemClicks, selectable)
                    .doOnNext(clickedItem -> trackMenuItemClick(this, clickedItem))
                    .subscribe(mPresenter::onMenuItemClick, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
                            Functions.emptyConsumer());

            if (item.type.equals(TrackingScreens.LoyaltyScreen.BILLS)) {
                // The presenter shows or hides this exact view through the listener.
                mPresenter.setBillsVisibilityListener(visible -> setBillsItemVisible(view, visible));
            }
            if (item.type.equals(TrackingScreens.LoyaltyScreen.SEAMLESS_CONNECTIVITY)) {
                mPresenter.setSeamlessConnectivityVisibilityListener(
                        visible -> setSeamlessConnectivityItemVisible(view, visible));
            }

            // Views are added in the same order as the items, and menuItems keeps that order.
            mSliderMenuItemContainer.addView(view);
            menuItems.add(view);
        }
    }

    @Override
    public final void selectMenuItem(TrackingScreens.LoyaltyScreen screen) {
        // This needs showMenuItems to have run first, since menuItems starts as null. Each view is
        // selected only if its type equals the given screen; all other views are deselected.
        for (SlideMenuItemView menuView: menuItems) {
            menuView.setSelected(menuView.menuItem.type == screen);
        }
    }

    /**
     * Additional menu items are not tracked. Every other type sends "click_on_item_in_more_menu"
     * with its analytics key as the "label" param.
     */
    public static void trackMenuItemClick(SlideMenuFragment fragment, TrackingScreens item) {
        if (item.type != TrackingScreens.LoyaltyScreen.ADDITIONAL_MENU_ITEM_1
                && item.type != TrackingScreens.LoyaltyScreen.ADDITIONAL_MENU_ITEM_2) {
            AnalyticsUtil analyticsUtil = fragment.mAnalyticsUtil;
            AnalyticsParams params = AnalyticsParams.create();
            String analyticsKey = item.type.getAnalyticsKey();
            params.params.put("label", analyticsKey);
            analyticsUtil.track("click_on_item_in_more_menu", params);
        }
    }

    public static void setBillsItemVisible(SlideMenuItemView view, boolean visible) {
        // A hidden item is GONE and takes no space in the list.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * This works like setBillsItemVisible: false makes the view GONE, so it takes no space in the
     * list.
     */
    public static void setSeamlessConnectivityItemVisible(SlideMenuItemView view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
