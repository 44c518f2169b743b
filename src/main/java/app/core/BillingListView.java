package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.List;

import app.core.mug;

public interface BillingListView {
    /**
     * The wildcard element type lets consumers read Bills but not add to the list.
     */
    mug<StreamData<List<? extends Bill>>> getBills();

    void refresh();

    void setIdentifiers(List<String> list);
}
