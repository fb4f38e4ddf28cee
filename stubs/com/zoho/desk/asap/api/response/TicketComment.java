package com.zoho.desk.asap.api.response;

/** Stand-in for a comment on a Zoho Desk ticket (see ZDPortalTicketsAPI). */
public class TicketComment {
    private final String content;
    private final Object attachmentIds;

    public TicketComment(String content, Object attachmentIds) {
        this.content = content;
        this.attachmentIds = attachmentIds;
    }

    @Override
    public String toString() {
        return content + " " + attachmentIds;
    }
}
