/*
 * A single row of the slide menu. On creation it injects itself, gets LanguageService and sends
 * each click as its TrackingScreens item through itemClicks. SlideMenuFragment assigns menuItem
 * and binds the child views before the first click.
 */
package com.meldalio.oneapp.menu.components.slidemenu;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.core.ServiceLocator;
import javax.inject.Inject;
import app.core.LanguageService;
import app.core.MenuComponent;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import app.core.TrackingScreens;

public class SlideMenuItemView extends FrameLayout {

    @BindView(2131297655)
    LinearLayout mMenuItemContainer;
    @BindView(2131298212)
    ImageView mIcon;
    @BindView(2131298213)
    TextView mText;

    /**
     * A PublishSubject delivers each click only to subscribers present at that moment; clicks
     * before the fragment subscribes are lost.
     */
    Subject<TrackingScreens> itemClicks = PublishSubject.create();

    /**
     * Assigned by the fragment after construction; a click before that throws.
     */
    TrackingScreens menuItem;

    @Inject
    public LanguageService mLanguageService;

    public SlideMenuItemView(Context context) {
        super(context);

        // Inject the menu component
        MenuComponent menuComponent = (MenuComponent) ServiceLocator.getComponent();
        // Injection happens in the constructor, so mLanguageService is ready before the fragment
        // reads it for the label.
        menuComponent.injectItemView(this);

        // Every click on the row, including on a delimiter, is sent to emitItemClick; filtering
        // happens in the fragment.
        setOnClickListener(v -> emitItemClick(this));
    }

    public static void emitItemClick(SlideMenuItemView view) {
        if (view.menuItem != null) {
            view.itemClicks.onNext(view.menuItem);
        } else {
            // A click on an item that was never set up fails fast instead of sending null.
            throw new IllegalStateException("An unexpected slider menu item view click event before initialized!");
        }
    }

    /**
     * Delimiter is the only type that is not selectable.
     */
    public static boolean isSelectable(TrackingScreens item) {
        return item.type != TrackingScreens.LoyaltyScreen.DELIMITER;
    }
}
