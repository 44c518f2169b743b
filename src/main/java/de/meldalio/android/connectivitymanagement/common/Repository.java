package de.meldalio.android.connectivitymanagement.common;

import java.util.List;

/** A stored list of items, with its defaults, looked up by SSID. */
public interface Repository<T> {

    List<T> list();

    void update(List<T> dataToUpdate);

    List<T> restoreToDefault();

    T getBySsid(String ssid);
}
