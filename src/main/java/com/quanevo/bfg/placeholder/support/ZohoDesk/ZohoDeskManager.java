/*
 * Lazily creates a single manager that sets up the Zoho Desk portal SDK and sends two files with
 * support tickets: the game's save data and an info.json of device details. show() records the
 * save path, writes info.json next to it and asks GameActivity to open support. registerOrLogin
 * either shows LoginFragment, whose bridge later calls registerUserWithJWT, or, for a signed-in
 * user, uploads both files and opens the portal home. When the SDK reports a created ticket, the
 * files are uploaded and a comment naming both attachment ids is added. The paths and ids are
 * instance fields, so show() must run before any upload reads them.
 */
package com.quanevo.bfg.placeholder.support.ZohoDesk;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.quanevo.bfg.placeholder.App;
import com.quanevo.bfg.placeholder.GameActivity;
import com.quanevo.bfg.placeholder.support.ZohoDesk.ui.LoginFragment;
import com.quanevo.cc7.free2play.R;
import com.zoho.desk.asap.ZDPortalHome;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZDPortalTicketsAPI;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketComment;
import com.zoho.desk.asap.asap_tickets.ZDPortalSubmitTicket;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ZohoDeskManager {

    private static final String TAG = "ZohoDeskManager";
    private static ZohoDeskManager instance;
    /**
     * This field is set only by the constructor, so it stays null until getInstance() is first
     * called.
     */
    public static ZohoDeskPortalSDK apiProvider;

    public static ZohoDeskPortalSDK getApiProvider() {
        return apiProvider;
    }

    /**
     * A single LoginFragment is created on first use and reused by later calls to
     * showLoginFragment.
     */
    private LoginFragment loginFragment = null;

    private final Context mContext;
    /**
     * These hold the server ids of the last successful uploads and stay null until an upload
     * callback stores one.
     */
    public String ID_infoJson;
    public String ID_saveData;

    /**
     * Both paths are set by show(). The upload methods pass them to new File, which throws
     * NullPointerException while they are null.
     */
    public String jsonParamsPath;
    public String saveProfilePath;

    private ZohoDeskManager() {
        mContext = App.getApp().getApplicationContext();
        // The SDK is initialised once, with the EU data center, because the constructor runs only
        // through the synchronized getInstance.
        apiProvider = ZohoDeskPortalSDK.getInstance(mContext);
        apiProvider.initDesk(0L, "YOUR_ZOHO_APP_ID", ZohoDeskPortalSDK.DataCenter.EU);
        setCreateTicketCallback();
    }

    /**
     * The method is synchronized so two threads calling it first cannot each build an instance and
     * initialise the SDK twice.
     */
    public static synchronized ZohoDeskManager getInstance() {
        if (instance == null) {
            instance = new ZohoDeskManager();
        }
        return instance;
    }

    private void setCreateTicketCallback() {
        // The callback is registered on the static ZDPortalSubmitTicket, so it handles tickets
        // submitted through the SDK's ticket form.
        ZDPortalSubmitTicket.setCreateTicketCallback(new ZDPortalCallback.CreateTicketCallback() {
            @Override
            public void onTicketCreated(Ticket ticket) {
                UploadAttachments();
                // UploadAttachments only starts asynchronous uploads. The comment built next reads
                // the id fields as they are at this moment.
                processTicketCreation(ticket);
            }

            @Override
            public void onException(ZDPortalException e) {
                Log.e(TAG, "Ошибка при создании тикета: " + e.getMessage());
            }
        });
    }

    private void processTicketCreation(Ticket ticket) {
        HashMap<String, Object> commentDetails = new HashMap<>();
        ArrayList<String> accIdentifiers = new ArrayList<>();
        // The attachment ids go in a fixed order, save data first and then info.json. An id that
        // no upload has stored yet is added as null.
        accIdentifiers.add(ID_saveData);
        accIdentifiers.add(ID_infoJson);

        commentDetails.put("content", "SaveData");
        commentDetails.put("attachmentIds", accIdentifiers);

        // A successful comment needs no further action. A failure is only logged and is not
        // retried.
        ZDPortalTicketsAPI.addComment(new ZDPortalCallback.TicketCommentCallback() {
            @Override
            public void onTicketComment(TicketComment ticketComment) {

            }

            @Override
            public void onException(ZDPortalException e) {
                Log.e(TAG, "Ошибка при добавлении комментария: " + e.getMessage());
            }
        }, ticket.getId(), commentDetails, null, true);
    }


    public static  void show(String infoJson, String saveDataPath) {

        ZohoDeskManager.getInstance().saveProfilePath = saveDataPath;

        try {
            JSONObject infoObj = new JSONObject(infoJson);
            infoObj.put("Device", Build.BRAND + " " + Build.MODEL);
            infoObj.put("OS_Version",Build.VERSION.RELEASE);
            infoObj.put("Game_Name", GameActivity.getGameActivity().getGameName());
            infoObj.put("AppID", "com.quanevo.cc7");
            infoObj.put("Game_Version", "15(1.0.15)");
            infoObj.put("TargetPlatformSDK", Build.VERSION.SDK_INT);
            infoObj.put("Resolution", getScreenResolution(GameActivity.getGameActivity()));

            String arr[] = saveDataPath.split("/");
            // The save file's last path segment is dropped and replaced with info.json. For
            // example, "/data/x/save.dat" splits into "", "data", "x", "save.dat", keeps the first
            // three and gives "/data/x/info.json". A path with no "/" gives "/info.json".
            ZohoDeskManager.getInstance().jsonParamsPath = String.join("/", Arrays.copyOf(arr, arr.length-1)) + "/info.json";
            // PrintWriter with a file name creates the file or truncates an existing one.
            PrintWriter out = new PrintWriter(ZohoDeskManager.getInstance().jsonParamsPath, "UTF-8");
            out.println(infoObj.toString());
            out.close();
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }

        // Support opens even when writing info.json failed, because the catch above only prints
        // the error.
        GameActivity.getGameActivity().showZohodesk();
    }

    private static String getScreenResolution(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Formats the default display's metrics as, for example, "{1920,1080}".
        return "{" + width + "," + height + "}";
    }


    public void UploadAttachments()
    {
        // The two uploads run independently, and their callbacks may arrive in either order. Each
        // callback stores only its own id field.
        UploadSaveData();
        UploadInfoJson();
    }

    private void UploadSaveData(){
        ZDPortalTicketsAPI.uploadAttachment(new ZDPortalCallback.UploadAttachmentCallback() {
            @Override
            public void onAttachmentUploaded(ASAPAttachmentUploadResponse asapAttachmentUploadResponse) {
                ID_saveData = asapAttachmentUploadResponse.getId();
                Log.d("ZOHOAUTH", "onAttachmentUploaded");
            }

            @Override
            public void attachProgress(float v) {
                Log.d("ZOHOAUTH", "attachProgress");
            }

            @Override
            public void onException(ZDPortalException e) {
                Log.d("ZOHOAUTH", e.getMessage() +" "+ e.getErrorMsg() + " "+e.getErrorCode());
            }

        }, new File(saveProfilePath), null);

    }

    private void UploadInfoJson()
    {
        ZDPortalTicketsAPI.uploadAttachment(new ZDPortalCallback.UploadAttachmentCallback() {
            @Override
            public void onAttachmentUploaded(ASAPAttachmentUploadResponse asapAttachmentUploadResponse) {
                ID_infoJson = asapAttachmentUploadResponse.getId();
                Log.d("ZOHOAUTH", "onAttachmentUploaded");
            }

            @Override
            public void attachProgress(float v) {
                Log.d("ZOHOAUTH", "attachProgress");
            }

            @Override
            public void onException(ZDPortalException e) {
                Log.d("ZOHOAUTH", e.getMessage() +" "+ e.getErrorMsg() + " "+e.getErrorCode());
            }

        }, new File(jsonParamsPath), null);
    }

    public void registerOrLogin(FragmentActivity activity) {
        // Если пользователь не авторизован в Zoho Desk
        if (!getApiProvider().isUserSignedIn()) {
            showLoginFragment(activity);
        }
        // Если пользователь уже авторизован, переходим сразу в поддержку
        else {
            ZohoDeskManager.getInstance().UploadAttachments();
            // A signed-in user goes straight to the portal home after the uploads are started.
            ZDPortalHome.show(activity);
        }
    }

    public void registerUserWithJWT(String jwt) {

        // The progress bar is posted to the UI thread because this method is reached from the
        // WebView's JavaScript bridge.
        GameActivity.getGameActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameActivity.getGameActivity().showProgressBar();
            }
        });

        getApiProvider().loginWithJWTToken(jwt, new ZDPortalCallback.SetUserCallback() {
            @Override
            public void onUserSetSuccess() {
                Log.d("ZOHOAUTH", "onUserSetSuccess");
                ZohoDeskManager.getInstance().UploadAttachments();

                // The portal is opened directly from the SDK callback, while only the progress bar
                // change is posted through runOnUiThread.
                ZDPortalHome.show(GameActivity.getGameActivity());
                GameActivity.getGameActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GameActivity.getGameActivity().hideProgressBar();
                    }
                });
            }

            @Override
            public void onException(ZDPortalException e) {
                GameActivity.getGameActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GameActivity.getGameActivity().hideProgressBar();
                        Toast.makeText(GameActivity.getGameActivity(), "Login failed: " + e.getErrorMsg(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    // Показать фрагмент авторизации
    private void showLoginFragment(FragmentActivity activity) {
        if (loginFragment == null) {
            loginFragment = new LoginFragment();
        }

        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever fragment_container holds, and addToBackStack lets Back or
        // popBackStack return to it.
        fragmentTransaction.replace(R.id.fragment_container, loginFragment); // R.id.fragment_container - контейнер для фрагмента
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
