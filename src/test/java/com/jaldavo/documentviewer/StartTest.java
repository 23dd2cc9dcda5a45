/*
 * Drives the app from launch using Robolectric activity controllers. It covers the splash screen's
 * theme, checks and timed hand-off, the all-files permission screen, opening files sent by other
 * apps, the URI-to-path helper, and the app-open ad load on return to the foreground. Each test
 * reads the next started intent from the shadow application to see where a screen sends the user,
 * and reaches private fields by reflection.
 */
package com.jaldavo.documentviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.jaldavo.documentviewer.Activities.MainActivity;
import com.jaldavo.documentviewer.Activities.Permission_Activity;
import com.jaldavo.documentviewer.Activities.SplashScreen;
import com.jaldavo.documentviewer.Activities.View_Document_activity;
import com.jaldavo.documentviewer.Activities.viewPdfActivity;
import com.jaldavo.documentviewer.Helpers.AppHelper;
import com.jaldavo.documentviewer.Helpers.AppOpenManager;
import com.jaldavo.documentviewer.Helpers.DBHelper;
import com.jaldavo.documentviewer.Helpers.FileUtils;
import com.jaldavo.documentviewer.Helpers.SharedPref;
import com.jaldavo.documentviewer.Purchase.PurchaseHelper;
import com.jaldavo.documentviewer.Purchase.Purchase_Checker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class StartTest extends AppTest {
    /**
     * This is the intent the home screen uses to start the app, so the splash takes its normal
     * launch path rather than the open-file path.
     */
    private static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    @Test
    public void launchRunsChecksThenOpensMainAfterSplashDelay() throws Exception {
        AndroidHost.grantStorage();
        // ShowAds is reset so the final value of 1 can only come from the splash hand-off.
        AppHelper.ShowAds = 0;
        SplashScreen splash = start(SplashScreen.class, LAUNCHER);
        assertEquals(R.style.AppTheme, (int) shadowOf(splash).callGetThemeResId());
        assertEquals(splash.getColor(R.color.color_bg_second_light), splash.getWindow().getStatusBarColor());
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.adlayout)).getChildCount());
        assertTrue(((PurchaseHelper) field(splash, "purchaseInAppHelper")).isServiceConnected());
        assertFalse((Boolean) field(splash, "isPurchaseQueryPending"));
        assertFalse(Purchase_Checker.IS_PURCHASE);

        AndroidHost.idle(6900);
        // Nothing has started at 6900, and MainActivity has started 100 later, which pins the
        // hand-off to the 7000 mark. peek leaves the intent queued for the next check.
        assertNull(shadowOf(AndroidHost.app()).peekNextStartedActivity());
        AndroidHost.idle(100);
        assertEquals(MainActivity.class.getName(), shadowOf(AndroidHost.app()).peekNextStartedActivity().getComponent().getClassName());
        assertEquals(1, AppHelper.ShowAds);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void darkLaunchWithoutAccessAsksForAllFilesAccessThenOpensMain() throws Exception {
        Context context = AndroidHost.app();
        // MODE_DEFAULT for the manage-external-storage op leaves all-files access ungranted, which
        // routes the splash to the permission screen.
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                context.getApplicationInfo().uid, context.getPackageName(), AppOpsManager.MODE_DEFAULT);
        SharedPref.setBoolean(context, SharedPref.ISDARK, true);
        SplashScreen splash = start(SplashScreen.class, LAUNCHER);
        assertEquals(R.style.DarkAppTheme, (int) shadowOf(splash).callGetThemeResId());
        assertEquals(splash.getColor(R.color.color_text_light), splash.getWindow().getStatusBarColor());
        AndroidHost.idle(7000);
        Intent next = shadowOf(AndroidHost.app()).getNextStartedActivity();
        assertEquals(Permission_Activity.class.getName(), next.getComponent().getClassName());

        ActivityController<Permission_Activity> controller = Robolectric.buildActivity(Permission_Activity.class, next).setup();
        Permission_Activity permission = controller.get();
        assertEquals(R.style.DarkAppTheme, (int) shadowOf(permission).callGetThemeResId());
        assertFalse(permission.isFinishing());
        AppHelper.ShowAds = 0;
        permission.findViewById(R.id.btn_grant_permission).performClick();
        Intent settings = shadowOf(AndroidHost.app()).getNextStartedActivity();
        // The button opens the system all-files access page for this package, named by a package:
        // data URI.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        assertEquals(Uri.parse("package:" + AndroidHost.app().getPackageName()), settings.getData());

        // Stopping, granting and restarting act out leaving for settings and coming back. The
        // grant is seen on return, which opens MainActivity and finishes the permission screen.
        controller.pause().stop();
        AndroidHost.grantStorage();
        controller.restart().resume();
        assertEquals(MainActivity.class.getName(), shadowOf(AndroidHost.app()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, AppHelper.ShowAds);
        assertTrue(permission.isFinishing());
    }

    @Test
    public void openFromAnotherAppOpensViewerOrGoesHome() throws Exception {
        Context context = AndroidHost.app();
        AndroidHost.grantStorage();
        File pdf = Docs.pdf(storage("report.pdf"), 1, null);
        assertEquals(pdf.getPath(), openExternal(Uri.fromFile(pdf), viewPdfActivity.class.getName()));
        DBHelper db = new DBHelper(context);
        assertTrue(db.checkFileisRecent(db.checkFileExist(pdf.getPath())));

        File docx = Docs.docx(storage("letter.docx"), "Hello");
        // A content URI from the app's FileProvider is copied into the cache dir under the file's
        // name. mismatch returning -1 means the copy matches byte for byte.
        Uri content = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", docx);
        String copy = openExternal(content, View_Document_activity.class.getName());
        assertEquals(new File(context.getCacheDir(), "letter.docx").getAbsolutePath(), copy);
        assertEquals(-1, Files.mismatch(docx.toPath(), new File(copy).toPath()));
        assertTrue(db.checkFileExist(copy) > 0);

        File zip = storage("bundle.zip");
        Files.write(zip.toPath(), new byte[]{1, 2, 3});
        // A .zip is not a supported type, so the splash shows a message in its window and falls
        // back to MainActivity.
        SplashScreen splash = start(SplashScreen.class, new Intent(Intent.ACTION_VIEW, Uri.fromFile(zip)));
        AndroidHost.idle(7000);
        List<String> texts = new ArrayList<>();
        AndroidHost.texts(splash.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("File format not supported"));
        assertEquals(MainActivity.class.getName(), shadowOf(AndroidHost.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fileUtilsTurnUrisIntoStoragePaths() throws Exception {
        Context context = AndroidHost.app();
        String root = storage("").getPath();
        // A file URI gives its path, and a primary externalstorage id maps onto the storage root.
        // Another volume id and an https URI give null, and the MediaStore URI gives the path of
        // the only file created here.
        assertEquals("/data/x.pdf", FileUtils.getPath(context, Uri.parse("file:///data/x.pdf")));
        assertEquals(root + "/Download/a.pdf", FileUtils.getPath(context,
                DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Download/a.pdf")));
        assertNull(FileUtils.getPath(context,
                DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "1A2B-3C4D:a.pdf")));
        assertNull(FileUtils.getPath(context, Uri.parse("https://example.com/a.pdf")));
        File txt = Docs.text(storage("notes.txt"), "notes");
        assertEquals(txt.getPath(), FileUtils.getPath(context, MediaStore.Files.getContentUri("external")));
    }

    @Test
    public void returnToForegroundTriesAppOpenAdAndRefreshesExitAd() throws Exception {
        Context context = AndroidHost.app();
        // The config turns the exit native ad on, and the wait confirms the splash stored that
        // value before the test goes on.
        config("{\"exit_native_ads_1\":\"{\\\"exitads\\\":[{\\\"status\\\":\\\"1\\\"}]}\"}");
        AndroidHost.grantStorage();
        AppOpenManager manager = ((AppClass) context).appOpenManager;
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class, LAUNCHER).setup();
        await(() -> SharedPref.getInteger(context, SharedPref.ISEXITNATIVE) == 1);
        AndroidHost.idle(7000);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(AndroidHost.app()).getNextStartedActivity()).setup();
        splash.pause().stop();
        AndroidHost.idle(1000);
        // Moving from splash to main inside the app leaves no app-open ad load pending.
        assertNull(field(manager, "loadCallback"));

        main.pause().stop();
        AndroidHost.idle(1000);
        // Stopping main puts the app in the background, and resuming it leaves a load callback set
        // on the manager.
        main.restart().resume();
        assertNotNull(field(manager, "loadCallback"));
    }

    /**
     * Starts the splash with a VIEW intent for the URI, lets the 7000 delay pass, checks which
     * viewer was chosen and returns the filepath extra it was given.
     */
    private static String openExternal(Uri uri, String viewer) {
        start(SplashScreen.class, new Intent(Intent.ACTION_VIEW, uri));
        AndroidHost.idle(7000);
        Intent next = shadowOf(AndroidHost.app()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(viewer, next.getComponent().getClassName());
        return next.getStringExtra("filepath");
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so the field must be declared there
     * and not in a superclass. setAccessible opens private fields.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
