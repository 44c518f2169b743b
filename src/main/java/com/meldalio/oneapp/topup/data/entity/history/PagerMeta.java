/*
 * Holds a single page number, fixed by the constructor and read back through getPage.
 */
package com.meldalio.oneapp.topup.data.entity.history;

public class PagerMeta {

    protected int mPage;

    public PagerMeta(int page) {
        mPage = page;
    }

    public int getPage() {
        return mPage;
    }
}
