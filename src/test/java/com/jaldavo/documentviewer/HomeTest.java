/*
 * Robolectric tests that start MainActivity over files written to the emulated storage and check
 * what the home screen shows: counts per document type, the All files, Recent and Bookmarks tabs,
 * the stored sort order, search, the promoted-app card and the back and exit flow. Most tests call
 * home() first, so storage access is granted before the activity starts. Lists are read through
 * rows(), which binds each adapter position into a fresh view holder. Because of this, rows
 * scrolled off screen still count. tap() waits before and after each click, so repeated taps are
 * not swallowed by the app's double-tap guard.
 */
package com.jaldavo.documentviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jaldavo.documentviewer.Activities.MainActivity;
import com.jaldavo.documentviewer.Fragments.All_Files_Fragment;
import com.jaldavo.documentviewer.Fragments.Bookmark_Files_Fragment;
import com.jaldavo.documentviewer.Fragments.Recent_Files_Fragment;
import com.jaldavo.documentviewer.Helpers.AppHelper;
import com.jaldavo.documentviewer.Helpers.DBHelper;
import com.jaldavo.documentviewer.Helpers.SharedPref;
import com.jaldavo.documentviewer.Models.FileModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HomeTest extends AppTest {
    /**
     * Storage access is granted before start() so that the activity's first scan of the storage
     * already has access.
     */
    private static MainActivity home() {
        AndroidHost.grantStorage();
        return start(MainActivity.class, new Intent(AndroidHost.app(), MainActivity.class));
    }

    private static String text(MainActivity activity, int id) {
        // Searching from the decor view reaches every view in the window, including those inside
        // the pager's pages. findViewById returns the first match, so an id shared by several
        // views gives the first one found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A tap that the app's 500 ms double-tap guard lets through. */
    private static void tap(View view) {
        // The 600 wait exceeds the 500 ms guard since any earlier tap. The 1000 wait after the
        // click lets the click's effects settle before the test reads the screen.
        AndroidHost.idle(600);
        view.performClick();
        AndroidHost.idle(1000);
    }

    private static Fragment fragment(MainActivity activity, Class<? extends Fragment> type) {
        // Returns the first attached fragment of the requested class. Failing with an
        // AssertionError makes a missing tab show up as a plain test failure rather than a
        // NullPointerException.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View tab(MainActivity activity, Class<? extends Fragment> type) {
        // requireView throws if the fragment has no view yet, so the tab must already have been
        // created.
        return fragment(activity, type).requireView();
    }

    /** The home screen's own view (the pages of the pager use the same ids). */
    private static View own(MainActivity activity, int id) {
        // Only the direct children of main_lay are compared. A view deeper inside a pager page
        // that carries the same id is therefore never returned.
        ViewGroup main = activity.findViewById(R.id.main_lay);
        for (int i = 0; i < main.getChildCount(); i++) {
            if (main.getChildAt(i).getId() == id) return main.getChildAt(i);
        }
        throw new AssertionError("no view " + id);
    }

    private static List<String> rows(View list) {
        // A list with no adapter yields an empty list. Otherwise every position up to getItemCount
        // is bound through row(), so the result covers all items and not just the laid-out
        // children.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            names.add(text(row(list, i), R.id.fileName));
        }
        return names;
    }

    /** The list's row at the position, bound once, as a RecyclerView shows it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static View row(View list, int position) {
        // The holder is created for the position's view type and bound once, without being
        // attached to the RecyclerView. A tap on one of its views runs whatever the adapter set up
        // while binding.
        RecyclerView rv = (RecyclerView) list;
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Writes a file of the given number of zero bytes, creating parent folders for nested names
     * such as Reports/summary.txt. The time is given in seconds and stored in milliseconds, for
     * example 2000 becomes 2,000,000 ms.
     */
    private static File file(String name, int bytes, long modifiedSeconds) throws Exception {
        File file = storage(name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
        file.setLastModified(modifiedSeconds * 1000);
        return file;
    }

    /**
     * Seven files count: guide.pdf, letter.docx, sample.doc, budget.xlsx, old.xls, talk.pptx and
     * notes.txt. empty.pdf, whose content is empty, is left out, and so is gone.pdf under
     * Android/.Trash. This gives 1 PDF, 2 Word, 2 spreadsheet, 1 slides and 1 text file.
     */
    @Test
    public void homeCountsDocumentsByType() throws Exception {
        Docs.pdf(storage("guide.pdf"), 1, null);
        Docs.docx(storage("letter.docx"), "Dear reader");
        AndroidHost.put(new File(getClass().getResource("/sample.doc").toURI()));
        Docs.sheet(storage("budget.xlsx"), new String[]{"Budget"}, new String[][]{{"a"}});
        Docs.sheet(storage("old.xls"), new String[]{"Old"}, new String[][]{{"a"}});
        Docs.slides(storage("talk.pptx"), null, "Hello");
        Docs.text(storage("notes.txt"), "notes");
        Docs.text(storage("empty.pdf"), "");
        storage("Android/.Trash").mkdirs();
        Docs.pdf(storage("Android/.Trash/gone.pdf"), 1, null);
        MainActivity activity = home();
        assertEquals("7", text(activity, R.id.allfiles_size));
        assertEquals("1", text(activity, R.id.pdffiles_size));
        assertEquals("2", text(activity, R.id.docfiles_size));
        assertEquals("2", text(activity, R.id.excelfiles_size));
        assertEquals("1", text(activity, R.id.pptfiles_size));
        assertEquals("1", text(activity, R.id.txtfiles_size));
    }

    /**
     * With no files, the empty view shows and the list is hidden. With FIRST_SORT 1 and
     * SECOND_SORT 2, the names come out in descending order ignoring case: cherry, Banana, apple.
     * Size and date would give another order here.
     */
    @Test
    public void allFilesTabListsFilesInStoredSortOrEmptyView() throws Exception {
        View page = tab(home(), All_Files_Fragment.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_emptyview).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rv_listofallfiles).getVisibility());

        file("apple.pdf", 30, 2000);
        file("Banana.txt", 10, 3000);
        file("cherry.docx", 20, 1000);
        SharedPref.setInteger(AndroidHost.app(), SharedPref.FIRST_SORT, 1);
        SharedPref.setInteger(AndroidHost.app(), SharedPref.SECOND_SORT, 2);
        page = tab(home(), All_Files_Fragment.class);
        assertEquals(View.GONE, page.findViewById(R.id.rl_emptyview).getVisibility());
        assertEquals(Arrays.asList("cherry.docx", "Banana.txt", "apple.pdf"),
                rows(page.findViewById(R.id.rv_listofallfiles)));
    }

    /**
     * The three files differ in name case, size and date, so each case gives a distinct order. The
     * cases show FIRST_SORT 1 sorts by name ignoring case, 2 by size and 3 by date. SECOND_SORT 1
     * is ascending and 2 descending, and 5 gives the same order as 2. In the 0/0 case no setting
     * is written yet, and the order is by date ascending.
     */
    @Test
    public void sortOrdersByNameSizeAndDate() throws Exception {
        ArrayList<File> files = new ArrayList<>(Arrays.asList(
                file("a.pdf", 3, 2000), file("B.pdf", 1, 3000), file("c.pdf", 2, 1000)));
        Object[][] cases = {{0, 0, "c.pdf a.pdf B.pdf"}, {1, 1, "a.pdf B.pdf c.pdf"}, {1, 2, "c.pdf B.pdf a.pdf"},
                {2, 1, "B.pdf c.pdf a.pdf"}, {2, 2, "a.pdf c.pdf B.pdf"}, {3, 1, "c.pdf a.pdf B.pdf"},
                {3, 2, "B.pdf a.pdf c.pdf"}, {3, 5, "B.pdf a.pdf c.pdf"}};
        for (Object[] c : cases) {
            if ((int) c[0] > 0) {
                SharedPref.setInteger(AndroidHost.app(), SharedPref.FIRST_SORT, (int) c[0]);
                SharedPref.setInteger(AndroidHost.app(), SharedPref.SECOND_SORT, (int) c[1]);
            }
            StringBuilder names = new StringBuilder();
            // The loop reuses one list and the settings stay in place between cases, so each case
            // must set both values itself. The 0/0 case works only because it runs first.
            for (File f : new AppHelper().sortdata(AndroidHost.app(), files)) names.append(' ').append(f.getName());
            assertEquals(c[0] + "/" + c[1], c[2], names.toString().trim());
        }
    }

    /**
     * The rows are stored with (recent, bookmark) tags as the tests use them. deleted.pdf is only
     * named by storage() and never written, so opening the Recent tab removes its record.
     * marked.pdf exists and is not listed, yet its bookmark row survives.
     */
    @Test
    public void recentTabListsRecentRowsAndPrunesMissingFiles() throws Exception {
        DBHelper db = new DBHelper(AndroidHost.app());
        db.insertFiles(file("seen.pdf", 5, 1000).getPath(), "yes", "no");
        db.insertFiles(storage("deleted.pdf").getPath(), "yes", "no");
        db.insertFiles(file("marked.pdf", 5, 1000).getPath(), "no", "yes");
        MainActivity activity = home();
        tap(activity.findViewById(R.id.btn_recent_files));
        View page = tab(activity, Recent_Files_Fragment.class);
        assertEquals(Arrays.asList("seen.pdf"), rows(page.findViewById(R.id.rv_listofrecentfiles)));
        assertEquals(0, db.checkFileExist(storage("deleted.pdf").getPath()));
        assertTrue(db.checkFileExist(storage("marked.pdf").getPath()) > 0);

        // The pager recreates a page's view for the same fragment when it comes back into reach.
        Fragment recent = fragment(activity, Recent_Files_Fragment.class);
        // Detaching and attaching the same fragment with commitNow makes it build its view again
        // at once. The list must be refilled by the new view, not left in the old one.
        activity.getSupportFragmentManager().beginTransaction().detach(recent).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(recent).commitNow();
        assertEquals(Arrays.asList("seen.pdf"), rows(recent.requireView().findViewById(R.id.rv_listofrecentfiles)));
    }

    /**
     * The tab lists only rows tagged as bookmarks, in the order both.txt, kept.pdf. Position 1 is
     * therefore kept.pdf.
     */
    @Test
    public void bookmarksTabListsBookmarkedRows() throws Exception {
        DBHelper db = new DBHelper(AndroidHost.app());
        db.insertFiles(file("kept.pdf", 5, 1000).getPath(), "no", "yes");
        db.insertFiles(file("opened.pdf", 5, 1000).getPath(), "yes", "no");
        db.insertFiles(file("both.txt", 5, 1000).getPath(), "yes", "yes");
        MainActivity activity = home();
        tap(activity.findViewById(R.id.btn_bookmark_files));
        View page = tab(activity, Bookmark_Files_Fragment.class);
        assertEquals(Arrays.asList("both.txt", "kept.pdf"), rows(page.findViewById(R.id.rv_listofbookmarkfiles)));

        // Opening the same row twice keeps one row for the file, still bookmarked.
        View kept = row(page.findViewById(R.id.rv_listofbookmarkfiles), 1).findViewById(R.id.mainCell);
        // Each tap waits past the double-tap guard, so both taps open the file. After two
        // openings, the recent query still holds kept.pdf's path exactly once and its bookmark is
        // unchanged.
        tap(kept);
        tap(kept);
        String path = storage("kept.pdf").getPath();
        assertEquals(1, Collections.frequency(paths(db.getfiles("yes", "no")), path));
        assertTrue(db.checkFileisBookMark(db.checkFileExist(path)));
    }

    /**
     * "REPORT" matches report.pdf by name and summary.txt by its folder Reports, so the match
     * ignores case and looks at the whole path. Result counts are awaited instead of read at once.
     * Back while searching clears the text, restores all three files and the main layout, and does
     * not finish the activity.
     */
    @Test
    public void searchFiltersAllFilesByPathAndBackClearsIt() throws Exception {
        file("report.pdf", 5, 1000);
        file("Reports/summary.txt", 5, 1000);
        file("notes.docx", 5, 1000);
        MainActivity activity = home();
        EditText search = activity.findViewById(R.id.et_searchhint);
        RecyclerView results = activity.findViewById(R.id.searchrecyclerview);
        search.setText("REPORT");
        await(() -> results.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mainlayout).getVisibility());
        assertTrue(rows(results).containsAll(Arrays.asList("report.pdf", "summary.txt")));

        search.setText("zzz");
        await(() -> results.getAdapter().getItemCount() == 0);
        // own() is needed because the pages hold views with the same rl_emptyview id. Here the
        // home screen's own empty view is the one that must show.
        assertEquals(View.VISIBLE, own(activity, R.id.rl_emptyview).getVisibility());

        activity.onBackPressed();
        await(() -> results.getAdapter().getItemCount() == 3);
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, own(activity, R.id.rl_emptyview).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainlayout).getVisibility());
        assertFalse(activity.isFinishing());
    }

    /**
     * An empty config object leaves the defaults in place, and the shown app name is looked up in
     * the default "our_apps_1" list. If the package has no launcher activity, a tap views the
     * app's short URL. Once a launcher activity with MAIN/LAUNCHER is registered for the package,
     * the same tap starts that activity instead.
     */
    @Test
    public void promotedAppCardOpensTheAppOrItsStorePage() throws Exception {
        config("{}");
        MainActivity activity = home();
        String name = text(activity, R.id.tv_moreapps);
        JSONObject app = null;
        JSONArray apps = new JSONObject(FirebaseRemoteConfig.getInstance().getString("our_apps_1"))
                .getJSONArray("otherapps");
        for (int i = 0; i < apps.length(); i++) {
            if (apps.getJSONObject(i).getString("app_name").equals(name)) app = apps.getJSONObject(i);
        }
        assertNotNull("shown: " + name, app);

        tap(activity.findViewById(R.id.moreapps));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(app.getString("app_short_url"), store.getDataString());

        // "example.Main" is an arbitrary class name. The test only needs some launcher component
        // registered under the promoted package.
        ComponentName main = new ComponentName(app.getString("app_package_name"), "example.Main");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
        tap(activity.findViewById(R.id.moreapps));
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    /**
     * The config holds "our_apps_1" as a JSON string whose "otherapps" array is empty. A tap on
     * the card then starts no activity.
     */
    @Test
    public void promotedAppCardWithNoAppsOpensNothing() throws Exception {
        config("{\"our_apps_1\": \"{\\\"otherapps\\\":[]}\"}");
        MainActivity activity = home();
        tap(activity.findViewById(R.id.moreapps));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * The first back shows the exit snack text and does not finish. After 3100 ms, past the
     * three-second window, the next back again counts as a first press. A back right after it
     * finishes the activity.
     */
    @Test
    public void backTwiceWithinThreeSecondsExits() throws Exception {
        MainActivity activity = home();
        activity.onBackPressed();
        AndroidHost.idle(100);
        assertFalse(activity.isFinishing());
        List<String> shown = new ArrayList<>();
        AndroidHost.texts(activity.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.exit_snack_msg)));
        AndroidHost.idle(3100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * With ISEXITNATIVE set to 1, back shows a dialog holding an adFrame. No closes it and keeps
     * the activity. The next back shows the same dialog instance again, which is why the old
     * reference is checked. Yes then closes it and finishes the activity.
     */
    @Test
    public void exitDialogWithNativeAdAsksYesOrNo() throws Exception {
        SharedPref.setInteger(AndroidHost.app(), SharedPref.ISEXITNATIVE, 1);
        MainActivity activity = home();
        activity.onBackPressed();
        AndroidHost.idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.adFrame));
        tap(dialog.findViewById(R.id.btnNo));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        AndroidHost.idle(0);
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.btnYes));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
