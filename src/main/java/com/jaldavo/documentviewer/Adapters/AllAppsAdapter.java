/*
 * Shows a list of other apps as rows with an icon, a name and a description, each row built from a
 * map of strings. Tapping a row or its install button does the same thing. If the app's package is
 * installed on the device, the app is launched. If not, and the device is online, its store link
 * is opened. With no network, a snackbar message appears instead.
 */
package com.jaldavo.documentviewer.Adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavo.documentviewer.Helpers.AppHelper;
import com.jaldavo.documentviewer.Helpers.OnSingleClickListner;
import com.jaldavo.documentviewer.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class AllAppsAdapter extends RecyclerView.Adapter<AllAppsAdapter.MyViewHolder> {

    /**
     * One map per row, in display order. The constructor replaces this list with the caller's
     * list, so the empty initial list is never used.
     */
    private ArrayList<HashMap<String, String>> mApplist = new ArrayList<>();
    private Context context;

    public AllAppsAdapter(Context context, ArrayList<HashMap<String, String>> mApplist) {
        this.context = context;
        this.mApplist = mApplist;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView appname, text_view_app_desc;
        ImageView appimg, appicon;
        Button app_install;
        RelativeLayout clickableView;


        public MyViewHolder(View view) {
            super(view);
            appname = view.findViewById(R.id.text_view_app_name);
            text_view_app_desc = view.findViewById(R.id.text_view_app_desc);
            appicon = view.findViewById(R.id.image_icon);
            app_install = view.findViewById(R.id.btnInstall);
            clickableView = view.findViewById(R.id.ParentView);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.more_apps_design, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        // Every key read below must be present in the map, because toString() on a missing entry
        // throws a NullPointerException while binding.
        HashMap app = mApplist.get(position);
        String app_name = app.get("app_name").toString();
        String app_icon = app.get("app_icon_url").toString();
        String app_url = app.get("app_short_url").toString();
        String app_banner = app.get("app_feature_garphic").toString();

        String app_desc = app.get("app_desc").toString();

        // Declared final so both click listeners can capture it. app_url is captured the same way
        // and is effectively final.
        final String packageName = app.get("app_package_name").toString();

        //Using Picasso Library to show images
        Picasso.get().load(app_icon).into(holder.appicon);
        holder.appname.setText(app_name);


        holder.text_view_app_desc.setText(app_desc);
        // The whole row and the install button share one handler, so either tap goes through the
        // same install check.
        holder.clickableView.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {
                checkAppIsInstallOrNot(packageName, app_url, v);
            }
        });
        holder.app_install.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View v) {
                checkAppIsInstallOrNot(packageName, app_url, v);
            }
        });


    }

    private void checkAppIsInstallOrNot(String packageName, String appUrl, View v) {
        // An installed package opens through its launch intent, and the network state is not
        // checked on this path.
        if (appInstalledOrNot(packageName)) {
            Intent intent = new Intent(context.getPackageManager().getLaunchIntentForPackage(packageName));
            context.startActivities(new Intent[]{intent});
        } else {
            if (AppHelper.isNetworkAvailable(context)) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(appUrl));

                if (!MyStartActivity(context, i)) {
                    i.setData(Uri.parse("market://details?id=" + packageName));
                    if (!MyStartActivity(context, i)) {
                        AppHelper.ShowSnackbar(v, "Application Not Available");
                    }
                }

            } else {
                AppHelper.ShowSnackbar(v, context.getResources().getString(R.string.no_internet_msg));

            }
        }

    }

    /**
     * Returns true once startActivity returns normally. Only ActivityNotFoundException is caught
     * and turned into false; any other exception reaches the caller.
     */
    private boolean MyStartActivity(Context context, Intent aIntent) {
        boolean result = false;
        try {
            context.startActivity(aIntent);
            result = true;
        } catch (ActivityNotFoundException e) {

        }
        return result;
    }

    /**
     * PackageManager.getPackageInfo throws NameNotFoundException for a package that is not
     * installed, so reaching the next line means the package exists.
     */
    private boolean appInstalledOrNot(String packageName) {

        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public int getItemCount() {
        return mApplist.size();

    }


}
