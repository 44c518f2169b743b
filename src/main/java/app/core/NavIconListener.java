package app.core;

/** The action icon of the home screen's toolbar, as a home fragment sets it. */
public interface NavIconListener {

    void setIconResource(int resource);

    void setIconVisible(boolean show);

    void setIconClick(Runnable r);
}
