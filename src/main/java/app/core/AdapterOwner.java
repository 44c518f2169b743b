package app.core;

/**
 * A section of a card list: the list adapter that shows it hands itself over when the section is
 * added, so the section can report its own insertions and removals.
 */
public interface AdapterOwner {

    void setListAdapter(ParentAdapter parentAdapter);
}
