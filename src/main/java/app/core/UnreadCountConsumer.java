package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.coreinterface.data.StreamData;

final class UnreadCountConsumer implements Consumer {
    private final MenuSettingsPresenterImpl presenter;

    public UnreadCountConsumer(MenuSettingsPresenterImpl menuSettingsPresenterImpl) {
        this.presenter = menuSettingsPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        MenuSettingsPresenterImpl.applyUnreadCount(this.presenter, (StreamData) obj);
    }
}
