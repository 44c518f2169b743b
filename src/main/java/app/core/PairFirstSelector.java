/*
 * Key selector for toMap: returns a Pair's first element, which OptionItemMapper fills with the
 * option type.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.core.utils.Pair;

final class PairFirstSelector implements Function {

    public static final PairFirstSelector INSTANCE = new PairFirstSelector();

    public final Object apply(Object pair) {
        return ((Pair) pair).getFirst();
    }

    public PairFirstSelector() {}
}
