package app.core;

import com.meldalio.oneapp.billing.data.entity.bill.BillDocument;

/** A document's row of a bill's documents screen. */
public class BillDocumentItem extends ListItem<BillDocument> {

    public BillDocumentItem(BillDocument document) {
        super(document, true);
        setViewType(ResourceIds.Layouts.documentCard);
    }

    public BillDocument getDocument() {
        return data;
    }
}
