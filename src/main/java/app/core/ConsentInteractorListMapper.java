/*
 * Mapping step that casts its input to a List and delegates to ConsentInteractor.mapConsentList
 * with the interactor captured at construction, returning that result unchanged.
 */
package app.core;

import java.util.List;

import app.core.mvf;

final class ConsentInteractorListMapper implements mvf {
    private final ConsentInteractor presenter;

    public ConsentInteractorListMapper(ConsentInteractor presenter) {
        this.presenter = presenter;

    }

    @Override
    public Object apply(Object consents) {
        return ConsentInteractor.mapConsentList(presenter, (List) consents);

    }
}
