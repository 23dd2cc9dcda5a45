/*
 * Shows a list of other apps read from Firebase Remote Config. onCreate applies the saved light or
 * dark theme, colours the status bar, wires the back button and starts the config fetch. When
 * fetchAndActivate succeeds, the JSON string under "our_apps_1" becomes one map per app in
 * otherApps, and that list is handed to AllAppsAdapter on the RecyclerView. A failed fetch only
 * shows a toast and bad JSON only prints a stack trace, so in both cases the list stays empty.
 */
package com.jaldavo.documentviewer.Activities;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavo.documentviewer.Adapters.AllAppsAdapter;
import com.jaldavo.documentviewer.Helpers.AppHelper;
import com.jaldavo.documentviewer.Helpers.OnSingleClickListner;
import com.jaldavo.documentviewer.Helpers.SharedPref;
import com.jaldavo.documentviewer.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreAppsActivity extends AppCompatActivity {
    RecyclerView rv;
    LinearLayout back;
    /**
     * One map per app, filled by the config callback, with the six keys app_name, app_desc,
     * app_package_name, app_short_url, app_icon_url and app_feature_garphic copied from the JSON
     * entry.
     */
    ArrayList<HashMap<String, String>> otherApps;

    AppHelper appHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView, since views inflated afterwards take their
        // colours from it; the light status-bar flag (API 23, M, and up) makes the status-bar
        // icons dark on the light background.
        boolean isDark = SharedPref.getBoolean(this, SharedPref.ISDARK, false);
        if (isDark) {
            setTheme(R.style.DarkAppTheme);
        } else {
            setTheme(R.style.AppTheme);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_more_apps);

        Window window = getWindow();
        // Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what
        // lets setStatusBarColor take effect; the branches differ only in the colour.
        if (isDark) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_text_light));
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_bg_second_light));
        }
        rv = findViewById(R.id.rv_moreapps);
        back = findViewById(R.id.btn_back_ma);

        appHelper = new AppHelper();

        otherApps = new ArrayList<>();
        back.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });
        // Runs after rv is found and otherApps is created, because the completion callback uses
        // both.
        Firebaseremoteconfig();
    }

    private void Firebaseremoteconfig() {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // With a 3600-second minimum interval, a fetch within an hour of the last successful one
        // uses cached values; until any values are activated, getString returns the defaults from
        // remote_config_defaults.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // Passing the activity scopes the listener to it, so the Task API removes the listener
        // when the activity stops.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    // True when newly fetched values were activated, false when the active ones
                    // were kept; the list is shown either way.
                    boolean updated = task.getResult();
                    Log.d("TAG", "Config params updated: " + updated);
                    displayData();
                } else {
                    Toast.makeText(MoreAppsActivity.this, "Fetch failed", Toast.LENGTH_SHORT).show();
                }
            }

            private void displayData() {
                if (mFirebaseRemoteConfig != null) {
                    // Expected shape is {"otherapps":[{"app_name":"...", ...}]}; a missing array
                    // or key throws, which jumps to the catch before any adapter is set.
                    String rawValue = mFirebaseRemoteConfig.getString("our_apps_1");
                    try {
                        JSONObject mainObject = new JSONObject(rawValue);
                        JSONArray jsonArray = mainObject.getJSONArray("otherapps");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String appName = jsonObject.getString("app_name");
                            String appDesc = jsonObject.getString("app_desc");
                            String appPackageName = jsonObject.getString("app_package_name");
                            String appShortUrl = jsonObject.getString("app_short_url");
                            String appIconUrl = jsonObject.getString("app_icon_url");
                            String appFeatureGarphic = jsonObject.getString("app_feature_garphic");

                            HashMap<String, String> map = new HashMap<>();
                            map.put("app_name", appName);
                            map.put("app_desc", appDesc);
                            map.put("app_package_name", appPackageName);
                            map.put("app_short_url", appShortUrl);
                            map.put("app_icon_url", appIconUrl);
                            map.put("app_feature_garphic", appFeatureGarphic);
                            otherApps.add(map);

                        }
                        // The adapter is built only after the whole array is read, so one bad
                        // entry hides every entry, even those already added to otherApps; an empty
                        // array still installs an adapter with no rows.
                        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
                        rv.setLayoutManager(manager);
                        AllAppsAdapter adapter = new AllAppsAdapter(MoreAppsActivity.this, otherApps);
                        rv.setAdapter(adapter);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
