package app.core;

import com.meldalio.oneapp.helpandsupport.data.entity.HelpAndSupportDataNode;
import com.meldalio.oneapp.helpandsupport.data.entity.NodeType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class HelpNodeItem extends BaseItemViewModel<HelpAndSupportDataNode> {

    /**
     * Every node gets the category card layout and is clickable. Only CATEGORY nodes also get the
     * category style; other types use the default style.
     */
    public HelpNodeItem(HelpAndSupportDataNode node) {
        super(node);
        setViewType(ListConstants.ItemType.CATEGORY_CARD);
        setClickable(true);
        if (node.getNodeType() == NodeType.CATEGORY) {
            setStyle(ListConstants.ItemStyle.CATEGORY);
        }
    }


    /**
     * Helper method to filter an unfiltered list of help and support nodes, used as a adapter data source.
     * @param items The list of items to be filtered.
     * @return A list of included items.
     */
    public static List<ListItem> filterCategories(List<HelpAndSupportDataNode> items) {
        // Keeps the input order. Empty input gives an empty list, and a null list throws.
        List<ListItem> categories = new ArrayList<>();
        for (HelpAndSupportDataNode node : items) {
            if (node.getNodeType() == NodeType.CATEGORY) {
                categories.add(new HelpNodeItem(node));
            }
        }
        return categories;
    }

    /**
     * Helper method to filter an unfiltered list of help and support nodes, used as a adapter data source.
     * @param items The list of items to be filtered.
     * @return A list of included items.
     */
    public static List<ListItem> filterItems(List<HelpAndSupportDataNode> items) {
        List<ListItem> filteredItems = new ArrayList<>();
        // UNKNOWN nodes are dropped along with categories, so this never returns a category card
        // with the category style.
        List<NodeType> excludedTypes = Arrays.asList(NodeType.CATEGORY, NodeType.UNKNOWN);
        for (HelpAndSupportDataNode node : items) {
            if (!excludedTypes.contains(node.getNodeType())) {
                filteredItems.add(new HelpNodeItem(node));
            }
        }
        return filteredItems;
    }
}
