/*
 * Groups the presenter and view interfaces of a form screen; the view exposes its form, the submit
 * button, a validity check and a reset.
 */
package app.core;

public final class FormContract {

    public interface FormPresenterContract extends MvpPresenter {
    }

    public interface FormView extends MvpView<FormPresenterContract>, LifecycleObserver {

        ConsentForm getForm();

        FormButton getSubmitButton();

        boolean isFormValid();

        void resetForm();
    }
}
