package app.core;

import com.meldalio.oneapp.menu.components.slidemenu.SlideMenuFragment;
import com.meldalio.oneapp.menu.components.slidemenu.SlideMenuItemView;

/** The component's part that injects the slide menu. */
public interface MenuComponent {

    void injectFragment(SlideMenuFragment fragment);

    void injectItemView(SlideMenuItemView view);
}
