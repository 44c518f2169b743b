package app.core;

import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The menu events of the app: the item last changed to is kept, so a home screen opened after
 * the change opens it.
 */
public final class MenuEventEmitter implements IMenuEventEmitter {

    private final BehaviorSubject<AppMenuItem> items = BehaviorSubject.create();
    private final BehaviorSubject<AppMenuItem> alternativeItems = BehaviorSubject.create();

    @Override
    public void changeMenuItem(AppMenuItem item) {
        items.onNext(item);
    }

    @Override
    public void emitAlternativeMenuItem(AppMenuItem item) {
        alternativeItems.onNext(item);
    }

    @Override
    public Observable<AppMenuItem> getMenuItemStream() {
        return items;
    }

    @Override
    public Observable<AppMenuItem> getAlternativeMenuItemStream() {
        return alternativeItems;
    }
}
