/*
 * Rx consumer that casts each emitted value to Boolean and forwards it to
 * ServicePlansPresenterImpl.applyEnabled, together with the presenter it was built with.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class EnabledStateConsumer implements Consumer {

    private final ServicePlansPresenterImpl helper;

    public EnabledStateConsumer(ServicePlansPresenterImpl servicePlansPresenterImpl) {
        this.helper = servicePlansPresenterImpl;
    }

    @Override
    public void accept(Object obj) {
        ServicePlansPresenterImpl.applyEnabled(helper, (Boolean) obj);
    }
}
