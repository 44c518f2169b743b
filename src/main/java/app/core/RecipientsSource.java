package app.core;

/**
 * The top-up landing as its cards see it: the host of the history card's selection.
 */
public interface RecipientsSource extends HistoryCardHost {
}
