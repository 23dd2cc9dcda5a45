/*
 * Drives the app's activities under Robolectric and checks what each viewer shows and records. A
 * tap on a row of the file list must start the matching viewer and update the recent and bookmark
 * flags in DBHelper. The document, spreadsheet and presentation viewers must lay their pages into
 * mainlayout, and the PDF viewer must ask for a password when the file needs one. The share button
 * must hand the file out through a content provider. Each test writes its files with Docs and
 * storage(), starts an activity with the path in the "filepath" extra, then waits with await() and
 * AndroidHost.idle before it reads any views.
 */
package com.jaldavo.documentviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.jaldavo.documentviewer.Activities.MainActivity;
import com.jaldavo.documentviewer.Activities.View_Document_activity;
import com.jaldavo.documentviewer.Activities.View_Excel_Activity;
import com.jaldavo.documentviewer.Activities.viewPdfActivity;
import com.jaldavo.documentviewer.Activities.view_Ppt_Activity;
import com.jaldavo.documentviewer.Helpers.DBHelper;
import com.jaldavo.office.IOffice;
import com.jaldavo.office.system.beans.pagelist.APageListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class ViewerTest extends AppTest {
    private static void click(View view) {
        AndroidHost.idle(600);
        // performClick returns true only when a click listener was attached and ran, so tapping a
        // view that has no handler fails the test instead of passing silently.
        assertTrue(view.performClick());
        AndroidHost.idle(0);
    }

    /**
     * Every viewer here takes its file path from the "filepath" extra, the same key the first test
     * sees MainActivity put on the intent it starts.
     */
    private static <T extends Activity> T open(Class<T> type, File file) {
        return start(type, new Intent(AndroidHost.app(), type).putExtra("filepath", file.getPath()));
    }

    /** The viewer's page list once the office engine has read the file. */
    private static APageListView pages(Activity activity) throws InterruptedException {
        RelativeLayout mainlayout = activity.findViewById(R.id.mainlayout);
        // The page list appears as mainlayout's first child only after reading finishes, so
        // without this wait getChildAt(0) would give null and the cast below would pass null on.
        await(() -> mainlayout.getChildCount() > 0);
        AndroidHost.idle(0);
        return (APageListView) mainlayout.getChildAt(0);
    }

    /**
     * Starts from vertical, so it fails if a viewer opens horizontal; two taps must bring both the
     * layout orientation and the iv_rotate icon back to where they began.
     */
    private static void assertRotates(Activity activity, APageListView list) {
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        ImageView icon = activity.findViewById(R.id.iv_rotate);
        assertEquals(RecyclerView.VERTICAL, manager.getOrientation());
        click(activity.findViewById(R.id.btn_rotate));
        assertEquals(RecyclerView.HORIZONTAL, manager.getOrientation());
        // getCreatedFromResId gives the resource id the drawable was loaded from, which lets the
        // icon be compared by resource instead of by pixels.
        assertEquals(R.drawable.ic_scroll_horizontal, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(activity.findViewById(R.id.btn_rotate));
        assertEquals(RecyclerView.VERTICAL, manager.getOrientation());
        assertEquals(R.drawable.ic_scroll_vertical, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    private static View row(RecyclerView list, String name) {
        // getChildCount counts only the rows laid out on screen, not every adapter item, so a file
        // scrolled out of view is reported as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The row's mainCell is returned because that is the view the tests tap and expect to
            // carry the click handler.
            if (texts(row).contains(name)) return row.findViewById(R.id.mainCell);
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void rowTapOpensViewerAndRecordsRecentKeepingBookmark() throws Exception {
        // The PDF gets a DBHelper row before the list loads and the docx gets none, so the two
        // taps test an existing bookmark that must survive against a new row that must start
        // unbookmarked.
        File pdf = Docs.pdf(storage("guide.pdf"), 1, null);
        File docx = Docs.docx(storage("letter.docx"), "Dear reader");
        DBHelper db = new DBHelper(AndroidHost.app());
        db.insertFiles(pdf.getPath(), "no", "yes");
        AndroidHost.grantStorage();
        MainActivity main = start(MainActivity.class, new Intent(AndroidHost.app(), MainActivity.class));
        RecyclerView list = main.findViewById(R.id.rv_listofallfiles);

        click(row(list, "guide.pdf"));
        // getNextStartedActivity removes the intent it returns, so the second call below sees only
        // the docx tap.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(viewPdfActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pdf.getPath(), next.getStringExtra("filepath"));
        // checkFileExist gives the row id that the recent and bookmark lookups take.
        int id = db.checkFileExist(pdf.getPath());
        assertTrue(db.checkFileisRecent(id));
        assertTrue(db.checkFileisBookMark(id));

        click(row(list, "letter.docx"));
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(View_Document_activity.class.getName(), next.getComponent().getClassName());
        assertEquals(docx.getPath(), next.getStringExtra("filepath"));
        id = db.checkFileExist(docx.getPath());
        assertTrue(db.checkFileisRecent(id));
        assertFalse(db.checkFileisBookMark(id));
    }

    @Test
    public void documentViewerShowsPagesTitleAndRotates() throws Exception {
        View_Document_activity activity = open(View_Document_activity.class,
                Docs.docx(storage("letter.docx"), "Dear reader", "Second page", "Last words"));
        APageListView list = pages(activity);
        // Three texts must become three pages in order, and the title below shows only the file
        // name, not the full path.
        assertEquals(List.of("Dear reader", "Second page", "Last words"), texts(list));
        assertEquals("letter.docx", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertRotates(activity, list);
    }

    @Test
    public void docTextAndUnreadableFilesArePaged() throws Exception {
        File doc = AndroidHost.put(new File(getClass().getResource("/sample.doc").toURI()));
        APageListView list = pages(open(View_Document_activity.class, doc));
        assertEquals(2, list.getPageCount());
        assertTrue(texts(list).containsAll(List.of("First page", "Second page")));

        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= 41; i++) text.append("line ").append(i).append('\n');
        list = pages(open(View_Document_activity.class, Docs.text(storage("notes.txt"), text.toString())));
        assertEquals(2, list.getPageCount());
        assertTrue(texts(list).get(0).startsWith("line 1\n"));

        File broken = storage("broken.docx");
        // Five bytes are not a readable .docx; the viewer must still show one page that holds
        // IOffice.CANNOT_OPEN instead of failing.
        Files.write(broken.toPath(), new byte[]{1, 2, 3, 4, 5});
        list = pages(open(View_Document_activity.class, broken));
        assertEquals(1, list.getPageCount());
        assertEquals(IOffice.CANNOT_OPEN, texts(list).get(0));
    }

    @Test
    public void spreadsheetViewerShowsSheetsAndCells() throws Exception {
        // The .xls and .xlsx formats go through the same checks.
        for (String name : new String[]{"budget.xls", "budget.xlsx"}) {
            // The first sheet has 2 columns and the second has 8, which is what the width check
            // below relies on.
            View_Excel_Activity activity = open(View_Excel_Activity.class, Docs.sheet(storage(name),
                    new String[]{"Budget", "Wide"}, new String[][]{{"Item", "Cost"}, {"Paper", "12"}},
                    new String[][]{{"a", "b", "c", "d", "e", "f", "g", "h"}}));
            RelativeLayout mainlayout = activity.findViewById(R.id.mainlayout);
            await(() -> mainlayout.getChildCount() > 0);
            AndroidHost.idle(0);
            List<String> shown = texts(mainlayout);
            assertTrue(shown.toString(), shown.containsAll(List.of("Budget", "Item", "Cost", "Paper", "12", "Wide")));
            assertEquals(name, ((TextView) activity.findViewById(R.id.title)).getText().toString());
            // Each sheet's grid is as wide as its own cells.
            ViewGroup sheets = (ViewGroup) ((ViewGroup) ((ViewGroup) mainlayout.getChildAt(0)).getChildAt(0)).getChildAt(0);
            // With Budget at 2 columns and Wide at 8, child 1 must come out narrower than child 3.
            assertTrue(sheets.getChildAt(1).getWidth() < sheets.getChildAt(3).getWidth());
        }
    }

    @Test
    public void presentationViewerShowsOnePagePerSlideAndRotates() throws Exception {
        for (String name : new String[]{"talk.ppt", "talk.pptx"}) {
            view_Ppt_Activity activity = open(view_Ppt_Activity.class, Docs.slides(storage(name),
                    new String[][]{{"Bed", "Crop"}, {"A1", "Beans"}}, "Welcome", "Agenda"));
            APageListView list = pages(activity);
            // The table lands in the Agenda page's text as one line per row, with a tab after
            // every cell, the last one included, e.g. "\nBed\tCrop\t".
            assertEquals(List.of("Welcome", "Agenda\nBed\tCrop\t\nA1\tBeans\t"), texts(list));
            assertRotates(activity, list);
        }
    }

    @Test
    public void pdfViewerShowsPagesAndAsksForPassword() throws Exception {
        viewPdfActivity plain = open(viewPdfActivity.class, Docs.pdf(storage("guide.pdf"), 3, null));
        // An unprotected file loads all 3 pages at once and raises no dialog.
        assertEquals(3, ((PDFView) plain.findViewById(R.id.pdfView)).getPageCount());
        assertNull(ShadowDialog.getLatestDialog());

        viewPdfActivity locked = open(viewPdfActivity.class, Docs.pdf(storage("secret.pdf"), 2, "open sesame"));
        PDFView pdfView = locked.findViewById(R.id.pdfView);
        Dialog ask = ShadowDialog.getLatestDialog();
        // A protected file opens the password dialog and loads nothing until a password is
        // accepted.
        assertTrue(ask.isShowing());
        ((EditText) ask.findViewById(R.id.et_password)).setText("wrong");
        ask.findViewById(R.id.btn_txtok).performClick();
        AndroidHost.idle(0);
        // A wrong password closes the first dialog and opens a new one instead of reusing it, and
        // the page count stays at 0.
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(ask, again);
        assertFalse(ask.isShowing());
        assertTrue(again.isShowing());
        assertEquals(0, pdfView.getPageCount());
        ((EditText) again.findViewById(R.id.et_password)).setText("open sesame");
        again.findViewById(R.id.btn_txtok).performClick();
        AndroidHost.idle(0);
        // The right password loads both pages without opening another dialog, and the viewer stays
        // open.
        assertSame(again, ShadowDialog.getLatestDialog());
        assertEquals(2, pdfView.getPageCount());
        assertFalse(locked.isFinishing());

        // The secret.pdf written above is opened again; cancelling its password dialog must finish
        // the viewer.
        viewPdfActivity cancelled = open(viewPdfActivity.class, storage("secret.pdf"));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancel).performClick();
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void shareButtonOffersFileThroughProvider() throws Exception {
        File pdf = Docs.pdf(storage("guide.pdf"), 1, null);
        viewPdfActivity activity = open(viewPdfActivity.class, pdf);
        click(activity.findViewById(R.id.btn_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The file must be offered as an ACTION_SEND wrapped in a chooser, with a content URI
        // under the app's provider authority instead of a file URI, and the URI path must still
        // end in the file name.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.jaldavo.documentviewer.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/guide.pdf"));
    }
}
