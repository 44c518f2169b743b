package app.core;

import java.util.List;

import app.core.mvf;

final class ConsentListMapper2 implements mvf {
    private final ConsentInteractor presenter;

    public ConsentListMapper2(ConsentInteractor presenter) {
        this.presenter = presenter;

    }

    @Override
    public Object apply(Object consents) {
        // Delegates to the interactor. The list is cast raw, so element types are not checked
        // here.
        return ConsentInteractor.mapConsentList(presenter, (List) consents);

    }
}
