package app.core;

import io.reactivex.functions.Function;

public final class BankTransferIdMapper implements Function {
	public static final BankTransferIdMapper instance = new BankTransferIdMapper();

	@Override
	public final Object apply(Object value) {
		// Maps a IBill to its id; any other input fails the cast.
		return ((IBill) value).getId();
	}
}
