/*
 * Maps each ticket response by merging it with the held pair through
 * TicketListLoader.mergeResponse; an item that is not a response throws ClassCastException.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;

final class TicketResponsePairMapper implements Function {

    private final Pair pair;

    public TicketResponsePairMapper(final Pair pair) {
        this.pair = pair;
    }

    @Override
    public final Object apply(final Object obj) {
        return TicketListLoader.mergeResponse(this.pair, (SupportTicketResponse)obj);
    }
}
