/*
 * Logs the player's answer in the rate dialog as a Firebase Analytics event whose one "result"
 * parameter holds the answer string. The subclass changes only the event name, so the caller
 * chooses between "rating" and "rating_first_time" by the class it builds.
 */
package com.quanevo.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AppAnalytics {
    public static class Events {
        /** The player's answer in the rate dialog, logged through Firebase Analytics. */
        public static class RatingEvent {
            /**
             * These are the intended values for resultAction, but the constructor accepts any
             * string and passes it on unchecked.
             */
            public static final String EVENT_PARAM_RATE_YES = "yes";
            public static final String EVENT_PARAM_RATE_NO = "no";
            public static final String EVENT_PARAM_RATE_NEVER = "never";

            private final Activity activity;
            private final String resultAction;

            public RatingEvent(Activity activity, String resultAction) {
                this.activity = activity;
                this.resultAction = resultAction;
            }

            /**
             * sendEvent reads the event name through this method, so a subclass can rename the
             * event without building its own bundle.
             */
            protected String getName() {
                return "rating";
            }

            public void sendEvent() {
                Bundle params = new Bundle();
                params.putString("result", resultAction);
                FirebaseAnalytics.getInstance(activity).logEvent(getName(), params);
            }
        }

        /** The answer the first time the rate dialog is shown. */
        public static class RatingFirstTimeEvent extends RatingEvent {
            public RatingFirstTimeEvent(Activity activity, String resultAction) {
                super(activity, resultAction);
            }

            @Override
            protected String getName() {
                return "rating_first_time";
            }
        }
    }
}
