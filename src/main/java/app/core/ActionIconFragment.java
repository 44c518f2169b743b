package app.core;

/** A home fragment that shows its own action icon in the home screen's toolbar. */
public interface ActionIconFragment {

    void setIconListener(NavIconListener listener);
}
