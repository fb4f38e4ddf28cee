/*
 * Runs the support flow as one test in which each step uses the state left by the step before.
 * show writes info.json beside the save file and opens a login fragment. A token handed to the
 * login page's JavaScript bridge either fails with a toast or signs in and starts the help centre.
 * A ticket filed there gets a comment naming the two uploaded attachment ids, and a later
 * showZohodesk goes straight to the help centre.
 */
package com.quanevo.bfg.placeholder.support.ZohoDesk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quanevo.bfg.placeholder.GameActivity;
import com.quanevo.cc7.free2play.R;
import com.zoho.desk.asap.ZDPortalHome;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZohoDeskManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private GameActivity game;

    private Fragment loginFragment() {
        shadowOf(getMainLooper()).idle();
        // Fragment transactions are posted, so the looper is idled first. A null result means the
        // container holds no fragment.
        return game.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void sendJwtFromLoginPage(String token) throws Exception {
        game.showZohodesk();
        WebView webView = loginFragment().requireView().findViewById(R.id.loginwebview);
        assertEquals("http://127.0.0.1:3000/", shadowOf(webView).getLastLoadedUrl());
        Object bridge = shadowOf(webView).getJavascriptInterface("AndroidBridge");
        // The bridge is reached only as an Object, so getJWT is called by reflection.
        // setAccessible allows the call even if the bridge class is not public.
        Method getJWT = bridge.getClass().getMethod("getJWT", String.class);
        getJWT.setAccessible(true);
        getJWT.invoke(bridge, token);
        // Both outcomes, a failed login and a sign-in, remove the login fragment.
        assertNull(loginFragment());
    }

    @Test
    public void supportSignsInAndCommentsTicketWithSaveData() throws Exception {
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        File saveData = folder.newFile("profile.sav");
        Files.write(saveData.toPath(), "save".getBytes(StandardCharsets.UTF_8));

        ZohoDeskManager.show("{\"PlayerID\":\"42\"}", saveData.getPath());
        // info.json keeps the player fields passed in and adds game details such as Game_Name,
        // TargetPlatformSDK and a Resolution of the form {width,height}.
        JSONObject info = new JSONObject(new String(Files.readAllBytes(new File(folder.getRoot(), "info.json").toPath()), StandardCharsets.UTF_8));
        assertEquals("42", info.getString("PlayerID"));
        assertEquals("CC7", info.getString("Game_Name"));
        assertEquals(35, info.getInt("TargetPlatformSDK"));
        assertTrue(info.getString("Resolution").matches("\\{\\d+,\\d+\\}"));
        // btn_to_game closes the login fragment without signing in, so the next step starts from a
        // fresh login page.
        loginFragment().requireView().findViewById(R.id.btn_to_game).performClick();
        assertNull(loginFragment());

        sendJwtFromLoginPage("not-a-jwt");
        assertFalse(ZohoDeskManager.getApiProvider().isUserSignedIn());
        assertNull(shadowOf(game).getNextStartedActivity());
        assertEquals(View.GONE, game.findViewById(R.id.progressBar).getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Login failed"));

        // The payload is unpadded base64url JSON carrying the email. The header and signature are
        // fixed strings, so sign-in is expected to depend on the email in the payload.
        String payload = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"email\":\"player@example.com\"}".getBytes(StandardCharsets.UTF_8));
        sendJwtFromLoginPage("eyJhbGciOiJIUzI1NiJ9." + payload + ".c2ln");
        assertTrue(ZohoDeskManager.getApiProvider().isUserSignedIn());
        assertFalse(ShadowToast.getTextOfLatestToast().contains(payload));
        assertEquals(View.GONE, game.findViewById(R.id.progressBar).getVisibility());
        Intent helpCentre = shadowOf(game).getNextStartedActivity();
        assertEquals(ZDPortalHome.HelpCentreActivity.class.getName(), helpCentre.getComponent().getClassName());

        // The help centre is built by hand from the started intent. The first child of its content
        // is the form, with the subject field at index 1 and the submit button at index 2.
        ViewGroup form = (ViewGroup) ((ViewGroup) Robolectric.buildActivity(ZDPortalHome.HelpCentreActivity.class, helpCentre)
                .setup().get().findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) form.getChildAt(1)).setText("Lost my progress");
        form.getChildAt(2).performClick();
        ZohoDeskManager manager = ZohoDeskManager.getInstance();
        // Submitting uploads the save file and info.json and stores their attachment ids on the
        // manager singleton.
        assertNotNull(manager.ID_saveData);
        assertNotNull(manager.ID_infoJson);
        String comment = ShadowLog.getLogsForTag("ZDPortalTicketsAPI").get(0).msg;
        // The first ZDPortalTicketsAPI log line is the ticket comment. It must end with both ids,
        // save file first.
        assertTrue(comment, comment.endsWith(": SaveData [" + manager.ID_saveData + ", " + manager.ID_infoJson + "]"));

        game.showZohodesk();
        assertNull(loginFragment());
        // Once the user is signed in, showZohodesk skips the login fragment and opens the same
        // help centre activity.
        assertEquals(helpCentre.getComponent(), shadowOf(game).getNextStartedActivity().getComponent());
    }
}
