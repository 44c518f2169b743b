/*
 * Builds a ParentAdapter over two BaseCardListAdapter cards and checks that it joins their rows
 * end to end. Positions, view types and item lookups are offsets into the combined list, and each
 * row is created and bound by the card that owns it. Rows are read back by measuring and laying
 * out a real RecyclerView, so the texts come from actual binding. A row added to a card later must
 * show up at that card's place in the list.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.core.widgets.adapters.cardlist.BaseCardListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParentAdapterTest {

    /**
     * Both cards use these types; getItemViewType(3) and (4) returning HEADER and HISTORY shows
     * that a row's own type passes through unchanged.
     */
    private static final int HEADER = 1;
    private static final int OFFER = 2;
    private static final int HISTORY = 3;

    @Test
    public void cardsFollowEachOtherAndEachRowIsMadeByItsOwnCard() {
        Context context = RuntimeEnvironment.getApplication();
        BaseCardListAdapter offers = card(context, "offers", item("Offers", HEADER), item("A", OFFER), item("B", OFFER));
        ListItem rowC = item("C", HISTORY);
        BaseCardListAdapter history = card(context, "history", item("History", HEADER), rowC);
        ParentAdapter adapter = new ParentAdapter(Arrays.asList(offers, history));

        // offers holds 3 rows at positions 0 to 2, so history starts at 3. Its header is at 3 and
        // C at 4, which makes 5 rows in all.
        assertEquals(5, adapter.getItemCount());
        assertEquals(3, adapter.positionOf(history));
        assertEquals(HEADER, adapter.getItemViewType(3));
        assertEquals(HISTORY, adapter.getItemViewType(4));
        assertEquals(4, adapter.indexOf(rowC));

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        assertEquals(Arrays.asList("offers:Offers", "offers:A", "offers:B", "history:History", "history:C"), rows(list));

        // A card reports a row it adds at its own place in the list.
        history.addItem(item("D", HISTORY));
        // After a fresh layout, D appears right after C, at the end of the history card, with no
        // rows of offers shifted.
        assertEquals(Arrays.asList("offers:Offers", "offers:A", "offers:B", "history:History", "history:C", "history:D"), rows(list));
    }

    /**
     * A row holding its text and the given view type; the second constructor argument is passed as
     * true.
     */
    private static ListItem<String> item(String text, int viewType) {
        ListItem<String> item = new ListItem<>(text, true);
        item.setViewType(viewType);
        return item;
    }

    /**
     * Each card gets its own view factory, whose binding prefixes the card's name, so the rendered
     * text shows which card bound the row.
     */
    private static BaseCardListAdapter card(Context context, String name, ListItem... rows) {
        return new BaseCardListAdapter(context) {
            @Override
            public void initItemViewFactory(Context context) {
                setViewFactory(new BaseListAdapter(context) {
                    @Override
                    public View createItemView(Context context, ListItem.ViewStyle itemStyle, int viewType) {
                        return new TextView(context);
                    }

                    @Override
                    public void bindItemView(View view, ListItem item) {
                        ((TextView) view).setText(name + ":" + item.getData());
                    }
                });
            }

            @Override
            public List<ListItem> createInitialItems() {
                // A resizable copy of the rows; Arrays.asList alone is fixed-size and would reject
                // an add.
                return new ArrayList<>(Arrays.asList(rows));
            }
        };
    }

    private static List<String> rows(RecyclerView list) {
        // An exact 480 by 2000 frame, tall enough for these few rows, so each row becomes a child
        // and is read in layout order.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
