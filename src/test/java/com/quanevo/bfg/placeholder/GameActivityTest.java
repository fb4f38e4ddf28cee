/*
 * Drives GameActivity under Robolectric. Each test starts it from the launch intent and shows the
 * rate dialog through the static method the native game calls. It then clicks one button and
 * checks the rate_count preference, the newest FirebaseAnalytics log line and any started
 * activity. The expected counts assume each test begins with empty preferences.
 */
package com.quanevo.bfg.placeholder;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.quanevo.cc7.free2play.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private GameActivity activity;

    @Before
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quanevo.cc7.free2play");
        // Fails if the manifest's launcher is not GameActivity, so the other tests are sure which
        // screen they drive.
        assertEquals(GameActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(GameActivity.class, launch).setup().get();
    }

    private Dialog showRateDialog() {
        GameActivity.showRateAppDialog();
        // The dialog is added in a posted UI task, so the looper must be idled before the fragment
        // can be found.
        shadowOf(getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RateAppDialog");
        // Gives null when no dialog was shown, which neverStopsTheDialog relies on.
        return fragment == null ? null : fragment.getDialog();
    }

    private String lastEvent() {
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("FirebaseAnalytics");
        // Takes the newest line logged under the FirebaseAnalytics tag, and throws if nothing was
        // logged.
        return events.get(events.size() - 1).msg;
    }

    @Test
    public void startShowsGameWithFragmentContainer() {
        assertSame(activity, GameActivity.getGameActivity());
        assertNotNull(activity.findViewById(R.id.fragment_container));
    }

    @Test
    public void firstRatingOkSendsFirstTimeEventAndOpensStore() {
        showRateDialog().findViewById(R.id.rate_dialog_btn_ok).performClick();

        assertEquals(1, GameActivity.m_SharedPreferences.getInt("rate_count", 0));
        // The first answer is logged under rating_first_time, with the ok button's value "yes" as
        // the result.
        assertEquals("rating_first_time result=yes", lastEvent());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.quanevo.cc7.free2play", store.getDataString());
    }

    @Test
    public void laterRatingSendsPlainEvent() {
        showRateDialog().findViewById(R.id.rate_dialog_btn_cancel).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("rating_first_time result=no", lastEvent());
        assertNull(shadowOf(activity).getNextStartedActivity());
        showRateDialog().findViewById(R.id.rate_dialog_btn_ok).performClick();

        // Each answer adds one to rate_count, and answers after the first are logged under the
        // plain rating name.
        assertEquals(2, GameActivity.m_SharedPreferences.getInt("rate_count", 0));
        assertEquals("rating result=yes", lastEvent());
    }

    @Test
    public void neverStopsTheDialog() {
        showRateDialog().findViewById(R.id.rate_dialog_btn_dont_ask).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("rating_first_time result=never", lastEvent());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(showRateDialog());
        // Choosing never still counts as one answer, and the suppressed second call adds nothing.
        assertEquals(1, GameActivity.m_SharedPreferences.getInt("rate_count", 0));
    }
}
