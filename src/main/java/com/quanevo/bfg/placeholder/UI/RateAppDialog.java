/*
 * Builds the rating prompt from a layout and counts each showing in the stored "rate_count" before
 * any button can be pressed. The three buttons each send an analytics event and then cancel the
 * dialog. The yes button also calls the activity's rateApp(), and the never button adds one to the
 * stored "never_rate_dialog" count. sendRateEvent reads "rate_count" again, so it relies on
 * onCreateDialog having already stored the new value.
 */
package com.quanevo.bfg.placeholder.UI;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.quanevo.analytics.AppAnalytics.Events.RatingEvent;
import com.quanevo.analytics.AppAnalytics.Events.RatingFirstTimeEvent;
import com.quanevo.bfg.placeholder.GameActivity;
import com.quanevo.cc7.free2play.R;

public class RateAppDialog extends DialogFragment {
    public RateAppDialog() {
    }

    /**
     * The activity that opens the rating page is taken from GameActivity's static getter, while
     * the inflater comes from the fragment's own activity.
     */
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final GameActivity activity = GameActivity.getGameActivity();
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        final LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.rate_dialog, null);

        dialogBuilder.setView(dialogView);

        final TextView text = dialogView.findViewById(R.id.rate_dialogText);
        int rateCount = GameActivity.m_SharedPreferences.getInt("rate_count", 0);
        // Each creation of the dialog counts as one showing. For example, a missing key reads as
        // 0, becomes 1 and is stored, so the first answer is reported as a first-time rating.
        final int rate_show_count = ++rateCount;

        text.setText(R.string.rate_my_app_dialog_title_label);
        SharedPreferences.Editor editor = GameActivity.m_SharedPreferences.edit();
        editor.putInt("rate_count", rate_show_count);
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a later read in sendRateEvent sees the new count.
        editor.apply();

        final Button okBtn = dialogView.findViewById(R.id.rate_dialog_btn_ok);
        final Button cancelBtn = dialogView.findViewById(R.id.rate_dialog_btn_cancel);
        final Button btn_never = dialogView.findViewById(R.id.rate_dialog_btn_dont_ask);

        okBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendRateEvent(RatingEvent.EVENT_PARAM_RATE_YES);
                activity.rateApp();
                RateAppDialog.this.getDialog().cancel();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendRateEvent(RatingEvent.EVENT_PARAM_RATE_NO);
                RateAppDialog.this.getDialog().cancel();
            }
        });

        btn_never.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sendRateEvent(RatingEvent.EVENT_PARAM_RATE_NEVER);
                // This is a running count of "never" answers rather than a flag. commit() writes
                // it synchronously before the dialog closes.
                int neverRateCount = GameActivity.m_SharedPreferences.getInt("never_rate_dialog", 0);
                ++neverRateCount;
                SharedPreferences.Editor editor = GameActivity.m_SharedPreferences.edit();
                editor.putInt("never_rate_dialog", neverRateCount);
                editor.commit();
                RateAppDialog.this.getDialog().cancel();
            }
        });

        return dialogBuilder.create();
    }

    /**
     * The event class is chosen by the stored show count. Only a count of exactly 1 sends
     * RatingFirstTimeEvent; 2 or more, or 0 when nothing was stored, sends RatingEvent.
     */
    private void sendRateEvent(String resultAction){
        int rateCount = GameActivity.m_SharedPreferences.getInt("rate_count", 0);
        if (rateCount == 1) {
            new RatingFirstTimeEvent(GameActivity.getGameActivity(), resultAction).sendEvent();
        } else {
            new RatingEvent(GameActivity.getGameActivity(), resultAction).sendEvent();
        }
    }

    public int getTheme() {
        return R.style.MyAnimation_Window;
    }

    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // getDialog() is non-null here because onCreateDialog has already run, so its window can
        // take the animation style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.MyAnimation_Window;
    }
}
