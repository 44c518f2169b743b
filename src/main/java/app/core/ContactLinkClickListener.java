/*
 * Card action listener that hands the string it receives to the presenter's router to open as a
 * URL. The presenter attaches it to the tile shown when there are no new plans.
 */
package app.core;

import com.meldalio.oneapp.service.elements.StaticContentCard.StaticContentCardListItemView;

final class ContactLinkClickListener implements StaticContentCardListItemView.ActionListener {
    private final TariffChangePresenter presenter;
    public ContactLinkClickListener(TariffChangePresenter tariffChangePresenter) {
        this.presenter = tariffChangePresenter;
    }

    @Override
    public final void onAction(String str) {
        this.presenter.mRouter.openUrl(str);
    }
}
