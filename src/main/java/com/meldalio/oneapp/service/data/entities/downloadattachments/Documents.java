package com.meldalio.oneapp.service.data.entities.downloadattachments;

import java.util.List;

/**
 * Response of ManageServicesApi.getDocuments (and its variants): the documents of a service.
 */
public class Documents {

    private List<Attachment> attachments;

    public List<Attachment> getAttachments() {
        return attachments;
    }
}
