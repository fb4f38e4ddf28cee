/*
 * Tests the club screen, DCActivity, opened from GameActivity the way the game opens it. Each test
 * starts signed out of the club FirebaseApp with the config node cleared. System.out is redirected
 * to a buffer to capture the native callback names printed there, and restoreOutput puts it back.
 * Sign-in goes through the SignInActivity screen, whose result is fed back to DCActivity by hand.
 * The looper is then idled so the Firebase work can finish.
 */
package com.quanevo.dominiclub;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.firebase.ui.auth.SignInActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.quanevo.bfg.placeholder.GameActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DCActivityTest {
    private final ByteArrayOutputStream nativeOutput = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private FirebaseApp club;
    private DCActivity activity;

    @Before
    public void openClub() {
        System.setOut(new PrintStream(nativeOutput, true));
        club = Helper.getDominiClubFBInstance();
        FirebaseAuth.getInstance(club).signOut();
        // With config cleared, every getConfigBooleanValue call falls back to the bool resource of
        // the same name until a test writes that key.
        FirebaseDatabase.getInstance(club).getReference("config").setValue(null);
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        DCActivity.showClubActivity(game);
        // DCActivity is built from the intent showClubActivity started, so it receives the same
        // extras it would get on a device.
        activity = Robolectric.buildActivity(DCActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        // Lets the startup config read and other posted work finish before the tests inspect the
        // screen.
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void restoreOutput() {
        System.setOut(stdout);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private Intent clickLogin() {
        activity.findViewById(R.id.loginBtn).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private ViewGroup signInScreen(Intent signIn) {
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class, signIn).setup().get();
        // The root of the sign-in screen holds the email field at index 0, followed by one button
        // per enabled provider.
        return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void signIn(String email) {
        Intent signIn = clickLogin();
        ViewGroup screen = signInScreen(signIn);
        ((TextView) screen.getChildAt(0)).setText(email);
        screen.getChildAt(1).performClick();
        Activity signInActivity = (Activity) screen.getContext();
        // Robolectric does not pass results between the two activities, so the sign-in screen's
        // result code and data are delivered to DCActivity here, as onActivityResult would receive
        // them.
        shadowOf(activity).receiveResult(signIn, shadowOf(signInActivity).getResultCode(), shadowOf(signInActivity).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void opensLoggedOut() {
        assertEquals(View.GONE, visibility(R.id.progressBar));
        assertEquals("Get coins for registration", text(R.id.pos1TV));
        assertEquals("Connect now and enjoy the club benefits", text(R.id.connectNowTV));
        assertEquals("Log in", text(R.id.loginBtn));
        assertEquals(View.GONE, visibility(R.id.statusMessage));
        assertEquals("Your ID ", text(R.id.yourIdTV));
        assertEquals(View.INVISIBLE, visibility(R.id.inviteFriendBtn));

        activity.findViewById(R.id.loginBtn).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.progressBar));
        // While the login runs, the window ignores touches through FLAG_NOT_TOUCHABLE, which
        // Helper.enableUserInput sets when given false.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
    }

    @Test
    public void loginSavesUserSendsBalanceAndCallsNative() {
        // Fifty free coins earned before login must end up in the new user's balance record.
        Helper.getM_gameInfo().addResByTypeAndCurrency(GameRes.ResType.COINS, GameRes.CurrencyType.FREE, 50);
        signIn("new.player@example.com");

        assertTrue(UserInfoHelper.INSTANCE.isLoggedIn());
        String uid = UserInfoHelper.INSTANCE.getCrtUserId();
        Object balance = FirebaseDatabase.getInstance(club).getReference("users/" + uid + "/balance").get().getResult().getValue();
        // The stored balance must equal the local balance's JSON exactly, so it contains
        // "FREE":50.
        assertEquals(Helper.getM_gameInfo().toJSON(), balance);
        assertTrue(balance.toString().contains("\"FREE\":50"));
        assertEquals("Log out", text(R.id.loginBtn));
        assertEquals("Your ID new.player@example.com", text(R.id.yourIdTV));
        assertEquals(View.VISIBLE, visibility(R.id.inviteFriendBtn));
        assertEquals(View.GONE, visibility(R.id.progressBar));
        // A first login to a new account calls the registration callback before the login
        // callback.
        assertEquals("onRegistrationCallback\nonLoginCallback\n", nativeOutput.toString());
    }

    @Test
    public void logoutForgetsUserWhoReturnsUnregistered() {
        signIn("player@example.com");
        activity.findViewById(R.id.loginBtn).performClick();
        shadowOf(getMainLooper()).idle();

        assertFalse(UserInfoHelper.INSTANCE.isLoggedIn());
        // Logout replaces the local balance with an empty GameRes, so coins read 0.
        assertEquals(0, Helper.getM_gameInfo().getResTotalByType(GameRes.ResType.COINS));
        assertEquals("Log in", text(R.id.loginBtn));
        assertEquals("Your ID ", text(R.id.yourIdTV));
        assertEquals(View.INVISIBLE, visibility(R.id.inviteFriendBtn));

        nativeOutput.reset();
        signIn("player@example.com");
        // Signing in again to the same account is not a registration, so only onLoginCallback
        // runs.
        assertEquals("onLoginCallback\n", nativeOutput.toString());
    }

    @Test
    public void closeCallsNativeAndFinishes() {
        activity.findViewById(R.id.closeBtn).performClick();

        assertEquals("onDominiClubClosedCallback\n", nativeOutput.toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linksOpenBrowserMailAndShare() {
        activity.findViewById(R.id.privacyPoliciyTV).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/privacy-policy", browser.getDataString());

        activity.findViewById(R.id.contactSupportTV).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());

        signIn("friend@example.com");
        activity.findViewById(R.id.inviteFriendBtn).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps the share intent in EXTRA_INTENT. Its text must end with the link
        // prefix and invitedby set to the signed-in user's uid.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://example.page.link?invitedby=" + UserInfoHelper.INSTANCE.getCrtUserId()));
    }

    @Test
    public void serviceDownShowsMessageAndNoSignIn() {
        // This is written after the screen opened, so the screen can see it only if the login
        // click reads config again.
        FirebaseDatabase.getInstance(club).getReference("config/the_service_is_down_for_maintance").setValue(true);

        assertNull(clickLogin());
        assertEquals(View.GONE, visibility(R.id.loginBtn));
        assertEquals(View.VISIBLE, visibility(R.id.statusMessage));
    }

    @Test
    public void signInOffersOnlyEnabledProviders() {
        // With Facebook turned off, only the email and Google providers remain, as the two buttons
        // after the email field.
        FirebaseDatabase.getInstance(club).getReference("config/sign_in_facebook_enabled").setValue(false);

        ViewGroup screen = signInScreen(clickLogin());
        assertEquals(3, screen.getChildCount());
        assertEquals("Sign in with password", ((TextView) screen.getChildAt(1)).getText().toString());
        assertEquals("Sign in with google.com", ((TextView) screen.getChildAt(2)).getText().toString());
    }

    @Test
    public void cancelledSignInChangesNothing() {
        Intent signIn = clickLogin();
        // The cancel result carries no data, and the activity must handle it without logging in or
        // calling native code.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idle();

        assertFalse(UserInfoHelper.INSTANCE.isLoggedIn());
        assertEquals("Log in", text(R.id.loginBtn));
        assertEquals("", nativeOutput.toString());
    }
}
