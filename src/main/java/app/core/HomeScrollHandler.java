package app.core;

/**
 * Told how far a home screen's content is scrolled (the home screen collapses its toolbar by it).
 */
public interface HomeScrollHandler {
    /**
     * @param offset    the content's vertical scroll offset, never negative
     * @param direction 1 when scrolling down, 2 otherwise
     * @param dy        the last scroll step
     */
    void onScroll(int offset, int direction, int dy);
}
