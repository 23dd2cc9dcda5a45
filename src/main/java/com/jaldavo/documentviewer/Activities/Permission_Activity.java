package com.jaldavo.documentviewer.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jaldavo.documentviewer.Helpers.AppHelper;
import com.jaldavo.documentviewer.Helpers.OnSingleClickListner;
import com.jaldavo.documentviewer.Helpers.SharedPref;
import com.jaldavo.documentviewer.R;

/**
 * Explains why storage access is needed and asks for it: all-files access from API 30 (R), the
 * read and write storage permissions below. Once access is held it opens MainActivity.
 */
public class Permission_Activity extends AppCompatActivity {
    private static final int STORAGE_PERMISSION_CODE = 101;

    LinearLayout permission_layout;
    TextView tv_title, tv_msg;
    Button btn_grant;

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
        setContentView(R.layout.activity_permission);

        permission_layout = findViewById(R.id.permission_layout);
        tv_title = findViewById(R.id.tv_permission_title);
        tv_msg = findViewById(R.id.tv_permission_msg);
        btn_grant = findViewById(R.id.btn_grant_permission);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (isDark) {
            window.setStatusBarColor(getResources().getColor(R.color.color_text_light));
            // The layout is drawn in the light colours; dark mode swaps background and text.
            permission_layout.setBackgroundColor(getResources().getColor(R.color.color_text_light));
            tv_title.setTextColor(getResources().getColor(R.color.color_bg_main_light));
            tv_msg.setTextColor(getResources().getColor(R.color.color_bg_main_light));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.color_bg_second_light));
        }

        btn_grant.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {
                requestStorageAccess();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs also on return from the settings screen, where all-files access is granted.
        if (hasStorageAccess()) {
            openMain();
        }
    }

    private void requestStorageAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_CODE && hasStorageAccess()) {
            openMain();
        }
    }

    /**
     * Same checks as SplashScreen: all-files access from API 30, otherwise both READ and WRITE
     * external storage.
     */
    private boolean hasStorageAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void openMain() {
        // onRequestPermissionsResult and the onResume that follows may both get here; open once.
        if (isFinishing()) {
            return;
        }
        AppHelper.ShowAds = 1;
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
