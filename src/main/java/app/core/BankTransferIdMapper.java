package app.core;

import io.reactivex.functions.Function;

public final class BankTransferIdMapper implements Function {
	public static final BankTransferIdMapper instance = new BankTransferIdMapper();

	@Override
	public final Object apply(Object value) {
		// Maps a Bill2 to its id; any other input fails the cast.
		return ((Bill2) value).getId();
	}
}
