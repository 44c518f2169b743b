/*
 * Builds the slide menu's entries on each start, keeps the highlighted entry in step with the menu
 * item stream, and turns a click into either a menu item change or an activity start. onStart
 * subscribes to the emitter and onStop disposes that subscription, so the highlight only follows
 * the stream while the menu is started. The settings interactor held as mInteractor answers every
 * visibility question and builds every intent the menu opens.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.menuinterface.data.IMenuDataManager;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The slide menu: shows its entries each time it starts, selects the entry of the home screen's
 * current place, and opens an entry's screen: the home screen's places through the menu event
 * emitter, the others (the router dashboard among them) by their intents, an additional entry by its link.
 */
public class SlideMenuPresenter extends BasePresenter<SlideMenuContract.View, Object, MenuSettingsInteractor>
        implements SlideMenuContract.Presenter {

    /**
     * Gives the entry list. Visibility flags and intents come from the settings interactor
     * instead.
     */
    private final MenuItemsInteractor itemsInteractor;
    private final IMenuEventEmitter menuEventEmitter;
    /**
     * The highlight subscription of the current start. It is null once onStop has disposed it, so
     * onStart always creates a new one.
     */
    private Disposable selection;

    public SlideMenuPresenter(SlideMenuContract.View view, MenuItemsInteractor itemsInteractor, MenuSettingsInteractor settingsInteractor,
                              HomeBuilder homeBuilder, IMenuEventEmitter menuEventEmitter, IMenuDataManager menuDataManager,
                              PreferencesStore preferencesStore, SessionManager sessionManager) {
        // No router is passed, so this presenter must not use mRouter. Every screen it opens is
        // started directly from the view's context.
        super(view, null, settingsInteractor);
        this.itemsInteractor = itemsInteractor;
        this.menuEventEmitter = menuEventEmitter;
    }

    /**
     * Instance state that onStop does not reset, so a restart of the same presenter adds no second
     * profile view.
     */
    private boolean profileShown;

    @Override
    public void onStart() {
        super.onStart();
        // The profile status widget heads the menu, added once.
        if (!profileShown) {
            profileShown = true;
            mView.addProfileView(new com.meldalio.oneapp.service.components.profilestatus.ProfileStatusView(mView.getViewContext()));
        }
        // The entries are recomputed on every start, so a change in home gateway visibility shows
        // the next time the menu starts.
        mView.showMenuItems(itemsInteractor.getMenuItems(mInteractor.isHomeGatewayVisible()));
        // Each item from the stream is mapped by screenOf. Only OVERVIEW and BILLS highlight an
        // entry; any other item leaves the highlight as it is. An error is logged and ends this
        // subscription until the next onStart.
        selection = menuEventEmitter.getMenuItemStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    TrackingScreens.LoyaltyScreen screen = screenOf(item.getMenuItem());
                    if (screen != null) {
                        mView.selectMenuItem(screen);
                    }
                }, Logger::error);
    }

    @Override
    public void onStop() {
        if (selection != null) {
            selection.dispose();
            selection = null;
        }
        super.onStop();
    }

    @Override
    public void onMenuItemClick(TrackingScreens item) {
        Context context = mView.getViewContext();
        // OVERVIEW and BILLS start no activity; they only announce the change through the emitter,
        // and the highlight moves only if the stream then delivers it. The other cases start the
        // interactor's intent with the view's context.
        switch (item.type) {
            case OVERVIEW:
                menuEventEmitter.changeMenuItem(new AppMenuItem(AppMenuItem.MenuItem.OVERVIEW));
                break;
            case BILLS:
                menuEventEmitter.changeMenuItem(new AppMenuItem(AppMenuItem.MenuItem.BILLS));
                break;
            case HOME_GATEWAY:
                context.startActivity(mInteractor.getHomeGatewayIntent(context));
                break;
            case SEAMLESS_CONNECTIVITY:
                context.startActivity(mInteractor.getSeamlessConnectivityIntent(context));
                break;
            case LEGAL_INFORMATION:
                context.startActivity(mInteractor.getLegalInformationIntent(context));
                break;
            case ADDITIONAL_MENU_ITEM_1:
            case ADDITIONAL_MENU_ITEM_2:
                // An additional entry without an item or a url does nothing on click.
                if (item.additionalItem != null && item.additionalItem.getUrl() != null) {
                    Intent link = DeepLinkIntentBuilder.fromUrl(item.additionalItem.getUrl());
                    // Marks the link intent as a deep link for the screen it opens.
                    link.putExtra("is_deep_link_flag", true);
                    context.startActivity(link);
                }
                break;
            default:
                // Any other type opens nothing and is only logged.
                Logger.warn("The slide menu has no screen for " + item.type);
        }
    }

    @Override
    public void setBillsVisibilityListener(SlideMenuContract.VisibilityListener listener) {
        // The listener gets the current value once, right away; later changes are not pushed to
        // it.
        listener.onVisibilityChanged(mInteractor.isBillsVisible());
    }

    @Override
    public void setSeamlessConnectivityVisibilityListener(SlideMenuContract.VisibilityListener listener) {
        listener.onVisibilityChanged(mInteractor.isSeamlessConnectivityVisible());
    }

    /**
     * Only the two home screen places have a menu screen; null means there is no entry to
     * highlight.
     */
    private static TrackingScreens.LoyaltyScreen screenOf(AppMenuItem.MenuItem item) {
        switch (item) {
            case OVERVIEW:
                return TrackingScreens.LoyaltyScreen.OVERVIEW;
            case BILLS:
                return TrackingScreens.LoyaltyScreen.BILLS;
            default:
                return null;
        }
    }
}
