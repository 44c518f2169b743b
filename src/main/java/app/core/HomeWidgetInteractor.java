package app.core;

/** The interactor of a home widget. */
public class HomeWidgetInteractor extends AbstractInteractor<HomeWidgetPresenter> {
}
