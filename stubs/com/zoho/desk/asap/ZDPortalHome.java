package com.zoho.desk.asap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.desk.asap.asap_tickets.ZDPortalSubmitTicket;

/** Stand-in for the Zoho Desk help centre: a plain screen on which the user creates a ticket. */
public class ZDPortalHome {
    /**
     * Shows only a subject box and a button, whereas the Zoho Desk help centre also offers
     * articles and ticket lists.
     */
    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, HelpCentreActivity.class));
    }

    public static class HelpCentreActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(this);
            title.setText("Help centre");
            layout.addView(title);
            EditText subject = new EditText(this);
            subject.setHint("Subject");
            layout.addView(subject);
            Button createTicket = new Button(this);
            createTicket.setText("Create ticket");
            createTicket.setOnClickListener(v -> {
                ZDPortalSubmitTicket.submit(subject.getText().toString());
                finish();
            });
            layout.addView(createTicket);
            setContentView(layout);
        }
    }
}
