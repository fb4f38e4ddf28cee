package com.zoho.desk.asap.api.response;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Zoho Desk ticket (see ZDPortalTicketsAPI). */
public class Ticket {
    private final String id;
    private final String subject;
    private final List<TicketComment> comments = new ArrayList<>();

    public Ticket(String id, String subject) {
        this.id = id;
        this.subject = subject;
    }

    public String getId() {
        return id;
    }

    public List<TicketComment> getComments() {
        return comments;
    }
}
