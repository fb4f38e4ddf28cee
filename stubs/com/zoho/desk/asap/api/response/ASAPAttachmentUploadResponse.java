package com.zoho.desk.asap.api.response;

/** Stand-in for the Zoho Desk SDK's uploaded attachment (see ZDPortalTicketsAPI). */
public class ASAPAttachmentUploadResponse {
    private final String id;

    public ASAPAttachmentUploadResponse(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
