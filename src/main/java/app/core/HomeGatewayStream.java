/*
 * Passes router events from the code that emits them to any subscribers, through four
 * PublishSubjects held in this one object: setup steps, and the serials of routers that became
 * unauthorized, were renamed or got a new update time. A PublishSubject stores nothing, so a
 * subscriber sees only events emitted after it subscribed, and an event emitted with no subscriber
 * is lost.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.HgwSetupStep;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayStream;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The home router's event stream, one for the app.
 */
public final class HomeGatewayStream implements IHomeGatewayStream {

    private final PublishSubject<HgwSetupStep> setupScreens = PublishSubject.create();
    private final PublishSubject<String> unauthorized = PublishSubject.create();
    private final PublishSubject<String> renamed = PublishSubject.create();
    private final PublishSubject<String> updated = PublishSubject.create();

    @Override
    public void emitSetupGatewayScreen(HgwSetupStep screen) {
        setupScreens.onNext(screen);
    }

    @Override
    public Observable<HgwSetupStep> setupGatewayScreens() {
        // Each getter returns the same subject on every call, so all subscribers share one stream.
        return setupScreens;
    }

    @Override
    public void emitUnauthorized(String cpeSerial) {
        unauthorized.onNext(cpeSerial);
    }

    @Override
    public Observable<String> unauthorizedGateways() {
        return unauthorized;
    }

    @Override
    public void emitGatewayNameChange(String cpeSerial) {
        renamed.onNext(cpeSerial);
    }

    @Override
    public Observable<String> getGatewayNameChangeSubject() {
        return renamed;
    }

    @Override
    public void emitUpdatedTime(String cpeSerial) {
        updated.onNext(cpeSerial);
    }

    @Override
    public Observable<String> getUpdatedTimeSubject() {
        return updated;
    }
}
