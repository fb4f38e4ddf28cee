/*
 * Hosts the game. The native library loads when the class loads, and onCreate stores the instance
 * and the package-named preferences in statics. The static showRateAppDialog reads both statics,
 * so it needs onCreate to have run first. The instance methods open the store page and support,
 * and show or hide the progress bar.
 */
package com.quanevo.bfg.placeholder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quanevo.bfg.placeholder.UI.RateAppDialog;
import com.quanevo.bfg.placeholder.support.ZohoDesk.ZohoDeskManager;
import com.quanevo.cc7.free2play.R;

/**
 * The game's activity. The game itself runs in the native library and calls back into the static
 * methods here.
 */
public class GameActivity extends FragmentActivity {
    static {
        System.loadLibrary("game");
    }

    private static GameActivity gameActivity;
    public static SharedPreferences m_SharedPreferences;

    public static GameActivity getGameActivity() {
        return gameActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameActivity = this;
        m_SharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        setContentView(R.layout.activity_game);
    }

    public String getGameName() {
        return getString(R.string.app_name);
    }

    /**
     * Called by the native game. Shows the rate dialog unless the player chose "never" in it.
     */
    public static void showRateAppDialog() {
        // runOnUiThread runs the block at once on the UI thread and queues it otherwise, so the
        // fragment is always shown from the UI thread.
        gameActivity.runOnUiThread(() -> {
            // The dialog shows while "never_rate_dialog" is 0 or absent, and any other stored
            // value suppresses it.
            if (m_SharedPreferences.getInt("never_rate_dialog", 0) == 0) {
                new RateAppDialog().show(gameActivity.getSupportFragmentManager(), "RateAppDialog");
            }
        });
    }

    public void rateApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    public void showZohodesk() {
        runOnUiThread(() -> ZohoDeskManager.getInstance().registerOrLogin(this));
    }

    public void showProgressBar() {
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        findViewById(R.id.progressBar).setVisibility(View.GONE);
    }
}
