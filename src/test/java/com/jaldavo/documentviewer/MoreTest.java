/*
 * Robolectric tests for the More options screen and the screens it leads to: settings behind an
 * ad, sharing the app, picking a file to view, the rate dialog, night mode, clearing recents and
 * bookmarks, the pro purchase screen, the promoted-apps list and the privacy policy. home() starts
 * MainActivity with storage access and waits 600. more() taps the more icon on a fresh home screen
 * and takes the started More_Option from AndroidHost.startNext(). Other helpers chain on these:
 * pick() drives the picker result flow, and ourApps() opens the apps list from a new More screen
 * each call.
 */
package com.jaldavo.documentviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavo.documentviewer.Activities.MainActivity;
import com.jaldavo.documentviewer.Activities.MoreAppsActivity;
import com.jaldavo.documentviewer.Activities.More_Option;
import com.jaldavo.documentviewer.Activities.Privacy_Policy;
import com.jaldavo.documentviewer.Activities.Pro_Activity;
import com.jaldavo.documentviewer.Activities.Setting_Activity;
import com.jaldavo.documentviewer.Activities.viewPdfActivity;
import com.jaldavo.documentviewer.Helpers.DBHelper;
import com.jaldavo.documentviewer.Helpers.SharedPref;
import com.jaldavo.documentviewer.Models.FileModel;
import com.jaldavo.documentviewer.Purchase.Purchase_Checker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MoreTest extends AppTest {
    private static MainActivity home() {
        AndroidHost.grantStorage();
        MainActivity activity = start(MainActivity.class, new Intent(AndroidHost.app(), MainActivity.class));
        AndroidHost.idle(600);
        return activity;
    }

    /**
     * Each call starts a new MainActivity, so a test that calls more() or ourApps() twice works on
     * fresh screens each time.
     */
    private static More_Option more() {
        home().findViewById(R.id.more_icon).performClick();
        More_Option more = (More_Option) AndroidHost.startNext();
        AndroidHost.idle(600);
        return more;
    }

    /**
     * The settings tap starts Setting_Activity. After 7000 of idle nothing else is started. Two
     * quick taps must not leave any shown dialog open. The started queue is cleared before the
     * share tap, so the next intent read is the share chooser, which wraps ACTION_SEND with the
     * share_text string.
     */
    @Test
    public void moreOptionsOpenSettingsAfterAdAndShareApp() {
        More_Option more = more();
        more.findViewById(R.id.ll_setting).performClick();
        AndroidHost.idle(0);
        assertEquals(Setting_Activity.class.getName(),
                shadowOf(AndroidHost.app()).getNextStartedActivity().getComponent().getClassName());
        AndroidHost.idle(7000);
        assertNull(shadowOf(AndroidHost.app()).getNextStartedActivity());

        // A second tap before the first ad answers leaves no progress dialog up.
        more.findViewById(R.id.ll_setting).performClick();
        more.findViewById(R.id.ll_setting).performClick();
        AndroidHost.idle(7000);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
        shadowOf(AndroidHost.app()).clearNextStartedActivities();

        more.findViewById(R.id.ll_share_app).performClick();
        Intent chooser = shadowOf(AndroidHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(more.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * The picker is started for a result: a chooser wrapping ACTION_GET_CONTENT. The application's
     * started queue is cleared so that the intent returned afterwards is only what the picked file
     * causes. The result is fed back as RESULT_OK with a file Uri, and the next started activity,
     * or null, is returned.
     */
    private static Intent pick(More_Option more, File file) {
        more.findViewById(R.id.ll_filemanager).performClick();
        Intent chooser = shadowOf(more).getNextStartedActivityForResult().intent;
        shadowOf(AndroidHost.app()).clearNextStartedActivities();
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(more).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AndroidHost.idle(0);
        return shadowOf(AndroidHost.app()).getNextStartedActivity();
    }

    /**
     * A picked PDF opens viewPdfActivity with the file's path under "filepath". A .zip file leads
     * to no started activity.
     */
    @Test
    public void pickedFileOpensInItsViewer() throws Exception {
        File pdf = Docs.pdf(storage("picked.pdf"), 1, null);
        More_Option more = more();
        Intent viewer = pick(more, pdf);
        assertEquals(viewPdfActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(pdf.getPath(), viewer.getStringExtra("filepath"));
        assertNull(pick(more, Docs.text(storage("archive.zip"), "zip")));
    }

    @Test
    public void rateFiveStarsOpensStoreFewerThanks() {
        More_Option more = more();
        more.findViewById(R.id.ll_rate_us).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate_5).performClick();
        dialog.findViewById(R.id.btn_thanks).performClick();
        AndroidHost.idle(0);
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(AndroidHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().equals("market://details?id=" + more.getPackageName())
                || store.getDataString().equals("https://play.google.com/store/apps/details?id=" + more.getPackageName()));

        more.findViewById(R.id.ll_rate_us).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate_3).performClick();
        dialog.findViewById(R.id.btn_thanks).performClick();
        AndroidHost.idle(600);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(AndroidHost.app()).getNextStartedActivity());
        assertTrue(texts(more.getWindow().getDecorView()).contains("Thanks for rate us!"));
    }

    /**
     * The tap stores ISDARK as true and queues a restart of MainActivity with
     * FLAG_ACTIVITY_CLEAR_TASK. peekNextStartedActivity leaves that intent in the queue so
     * startNext() can then launch it. Storage is granted first because MainActivity is what
     * starts. The restarted screen's status bar uses color_text_light.
     */
    @Test
    public void nightModeStoredAndMainRestartsDark() {
        Setting_Activity settings = start(Setting_Activity.class, new Intent(AndroidHost.app(), Setting_Activity.class));
        AndroidHost.idle(600);
        settings.findViewById(R.id.ll_nightmode).performClick();
        assertTrue(SharedPref.getBoolean(settings, SharedPref.ISDARK, false));
        Intent restart = shadowOf(AndroidHost.app()).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        AndroidHost.grantStorage();
        Activity main = AndroidHost.startNext();
        assertEquals(main.getColor(R.color.color_text_light), main.getWindow().getStatusBarColor());
    }

    /**
     * Rows start as a (recent), b (recent and bookmark) and c (bookmark). Cancel keeps both
     * recents. Removing all recents leaves bookmarks c and b. After d (both tags) is added,
     * removing all bookmarks leaves d as a recent. b now holds neither tag and no longer exists.
     */
    @Test
    public void removeAllKeepsRowsHoldingTheOtherTag() {
        DBHelper db = new DBHelper(AndroidHost.app());
        db.insertFiles("/a.pdf", "yes", "no");
        db.insertFiles("/b.pdf", "yes", "yes");
        db.insertFiles("/c.pdf", "no", "yes");
        Setting_Activity settings = start(Setting_Activity.class, new Intent(AndroidHost.app(), Setting_Activity.class));
        AndroidHost.idle(600);

        settings.findViewById(R.id.ll_remove_recents).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_cancel).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(2, db.getfiles("yes", "no").size());

        AndroidHost.idle(600);
        settings.findViewById(R.id.ll_remove_recents).performClick();
        sheet = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure to remove “all” recent files?",
                ((TextView) sheet.findViewById(R.id.maintext)).getText().toString());
        sheet.findViewById(R.id.ll_remove).performClick();
        assertEquals(0, db.getfiles("yes", "no").size());
        assertEquals(List.of("/c.pdf", "/b.pdf"), paths(db.getfiles("no", "yes")));

        db.insertFiles("/d.pdf", "yes", "yes");
        AndroidHost.idle(600);
        settings.findViewById(R.id.ll_remove_bookmarks).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_remove).performClick();
        assertEquals(0, db.getfiles("no", "yes").size());
        assertEquals(List.of("/d.pdf"), paths(db.getfiles("yes", "no")));
        assertEquals(0, db.checkFileExist("/b.pdf"));
    }

    /**
     * Under Robolectric no price arrives, so the price label stays empty. Buying opens no new
     * dialog and starts no activity. Both the stored PURCHASE_CHECKER flag and
     * Purchase_Checker.IS_PURCHASE stay false.
     */
    @Test
    public void proPurchaseAnswersUnpaid() {
        MainActivity main = home();
        main.findViewById(R.id.pro_icon).performClick();
        Pro_Activity pro = (Pro_Activity) AndroidHost.startNext();
        AndroidHost.idle(600);
        assertEquals("", ((TextView) pro.findViewById(R.id.tv_purchase_price)).getText().toString());
        Dialog before = ShadowDialog.getLatestDialog();
        pro.findViewById(R.id.btn_buy_pro).performClick();
        AndroidHost.idle(0);
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(AndroidHost.app()).getNextStartedActivity());
        assertFalse(SharedPref.getBoolean(pro, SharedPref.PURCHASE_CHECKER, false));
        assertFalse(Purchase_Checker.IS_PURCHASE);
    }

    private static RecyclerView ourApps() {
        More_Option more = more();
        more.findViewById(R.id.ll_our_apps).performClick();
        MoreAppsActivity apps = (MoreAppsActivity) AndroidHost.startNext();
        AndroidHost.idle(600);
        return apps.findViewById(R.id.rv_moreapps);
    }

    /**
     * Builds one app entry as it appears inside the escaped "our_apps_1" string of a config JSON:
     * each \\\" in source becomes \" in the string. For example, app("Chess", "com.example.chess",
     * true) gives {\"app_name\":\"Chess\", ...}. With withIcon false, app_icon_url is left out.
     * All URLs point at 127.0.0.1.
     */
    private static String app(String name, String pkg, boolean withIcon) {
        return "{\\\"app_name\\\":\\\"" + name + "\\\",\\\"app_desc\\\":\\\"d\\\",\\\"app_package_name\\\":\\\"" + pkg
                + "\\\",\\\"app_short_url\\\":\\\"http://127.0.0.1/" + pkg + "\\\","
                + (withIcon ? "\\\"app_icon_url\\\":\\\"http://127.0.0.1/i.png\\\"," : "")
                + "\\\"app_feature_garphic\\\":\\\"http://127.0.0.1/f.png\\\"}";
    }

    /**
     * The default config lists 3 apps, one of them "Note Pad". With two configured apps, each row
     * shows "Install", the name and the description "d". Installing com.example.chess with a
     * launcher activity makes a tap on row 0 start that activity. Row 1, whose package is not
     * installed, views its short URL.
     */
    @Test
    public void ourAppsListsRemoteConfigAppsAndOpensThem() throws Exception {
        config("{}");
        RecyclerView rv = ourApps();
        assertEquals(3, rv.getAdapter().getItemCount());
        assertTrue(texts(rv).contains("Note Pad"));

        config("{\"our_apps_1\":\"{\\\"otherapps\\\":[" + app("Chess", "com.example.chess", true) + ","
                + app("Maps", "com.example.maps", true) + "]}\"}");
        rv = ourApps();
        assertEquals(List.of("Install", "Chess", "d", "Install", "Maps", "d"), texts(rv));

        PackageInfo chess = new PackageInfo();
        chess.packageName = "com.example.chess";
        ComponentName launcher = new ComponentName("com.example.chess", "com.example.chess.Main");
        shadowOf(AndroidHost.app().getPackageManager()).installPackage(chess);
        shadowOf(AndroidHost.app().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(AndroidHost.app().getPackageManager()).addIntentFilterForActivity(launcher, filter);
        // getChildAt uses the laid-out child views, so both rows must fit on screen for these taps
        // to reach them.
        rv.getChildAt(0).performClick();
        assertEquals(launcher, shadowOf(AndroidHost.app()).getNextStartedActivity().getComponent());

        rv.getChildAt(1).performClick();
        Intent store = shadowOf(AndroidHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://127.0.0.1/com.example.maps", store.getDataString());
    }

    /**
     * No config() call comes first here. The screen shows "Fetch failed" as a toast and sets no
     * adapter. An app entry without app_icon_url also leaves the list with no adapter.
     */
    @Test
    public void ourAppsCopesWithFailedFetchAndMissingKey() throws Exception {
        RecyclerView rv = ourApps();
        assertEquals("Fetch failed", ShadowToast.getTextOfLatestToast());
        assertNull(rv.getAdapter());

        config("{\"our_apps_1\":\"{\\\"otherapps\\\":[" + app("Chess", "com.example.chess", false) + "]}\"}");
        rv = ourApps();
        assertNull(rv.getAdapter());
    }

    /**
     * The WebView has loaded nothing right after start. After a 500 wait it has loaded the
     * privacy_policy_link string and is visible.
     */
    @Test
    public void privacyPolicyLoadsItsLink() {
        More_Option more = more();
        more.findViewById(R.id.ll_privacy_policy).performClick();
        Privacy_Policy policy = (Privacy_Policy) AndroidHost.startNext();
        WebView web = policy.findViewById(R.id.webview);
        assertNull(shadowOf(web).getLastLoadedUrl());
        AndroidHost.idle(500);
        assertEquals(policy.getString(R.string.privacy_policy_link), shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
    }
}
