package app.core;

import com.google.android.gms.common.data.DataHolder;

/**
 * Passes only the column names up, with null for both other superclass arguments.
 */
public final class DataHolderBuilder extends DataHolder.If {

    // the unique column argument is not passed on
    public DataHolderBuilder(String[] columns, String uniqueColumn) {
        super(columns, null, null);
    }
}
