/*
 * Lets a host register no-argument callbacks on a card view, toggle the view's visibility and read
 * its state back as an untyped Object.
 */
package app.core;

public interface JuvoCardView {
    void setOnJuvoContinueBtnEnabledStateChangeListener(Action2 listener);
    void setOnJuvoCardLoadedListener(Action2 listener);
    void setSelectionListener(Action2 listener);
    void setJuvoVisibility(boolean showJuvo);
    Object getJuvoState();

    interface Action2 {
        void run();
    }
}
