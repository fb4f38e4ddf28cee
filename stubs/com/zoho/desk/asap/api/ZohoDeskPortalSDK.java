package com.zoho.desk.asap.api;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Zoho Desk ASAP SDK (a support-desk service): signs the user in from a JWT, in memory. */
public class ZohoDeskPortalSDK {
    public enum DataCenter { EU }

    private static ZohoDeskPortalSDK instance;
    private String user;

    public static synchronized ZohoDeskPortalSDK getInstance(Context context) {
        if (instance == null) {
            instance = new ZohoDeskPortalSDK();
        }
        return instance;
    }

    public void initDesk(long orgId, String appId, DataCenter dataCenter) {
        // Nothing to connect to: the desk is held in memory.
    }

    public boolean isUserSignedIn() {
        return user != null;
    }

    /** The user is the "email" (else "sub") claim of the token's payload. */
    public void loginWithJWTToken(String jwt, ZDPortalCallback.SetUserCallback callback) {
        String[] parts = jwt.split("\\.");
        try {
            if (parts.length != 3) {
                throw new IllegalArgumentException("Not a JWT");
            }
            JSONObject payload = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            user = payload.has("email") ? payload.getString("email") : payload.getString("sub");
        } catch (IllegalArgumentException | JSONException e) {
            callback.onException(new ZDPortalException(401, "Invalid JWT: " + e.getMessage()));
            return;
        }
        callback.onUserSetSuccess();
    }
}
