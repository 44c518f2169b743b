/*
 * Wraps a page number; TopUpRepository attaches one to each history stream event.
 */
package app.core;

public final class PageRequest {

    protected int mPage;

    public PageRequest(int mPage) {
        this.mPage = mPage;
    }
}
