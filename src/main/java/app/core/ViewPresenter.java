package app.core;

/** The presenter that a card's view is handed (setPresenter). */
public interface ViewPresenter {
}
