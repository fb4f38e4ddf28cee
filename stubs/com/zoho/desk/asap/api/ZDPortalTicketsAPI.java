package com.zoho.desk.asap.api;

import android.util.Log;

import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketComment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the Zoho Desk SDK's ticket API (see ZohoDeskPortalSDK): tickets and attachments in memory. */
public class ZDPortalTicketsAPI {
    private static final Map<String, byte[]> attachments = new HashMap<>();
    private static final Map<String, Ticket> tickets = new HashMap<>();
    private static int lastId;

    private static synchronized String newId() {
        return String.valueOf(++lastId);
    }

    public static void uploadAttachment(ZDPortalCallback.UploadAttachmentCallback callback, File file,
                                        HashMap<String, String> optionalParams) {
        byte[] data;
        try {
            data = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            callback.onException(new ZDPortalException(404, "Cannot read " + file));
            return;
        }
        String id = newId();
        attachments.put(id, data);
        // optionalParams is ignored, the file stays in memory, and progress is reported once
        // before the call returns.
        callback.attachProgress(1f);
        callback.onAttachmentUploaded(new ASAPAttachmentUploadResponse(id));
    }

    /** Made by the help centre's ticket form (see ZDPortalSubmitTicket). */
    public static Ticket createTicket(String subject) {
        Ticket ticket = new Ticket(newId(), subject);
        tickets.put(ticket.getId(), ticket);
        return ticket;
    }

    /**
     * optionalParams and isPublic are ignored, and the callback runs at once rather than after a
     * server reply.
     */
    public static void addComment(ZDPortalCallback.TicketCommentCallback callback, String ticketId,
                                  HashMap<String, Object> commentDetails, HashMap<String, String> optionalParams,
                                  boolean isPublic) {
        Ticket ticket = tickets.get(ticketId);
        Object attachmentIds = commentDetails.get("attachmentIds");
        if (ticket == null) {
            callback.onException(new ZDPortalException(404, "No ticket " + ticketId));
            return;
        }
        if (attachmentIds != null && !attachments.keySet().containsAll((List<?>) attachmentIds)) {
            callback.onException(new ZDPortalException(400, "Unknown attachment in " + attachmentIds));
            return;
        }
        TicketComment comment = new TicketComment((String) commentDetails.get("content"), attachmentIds);
        ticket.getComments().add(comment);
        Log.i("ZDPortalTicketsAPI", "Ticket " + ticketId + ": " + comment);
        callback.onTicketComment(comment);
    }
}
