/*
 * Shows the privacy-policy page in a WebView. After the same theme and status-bar setup as the
 * other screens, the WebView starts hidden behind a progress bar; a runnable 500 ms later shows
 * it, loads the URL from privacy_policy_link and hides the bar. The back button finishes the
 * activity.
 */
package com.jaldavo.documentviewer.Activities;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavo.documentviewer.Helpers.OnSingleClickListner;
import com.jaldavo.documentviewer.Helpers.SharedPref;
import com.jaldavo.documentviewer.R;

public class Privacy_Policy extends AppCompatActivity {
    WebView webView;
    LinearLayout back;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isDark = SharedPref.getBoolean(this, SharedPref.ISDARK, false);
        if (isDark) {
            setTheme(R.style.DarkAppTheme);
        } else {
            setTheme(R.style.AppTheme);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_privacy_policy);

        Window window = getWindow();
        if (isDark) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_text_light));
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_bg_second_light));
        }

        webView = findViewById(R.id.webview);
        back = findViewById(R.id.btn_back_pp);
        progressBar = findViewById(R.id.loader);

        // The loader is hidden as soon as loading starts, not when the page finishes, so a slow
        // page appears blank in the WebView until it renders.
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        // Handler() binds to the calling thread's looper, here the main one, so the runnable may
        // touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(getResources().getString(R.string.privacy_policy_link));
                progressBar.setVisibility(View.GONE);
            }
        }, 500);

        // Goes through onBackPressed, which this class overrides to finish, so the button and the
        // system back key behave alike.
        back.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
