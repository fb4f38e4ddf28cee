/*
 * Shows a web login page in a WebView, forces landscape and exposes a JavaScript bridge named
 * AndroidBridge. When the page calls getJWT, the token goes to ZohoDeskManager.registerUserWithJWT
 * and the fragment pops itself off the back stack. The optional back button either pops the back
 * stack or finishes the activity when nothing is stacked.
 */
package com.quanevo.bfg.placeholder.support.ZohoDesk.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanevo.bfg.placeholder.support.ZohoDesk.ZohoDeskManager;
import com.quanevo.cc7.free2play.R;

public class LoginFragment extends Fragment {
    private WebView webView;
    // The login page server; the zohodesk.login.url setting points runs elsewhere.
    private final String baseUrl = System.getProperty("zohodesk.login.url", "http://203.0.113.10:3000/");

    public LoginFragment() {
        super(R.layout.login_fragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        SetWebViewSettings(view);
        // webView is assigned in SetWebViewSettings, so the layout must contain loginwebview or
        // this call throws NullPointerException.
        webView.loadUrl(baseUrl);
        ImageView btn_to_game = view.findViewById(R.id.btn_to_game);
        // The null check makes the back button optional in the layout.
        if(btn_to_game != null)
            btn_to_game.setOnClickListener(v -> {
                // закрыть текущий фрагмент
                if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                    getParentFragmentManager().popBackStack();
                } else {
                    // если фрагмент был последним в backstack, вернуться в приложение
                    requireActivity().finish();
                }
            });
    }

    private void SetWebViewSettings(View view)
    {
        webView = view.findViewById(R.id.loginwebview);
        if (webView != null) {

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowContentAccess(true);
            // LOAD_CACHE_ELSE_NETWORK uses a cached copy of the page whenever one exists, even an
            // expired one, and goes to the network only otherwise.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.setVerticalScrollBarEnabled(false);
            // Page script reaches getJWT as AndroidBridge.getJWT(token).
            webView.addJavascriptInterface(new WebAppInterface(), "AndroidBridge");

        }
    }

    private void closeFragment() {
        getParentFragmentManager().popBackStack();
    }

    private class WebAppInterface {
        @JavascriptInterface
        public void getJWT(String token) {
            Toast.makeText(getContext(), "Received token", Toast.LENGTH_LONG).show();
            ZohoDeskManager.getInstance().registerUserWithJWT(token);
            closeFragment();
        }
    }

}
