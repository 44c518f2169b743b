/*
 * Rx consumer bound to one stream interactor and one profile id. Each item it receives is cast to
 * StreamDataWithMeta and passed, with that id, to StreamDataInteractor.processStreamData.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta;

final class ProfileStreamHandler implements Consumer {
    private final StreamDataInteractor owner;
    private final String profileId;

    public ProfileStreamHandler(StreamDataInteractor instance, String str) {
        this.owner = instance;
        this.profileId = str;
    }

    @Override
    public final void accept(Object obj) {
        StreamDataInteractor.processStreamData(this.owner, this.profileId, (StreamDataWithMeta) obj);
    }
}
