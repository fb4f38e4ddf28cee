package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Stand-in for FirebaseUI's sign-in screen: a button for each provider it was given, each signing
 * in with the e-mail typed above them. Back cancels.
 */
public class SignInActivity extends Activity {
    static final String EXTRA_APP_NAME = "app_name";
    static final String EXTRA_PROVIDERS = "providers";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseApp.getInstance(getIntent().getStringExtra(EXTRA_APP_NAME)));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText email = new EditText(this);
        email.setHint("E-mail");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        layout.addView(email);
        for (String provider : getIntent().getStringArrayListExtra(EXTRA_PROVIDERS)) {
            Button button = new Button(this);
            button.setText("Sign in with " + provider);
            button.setOnClickListener(v -> {
                // Any typed text, even empty, signs in with no password or provider step, unlike
                // FirebaseUI, which runs each provider's own sign-in flow.
                boolean isNewUser = auth.signInWithEmail(email.getText().toString().trim());
                setResult(RESULT_OK, new Intent().putExtra(IdpResponse.EXTRA_NEW_USER, isNewUser));
                finish();
            });
            layout.addView(button);
        }
        setContentView(layout);
    }
}
