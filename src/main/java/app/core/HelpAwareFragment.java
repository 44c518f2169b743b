package app.core;

/** A home fragment that puts its help button into the screen hosting it. */
public interface HelpAwareFragment {

    void setHelpScreen(HelpScreen helpScreen);
}
