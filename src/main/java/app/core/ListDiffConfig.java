package app.core;

/**
 * How a card list announces a card's changes: the row from which a change starts and whether
 * changes are announced at all (off while one row's change is announced by hand).
 */
public class ListDiffConfig {

    public boolean notifyEnabled = true;

    private int startIndex;

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getStartIndex() {
        return startIndex;
    }
}
