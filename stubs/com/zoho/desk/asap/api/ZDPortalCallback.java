package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketComment;

/** Stand-in for the Zoho Desk SDK's callbacks (see ZohoDeskPortalSDK). */
public interface ZDPortalCallback {
    void onException(ZDPortalException e);

    interface SetUserCallback extends ZDPortalCallback {
        void onUserSetSuccess();
    }

    interface CreateTicketCallback extends ZDPortalCallback {
        void onTicketCreated(Ticket ticket);
    }

    interface TicketCommentCallback extends ZDPortalCallback {
        void onTicketComment(TicketComment ticketComment);
    }

    interface UploadAttachmentCallback extends ZDPortalCallback {
        void onAttachmentUploaded(ASAPAttachmentUploadResponse response);

        void attachProgress(float progress);
    }
}
