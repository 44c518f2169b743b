/*
 * Base presenter for action screens. By default the primary action asks the router to move to the
 * next screen. The secondary action is final and throws NotImplementedException, so screens built
 * on this class must keep that control hidden or unreachable.
 */
package app.core;

import org.apache.commons.lang3.NotImplementedException;

public abstract class ActionPresenter<V extends ActionContracts.ActionScreenView, R extends ActionContracts.ActionNavigator, I extends BaseInteractor<?>>
        extends BasePresenter<V, R, I>
        implements ActionContracts.ActionView {


    public ActionPresenter(V view, R router) {
        super(view, router);
    }

    @Override
    public void onPrimaryAction() {
        mRouter.navigateNext();
    }

    @Override
    public final void onSecondaryAction() {
        throw new NotImplementedException("Either hide the Action button or implement this method");
    }

}
