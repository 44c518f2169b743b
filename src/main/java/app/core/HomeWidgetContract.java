package app.core;

/** The contract of a home widget: a view bound to its presenter. */
public final class HomeWidgetContract {

    private HomeWidgetContract() {
    }

    public interface WidgetView extends MvpView<HomeWidgetPresenter> {
    }
}
