/*
 * MVP view contract that receives the list of scrollable tabs to display.
 */
package app.core;

import java.util.List;

public interface HomeContentView<P extends MvpPresenter> extends MvpView<P> {

    public void setTabs(List<ScrollableTab> homeTabs);

}
