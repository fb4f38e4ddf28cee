package com.firebase.ui.auth;

import android.content.Intent;

/** Stand-in for FirebaseUI's sign-in result (see AuthUI). */
public class IdpResponse {
    static final String EXTRA_NEW_USER = "new_user";
    /**
     * Only the new-user flag is kept, whereas FirebaseUI's IdpResponse also carries the provider,
     * e-mail and any error.
     */
    private final boolean newUser;

    private IdpResponse(boolean newUser) {
        this.newUser = newUser;
    }

    public static IdpResponse fromResultIntent(Intent data) {
        return data == null ? null : new IdpResponse(data.getBooleanExtra(EXTRA_NEW_USER, false));
    }

    public boolean isNewUser() {
        return newUser;
    }
}
