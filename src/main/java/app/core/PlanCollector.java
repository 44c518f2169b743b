/*
 * Consumer that wraps each received Plan in a PlanItem and appends it to the caller's list, so
 * that list grows as filtered plans arrive.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.service.data.entities.service.Plan;

import java.util.ArrayList;

final class PlanCollector implements Consumer {
    private final ArrayList items;

    public PlanCollector(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        this.items.add(new PlanItem((Plan) obj));
    }
}
