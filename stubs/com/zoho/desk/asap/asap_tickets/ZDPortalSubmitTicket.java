package com.zoho.desk.asap.asap_tickets;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalTicketsAPI;

/** Stand-in for the Zoho Desk SDK's ticket form: tells the app of each ticket the user creates. */
public class ZDPortalSubmitTicket {
    private static ZDPortalCallback.CreateTicketCallback createTicketCallback;

    public static void setCreateTicketCallback(ZDPortalCallback.CreateTicketCallback callback) {
        createTicketCallback = callback;
    }

    /** Called by the help centre's form (see ZDPortalHome). */
    public static void submit(String subject) {
        if (createTicketCallback != null) {
            createTicketCallback.onTicketCreated(ZDPortalTicketsAPI.createTicket(subject));
        }
    }
}
