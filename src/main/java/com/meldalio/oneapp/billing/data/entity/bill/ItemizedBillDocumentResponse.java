package com.meldalio.oneapp.billing.data.entity.bill;

import java.io.Serializable;

/** Where an itemized bill's file (in one format) is downloaded from. */
public class ItemizedBillDocumentResponse implements Serializable {
    protected String url;

    public ItemizedBillDocumentResponse(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
