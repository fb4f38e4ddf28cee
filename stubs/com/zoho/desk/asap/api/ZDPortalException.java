package com.zoho.desk.asap.api;

/** Stand-in for the Zoho Desk SDK's error (see ZohoDeskPortalSDK). */
public class ZDPortalException extends Exception {
    private final int errorCode;

    public ZDPortalException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return getMessage();
    }

    public int getErrorCode() {
        return errorCode;
    }
}
