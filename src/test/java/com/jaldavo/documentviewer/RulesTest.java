/*
 * Checks app rules that hold apart from any single screen, using helpers from the AppTest base.
 * One test pins the office string, arithmetic and record helpers to exact outputs. Another
 * inflates every generated view binding under both themes. Others walk the file database's recent
 * and bookmark tags through insert, update and delete, tap a file row twice to see opening
 * alternate with the ad step, and rewrite the remote config file to see the exit-ad flag follow
 * it.
 */
package com.jaldavo.documentviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jaldavo.documentviewer.Activities.MainActivity;
import com.jaldavo.documentviewer.Activities.Setting_Activity;
import com.jaldavo.documentviewer.Activities.viewPdfActivity;
import com.jaldavo.documentviewer.Helpers.AppHelper;
import com.jaldavo.documentviewer.Helpers.DBHelper;
import com.jaldavo.documentviewer.Helpers.SharedPref;
import com.jaldavo.documentviewer.Models.FileModel;
import com.jaldavo.office.CommonMethods;
import com.jaldavo.office.common.autoshape.ExtendPath;
import com.jaldavo.office.fc.hssf.record.ExtendedFormatRecord;
import com.jaldavo.office.wp.view.LeafView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RulesTest extends AppTest {
    /**
     * These are simple names only: the test adds the databinding package and the Binding suffix,
     * so each entry must match a generated class with a static inflate(LayoutInflater).
     */
    private static final String[] BINDINGS = {"ActivityDocument", "ActivityMain", "AllFilesAdapter",
            "AllFilesList", "CustomProgress", "DialogExitNative", "FragmentAllFiles", "FragmentBookmarkFiles",
            "FragmentDOC", "FragmentHomeBlank", "FragmentPDF", "FragmentPPT", "FragmentRecentFiles",
            "FragmentTXT", "FragmentXLS", "ImageDetails", "JtpDialog", "MoreAppsDesign", "MoreOptionsPopup",
            "NavHeader", "OpenFileMoreOptions", "PasswordLayout", "RateUsScreen", "RemoveBottomsheet",
            "RenameLayout", "SortBottomsheet"};
    // androidx.annotation.Nullable is not kept at run time, so the binding's @Nullable fields are named here.
    private static final List<String> NULLABLE = Arrays.asList("ActivityMainBinding.allmain");

    @Test
    public void officeHelpersReturnTheirResults() {
        // Strings: appendHexToBuilder returns the builder's whole contents; HexDump's 0x-four-hex form.
        assertEquals("x=ffffffff", CommonMethods.appendHexToBuilder(-1, new StringBuilder("x=")));
        assertEquals("1f", CommonMethods.appendHexAndGet(31, new StringBuilder()));
        StringBuffer buf = new StringBuffer();
        CommonMethods.appendShortHexAndStrings(-1, buf, "a", "b");
        CommonMethods.appendShortHexCharString(0x1f, buf, ';', "c");
        // -1 prints as FFFF, so the short form keeps only the low sixteen bits. Strings follow
        // with no separator, and the char variant puts its char between the hex and the string.
        assertEquals("0xFFFFab0x001F;c", buf.toString());
        StringBuilder sb = new StringBuilder();
        CommonMethods.appendHexWithSuffix(255, sb, "h");
        CommonMethods.appendIntAndStrings(sb, 1, "a", "b");
        CommonMethods.appendIntCharString(sb, 2, 'c', "d");
        // One builder collects all three calls: 255 gives ff plus the suffix h, then 1ab and 2cd,
        // each number followed directly by its strings.
        assertEquals("ffh1ab2cd", sb.toString());
        // The getters below append to that same builder and return its whole contents, so each
        // expected string extends the previous one: xy, then 123, then 7z.
        assertEquals("ffh1ab2cdxy", CommonMethods.appendStringsAndGet(sb, "x", "y"));
        assertEquals("ffh1ab2cdxy123", CommonMethods.appendThreeAndGet(sb, "1", "2", "3"));
        assertEquals("ffh1ab2cdxy1237z", CommonMethods.appendIntAndStringGet(sb, 7, "z"));
        assertEquals("ab", CommonMethods.appendTwoToBuffer(new StringBuffer(), "a", "b"));
        assertEquals("ab", CommonMethods.concatStrings("a", "b"));
        assertEquals("abc", CommonMethods.concatThreeStrings("a", "b", "c"));
        assertEquals("s", CommonMethods.newStringBuilder("s").toString());
        assertEquals("A", CommonMethods.newStringBuilderFromChar('A').toString());
        assertEquals("ab", CommonMethods.newStringBuilderFromPair("a", "b").toString());
        assertEquals("a1c", CommonMethods.newStringBuilderFromTriple("a", 1, "c").toString());
        assertEquals("abc", CommonMethods.newStringBuilderOfThree("a", "b", "c").toString());
        assertEquals("abc", CommonMethods.newStringBufferOfThree("a", "b", "c").toString());
        // Arithmetic: 2*3+1 = 7, (12-10)*3+1 = 7, ("a".hashCode()+1)*2 = 196.
        assertEquals(7f, CommonMethods.multiplyAdd(2f, 3f, 1f), 0f);
        assertEquals(7f, CommonMethods.scaleAndOffset(12f, 10f, 3f, 1f), 0f);
        assertEquals(7d, CommonMethods.scaleOffsetDouble(12, 10, 3, 1), 0d);
        assertEquals(7d, CommonMethods.scaleOffsetPrecise(12, 10, 3, 1), 0d);
        assertEquals(10, CommonMethods.sumFour(1, 2, 3, 4));
        assertEquals(196, CommonMethods.hashCodeScaled("a", 1, 2));
        // Office types: three levels up, the fill type, the format record's fields, the path list.
        LeafView leaf = new LeafView();
        LeafView parent = new LeafView();
        LeafView grandParent = new LeafView();
        LeafView top = new LeafView();
        leaf.setParentView(parent);
        parent.setParentView(grandParent);
        grandParent.setParentView(top);
        // Getting top rather than grandParent back shows the climb stops after exactly three
        // setParentView links.
        assertSame(top, CommonMethods.getAncestorView(leaf));
        assertEquals(3, CommonMethods.newFillOfType((byte) 3).getFillType());
        ExtendedFormatRecord record = new ExtendedFormatRecord();
        CommonMethods.applyFontAndFormat(record, (short) 1, (short) 2, (short) 3, (short) 4);
        CommonMethods.applyIndentAndPalette(record, (short) 5, (short) 6, (short) 7, (short) 8);
        // The first helper fills the font, format, cell and alignment options, and the second
        // fills the indent, border, palette and extra palette options. Each takes them in argument
        // order, so values 1 to 8 read back in sequence.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8), Arrays.asList((int) record.getFontIndex(),
                (int) record.getFormatIndex(), (int) record.getCellOptions(), (int) record.getAlignmentOptions(),
                (int) record.getIndentionOptions(), (int) record.getBorderOptions(),
                (int) record.getPaletteOptions(), (int) record.getAdtlPaletteOptions()));
        List<ExtendPath> paths = new ArrayList<>();
        ExtendPath drawn = new ExtendPath();
        drawn.lineTo(1, 1);
        // The given path is appended to the list and a separate empty path is returned, so later
        // drawing goes into a new object while the stored one keeps its line.
        ExtendPath fresh = CommonMethods.addPathToList(paths, drawn);
        assertEquals(Arrays.asList(drawn), paths);
        assertNotSame(drawn, fresh);
        assertTrue(fresh.isEmpty());
        // Top 10, bottom 30, offset 5: the line ends at y 25.
        Path path = new Path();
        CommonMethods.lineToCenterY(new Rect(0, 10, 100, 30), 5f, path, 40f);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // A new Path starts at the origin, so the bounds run from (0,0) to the line's end. That
        // end is x 40, the last argument, and y 25, the rect's centre 20 plus the offset 5.
        assertEquals(new RectF(0, 0, 40, 25), bounds);
    }

    @Test
    public void everyBindingInflatesItsLayoutAndBindsItsViews() throws Exception {
        for (int theme : new int[]{R.style.AppTheme, R.style.DarkAppTheme}) {
            ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
            // The theme is set before create(), so every layout inflated below resolves its
            // attributes against it. An attribute that only one of the two themes defines fails
            // the run.
            controller.get().setTheme(theme);
            AppCompatActivity activity = controller.create().get();
            LayoutInflater inflater = activity.getLayoutInflater();
            for (String name : BINDINGS) {
                Class<?> type = Class.forName("com.jaldavo.documentviewer.databinding." + name + "Binding");
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(name, binding.getRoot());
                for (Field field : type.getFields()) {
                    String label = type.getSimpleName() + "." + field.getName();
                    // Generated view fields are public final instance fields, so this filter picks
                    // the bound views. A null means the layout lacks a view the binding expects,
                    // unless the field is listed in NULLABLE.
                    if (Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())
                            && !NULLABLE.contains(label)) {
                        assertNotNull(label, field.get(binding));
                    }
                }
            }
        }
    }

    @Test
    public void dbHelperKeepsRecentAndBookmarkTags() {
        DBHelper db = new DBHelper(AndroidHost.app());
        // checkFileExist gives 0 for an unknown path and the row id otherwise, and ids grow with
        // insert order, so b ends up above a.
        assertEquals(0, db.checkFileExist("/a.pdf"));
        // The flags follow the path as recent, then bookmark: a is only recent and b only a
        // bookmark.
        db.insertFiles("/a.pdf", "yes", "no");
        db.insertFiles("/b.pdf", "no", "yes");
        int a = db.checkFileExist("/a.pdf");
        int b = db.checkFileExist("/b.pdf");
        assertTrue(a > 0 && b > a);
        assertTrue(db.checkFileisRecent(a) && !db.checkFileisBookMark(a));
        assertTrue(!db.checkFileisRecent(b) && db.checkFileisBookMark(b));
        // getfiles filters on the same two flags: yes,no lists recent files and no,yes lists
        // bookmarks.
        assertEquals(Arrays.asList("/a.pdf"), paths(db.getfiles("yes", "no")));
        assertEquals(Arrays.asList("/b.pdf"), paths(db.getfiles("no", "yes")));
        db.updateFilesbybook(a, "/a.pdf", "yes");
        db.updateFilesbyrecent(b, "/b.pdf", "yes");
        assertTrue(db.checkFileisRecent(a) && db.checkFileisBookMark(a));
        // Each update sets one tag and keeps the other, so both files are in both lists, each list
        // putting b, the higher id, ahead of a.
        assertEquals(Arrays.asList("/b.pdf", "/a.pdf"), paths(db.getfiles("no", "yes")));
        assertEquals(Arrays.asList("/b.pdf", "/a.pdf"), paths(db.getfiles("yes", "no")));
        // Delete reports one row removed, after which the path reads as id 0 and both tag checks
        // on the old id are false.
        assertEquals(1, (int) db.deleteFilebyname("/a.pdf"));
        assertEquals(0, db.checkFileExist("/a.pdf"));
        assertFalse(db.checkFileisBookMark(a) || db.checkFileisRecent(a));
    }

    @Test
    public void rowTapsAlternateBetweenOpeningAndTheInterstitial() throws Exception {
        AndroidHost.grantStorage();
        File pdf = Docs.pdf(storage("guide.pdf"), 1, null);
        MainActivity main = start(MainActivity.class, new Intent(AndroidHost.app(), MainActivity.class));
        RecyclerView list = main.findViewById(R.id.rv_listofallfiles);
        await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0).findViewById(R.id.mainCell);
        AndroidHost.idle(1000);

        row.performClick();
        Intent opened = shadowOf(AndroidHost.app()).getNextStartedActivity();
        assertEquals(viewPdfActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(pdf.getPath(), opened.getStringExtra("filepath"));
        // The direct open leaves ShowAds at 2. The next tap takes the other branch and sets it to
        // 1, so the counter flips with each tap.
        assertEquals(2, AppHelper.ShowAds);

        AndroidHost.idle(1000);
        row.performClick();
        assertEquals(1, AppHelper.ShowAds);
        // On this branch nothing starts yet; the viewer start waits until the progress dialog is
        // dismissed.
        assertNull(shadowOf(AndroidHost.app()).getNextStartedActivity());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        AndroidHost.idle(0);
        assertFalse(progress.isShowing());
        assertEquals(viewPdfActivity.class.getName(),
                shadowOf(AndroidHost.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void remoteConfigWithoutExitKeyFallsBackToDefaults() throws Exception {
        Context app = AndroidHost.app();
        File config = Docs.text(storage("config.json"), "{\"our_apps_1\":\"{}\"}");
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, config.getPath());
        start(Setting_Activity.class, new Intent(app, Setting_Activity.class));
        // The read uses default 2, so the wait ends only once 0 has really been stored. This means
        // a config without exit_native_ads_1 stores 0.
        await(() -> SharedPref.getInteger(app, SharedPref.ISEXITNATIVE, 2) == 0);
        assertEquals(0, AppHelper.ISEXITNATIVE);

        // The same file now holds exit_native_ads_1 whose first exitads entry has status 1. Quotes
        // are escaped twice because the inner JSON is itself a string value.
        Docs.text(config, "{\"exit_native_ads_1\":\"{\\\"exitads\\\":[{\\\"status\\\":\\\"1\\\"}]}\"}");
        start(Setting_Activity.class, new Intent(app, Setting_Activity.class));
        await(() -> SharedPref.getInteger(app, SharedPref.ISEXITNATIVE, 2) == 1);
        assertEquals(1, AppHelper.ISEXITNATIVE);
    }
}
