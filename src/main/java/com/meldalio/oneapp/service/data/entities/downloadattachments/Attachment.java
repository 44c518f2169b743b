package com.meldalio.oneapp.service.data.entities.downloadattachments;

import java.io.Serializable;

/** A document of a service (contract, terms): its name, address, MIME type and whether the address is public. */
public class Attachment implements Serializable {

    private String name;
    private String url;
    private String mimeType;
    private boolean urlPublic;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean isUrlPublic() {
        return urlPublic;
    }
}
