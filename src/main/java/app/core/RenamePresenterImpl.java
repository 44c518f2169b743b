/*
 * Rename screen presenter that only passes its view and router to RetryablePresenter, so all of
 * its behaviour comes from that base class.
 */
package app.core;

import app.core.RenameContract.RenameRouter;
import app.core.RenameContract.RenameView;

public final class RenamePresenterImpl extends RetryablePresenter<RenameView, RenameRouter, BaseInteractor> implements RenamePresenter {

    public RenamePresenterImpl(RenameView renameView, RenameRouter renameRouter) {
        super(renameView, renameRouter);
    }
}
