package app.core;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.core.widgets.adapters.cardlist.BaseCardListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of a card screen: its rows are the items of its cards, one card after the other. A row
 * takes its view type from its item; the card that makes that view type creates and binds its
 * view. Each card is handed this adapter, so it can report its changes at its own place.
 */
public class ParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final List<BaseCardListAdapter> sections = new ArrayList<>();

    protected final ListDiffConfig diffConfig = new ListDiffConfig();

    /** Where a card's next change starts, and whether its changes are announced. */
    public ListDiffConfig getDiffConfig() {
        return diffConfig;
    }

    public ParentAdapter(List<? extends BaseCardListAdapter> cards) {
        sections.addAll(cards);
        for (BaseCardListAdapter section : cards) {
            section.setListAdapter(this);
        }
    }

    /**
     * The position of the card's first row, -1 for a card not in this list.
     */
    public int positionOf(BaseCardListAdapter section) {
        int position = 0;
        for (BaseCardListAdapter each : sections) {
            if (each == section) {
                return position;
            }
            position += each.getItemCount();
        }
        return -1;
    }

    /**
     * The position of the row showing the item.
     *
     * @throws Resources.NotFoundException if no card holds the item
     */
    public int indexOf(ListItem item) {
        int position = 0;
        for (BaseCardListAdapter section : sections) {
            for (int i = 0; i < section.getItemCount(); i++) {
                if (section.getItem(i) == item) {
                    return position + i;
                }
            }
            position += section.getItemCount();
        }
        throw new Resources.NotFoundException("item not in the list");
    }

    public boolean contains(ListItem item) {
        for (BaseCardListAdapter section : sections) {
            for (int i = 0; i < section.getItemCount(); i++) {
                if (section.getItem(i) == item) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (BaseCardListAdapter section : sections) {
            count += section.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return itemAt(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseCardListAdapter section = sectionOf(viewType);
        ListItem.ViewStyle style = ListItem.ViewStyle.DEFAULT;
        for (int i = 0; i < section.getItemCount(); i++) {
            if (section.getItem(i).getViewType() == viewType) {
                style = section.getItem(i).getViewStyle();
                break;
            }
        }
        View view = section.getViewFactory().createItemView(parent.getContext(), style, viewType);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int offset = position;
        for (BaseCardListAdapter section : sections) {
            if (offset < section.getItemCount()) {
                section.getViewFactory().bindItemView(holder.itemView, section.getItem(offset));
                return;
            }
            offset -= section.getItemCount();
        }
        throw new IndexOutOfBoundsException("no row at " + position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // A row whose type no card holds any more (e.g. a removed placeholder) has no card to tell.
        BaseCardListAdapter section = findSection(holder.getItemViewType());
        if (section != null) {
            section.onViewRecycled(holder);
        }
    }

    private ListItem itemAt(int position) {
        int offset = position;
        for (BaseCardListAdapter section : sections) {
            if (offset < section.getItemCount()) {
                return section.getItem(offset);
            }
            offset -= section.getItemCount();
        }
        throw new IndexOutOfBoundsException("no row at " + position);
    }

    /**
     * The first card that makes views of that view type.
     */
    private BaseCardListAdapter sectionOf(int viewType) {
        BaseCardListAdapter section = findSection(viewType);
        if (section == null) {
            throw new IllegalStateException("no card makes view type " + viewType);
        }
        return section;
    }

    private BaseCardListAdapter findSection(int viewType) {
        for (BaseCardListAdapter section : sections) {
            if (section.isViewTypeSupported(viewType)) {
                return section;
            }
        }
        // The shared rows (header, footer, placeholder, error) are made by the card that holds one.
        for (BaseCardListAdapter section : sections) {
            for (int i = 0; i < section.getItemCount(); i++) {
                if (section.getItem(i).getViewType() == viewType) {
                    return section;
                }
            }
        }
        return null;
    }
}
