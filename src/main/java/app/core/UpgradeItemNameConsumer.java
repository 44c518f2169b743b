/*
 * Rx consumer that casts each emitted value to String and hands it, with its list item view, to
 * ServicePlansUpgradeListItemView.bindName; a value that is not a String fails the cast.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.service.components.serviceplansupgradewidget.elements.serviceplansupgrade.ServicePlansUpgradeListItemView;

public final class UpgradeItemNameConsumer implements Consumer {

    private final ServicePlansUpgradeListItemView view;

    public UpgradeItemNameConsumer(ServicePlansUpgradeListItemView servicePlansUpgradeListItemView) {
        this.view = servicePlansUpgradeListItemView;
    }

    @Override
    public void accept(Object obj) {
        ServicePlansUpgradeListItemView.bindName(view, (String) obj);
    }
}
