/*
 * Robolectric tests for the options sheet opened from an All files row and for the options sheet
 * inside the document and PDF viewers. They cover bookmark toggling with its icon, the print entry
 * showing only for PDFs, sharing, renaming, file info, deleting, printing and jumping to a page.
 * Row helpers read the laid-out children of rv_listofallfiles, so only rows shown on screen are
 * found. Bookmarks are checked both in the DB and through the drawable resource of the sheet's
 * icon. A last test checks AppHelper's size text and extension rules directly.
 */
package com.jaldavo.documentviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavo.documentviewer.Activities.MainActivity;
import com.jaldavo.documentviewer.Activities.View_Document_activity;
import com.jaldavo.documentviewer.Activities.viewPdfActivity;
import com.jaldavo.documentviewer.Helpers.AppHelper;
import com.jaldavo.documentviewer.Helpers.DBHelper;
import com.jaldavo.office.system.beans.pagelist.APageListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Jobs 16 and 17: the file options sheet of the lists and the viewers' options sheet. */
public class OptionsTest extends AppTest {

    /**
     * The 1000 wait after start lets the file list fill before rows are read.
     */
    private MainActivity home() {
        AndroidHost.grantStorage();
        MainActivity main = start(MainActivity.class, new Intent(AndroidHost.app(), MainActivity.class));
        AndroidHost.idle(1000);
        return main;
    }

    /**
     * Only laid-out children are read, so a file scrolled out of view would be missing.
     */
    private static List<String> rows(Activity main) {
        RecyclerView list = main.findViewById(R.id.rv_listofallfiles);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.fileName)).getText().toString());
        }
        return names;
    }

    /** Taps the "more" button of the All files row showing the file and returns the sheet. */
    private static Dialog rowSheet(Activity main, String name) {
        // Fails with the names that are shown when no row matches, which helps spot a list that
        // has not refreshed.
        RecyclerView list = main.findViewById(R.id.rv_listofallfiles);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.fileName)).getText().toString().equals(name)) {
                row.findViewById(R.id.imagemoreoptions).performClick();
                AndroidHost.idle(0);
                return ShadowDialog.getLatestDialog();
            }
        }
        throw new AssertionError("no row " + name + " in " + rows(main));
    }

    /**
     * Returns the latest dialog after the tap. If the tap opened no new dialog, this is still the
     * sheet itself.
     */
    private static Dialog tap(Dialog sheet, int id) {
        sheet.findViewById(id).performClick();
        AndroidHost.idle(0);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Uses Robolectric's shadow to get the resource id the icon's drawable was created from, so it
     * can be compared with R.drawable ids.
     */
    private static int drawableOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The sheet's bookmark icon adds the bookmark, then takes it away, in the DB and on the icon. */
    private static void assertBookmarkToggles(Dialog sheet, File file, int bookmarkedIcon) {
        // The first tap must set the bookmark and show the type's icon, such as ic_book_pdf or
        // ic_book_doc. The second tap must clear it and show icon_bookmark.
        ImageView bookmark = sheet.findViewById(R.id.imagebookmark);
        bookmark.performClick();
        assertTrue(bookmarked(file));
        assertEquals(bookmarkedIcon, drawableOf(bookmark));
        bookmark.performClick();
        assertFalse(bookmarked(file));
        assertEquals(R.drawable.icon_bookmark, drawableOf(bookmark));
    }

    private static boolean bookmarked(File file) {
        DBHelper db = new DBHelper(AndroidHost.app());
        // checkFileExist gives 0 when the path has no row, so the bookmark check runs only for a
        // stored row. String.valueOf(file) is the file's path.
        int id = db.checkFileExist(String.valueOf(file));
        return id > 0 && db.checkFileisBookMark(id);
    }

    /**
     * The PDF's sheet names the file, shows print and toggles its bookmark. The text file's sheet
     * hides print.
     */
    @Test
    public void fileSheetTogglesBookmarkAndShowsPrintOnlyForPdf() throws Exception {
        File pdf = Docs.pdf(storage("guide.pdf"), 2, null);
        Docs.text(storage("notes.txt"), "hello");
        MainActivity main = home();

        Dialog sheet = rowSheet(main, "guide.pdf");
        assertTrue(sheet.isShowing());
        assertEquals("guide.pdf", text(sheet, R.id.fileName));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ll_print).getVisibility());
        assertBookmarkToggles(sheet, pdf, R.drawable.ic_book_pdf);
        sheet.dismiss();

        assertEquals(View.GONE, rowSheet(main, "notes.txt").findViewById(R.id.ll_print).getVisibility());
    }

    /**
     * The share goes through a chooser wrapping ACTION_SEND typed application/pdf. The stream
     * Uri's authority is the package name plus ".provider", and the content resolver can open it.
     */
    @Test
    public void fileSheetSharesContentUriThroughChooser() throws Exception {
        Docs.pdf(storage("guide.pdf"), 1, null);
        MainActivity main = home();
        tap(rowSheet(main, "guide.pdf"), R.id.ll_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(main.getPackageName() + ".provider", uri.getAuthority());
        assertNotNull(main.getContentResolver().openInputStream(uri));
    }

    /**
     * The field opens with the name minus its extension, "guide". "  " and "." are refused with an
     * error and the dialog stays. "drafts/manual" leaves guide.pdf in place. " manual " is trimmed
     * and gets the old extension, giving manual.pdf, which replaces guide.pdf in the list.
     */
    @Test
    public void fileSheetRenameKeepsExtensionAndRefusesEmptyOrDot() throws Exception {
        File pdf = Docs.pdf(storage("guide.pdf"), 1, null);
        MainActivity main = home();
        Dialog rename = tap(rowSheet(main, "guide.pdf"), R.id.ll_rename);
        EditText name = rename.findViewById(R.id.et_filename);
        assertEquals("guide", name.getText().toString());
        AndroidHost.idle(1000);
        for (String refused : new String[]{"  ", "."}) {
            name.setText(refused);
            rename.findViewById(R.id.btn_txtok).performClick();
            AndroidHost.idle(600);
            assertEquals("Enter valid filename", String.valueOf(name.getError()));
            assertTrue(rename.isShowing());
        }
        assertTrue(pdf.exists());
        name.setText("drafts/manual");
        rename.findViewById(R.id.btn_txtok).performClick();
        AndroidHost.idle(1500);
        assertTrue(pdf.exists());

        rename = tap(rowSheet(main, "guide.pdf"), R.id.ll_rename);
        name = rename.findViewById(R.id.et_filename);
        AndroidHost.idle(1000);
        name.setText(" manual ");
        rename.findViewById(R.id.btn_txtok).performClick();
        AndroidHost.idle(1500);
        assertFalse(rename.isShowing());
        assertFalse(pdf.exists());
        assertTrue(storage("manual.pdf").exists());
        assertEquals(List.of("manual.pdf"), rows(main));
    }

    /**
     * 1500 bytes show as "1.5 kB", since 1500 / 1000 = 1.5 in decimal units. setLastModified
     * returning true confirms the timestamp was stored before the date is read back.
     */
    @Test
    public void fileSheetInfoShowsNamePathSizeAndDate() throws Exception {
        File txt = Docs.text(storage("notes.txt"), "x".repeat(1500));
        assertTrue(txt.setLastModified(1710504000000L));
        MainActivity main = home();
        Dialog info = tap(rowSheet(main, "notes.txt"), R.id.ll_info);
        assertEquals("notes.txt", text(info, R.id.file_name));
        assertEquals(txt.getPath(), text(info, R.id.file_path));
        assertEquals("1.5 kB", text(info, R.id.file_size));
        assertEquals("Mar 15, 2024", text(info, R.id.lastmodify));
    }

    /**
     * Bookmarking notes.txt first gives the file a DB record. Cancel keeps the file. Confirming
     * removes the file, its record and its row, leaving only guide.pdf listed.
     */
    @Test
    public void fileSheetDeleteAsksThenRemovesFileRowAndRecord() throws Exception {
        Docs.pdf(storage("guide.pdf"), 1, null);
        File txt = Docs.text(storage("notes.txt"), "hello");
        MainActivity main = home();
        Dialog sheet = rowSheet(main, "notes.txt");
        sheet.findViewById(R.id.imagebookmark).performClick();
        sheet.dismiss();
        AndroidHost.idle(1500);

        AlertDialog confirm = (AlertDialog) tap(rowSheet(main, "notes.txt"), R.id.ll_delete);
        assertEquals("Are you sure want to delete this file?", text(confirm, android.R.id.message));
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AndroidHost.idle(1500);
        assertTrue(txt.exists());

        confirm = (AlertDialog) tap(rowSheet(main, "notes.txt"), R.id.ll_delete);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AndroidHost.idle(1500);
        assertFalse(txt.exists());
        assertEquals(0, new DBHelper(main).checkFileExist(txt.getPath()));
        assertEquals(List.of("guide.pdf"), rows(main));
    }

    /**
     * Printing closes the sheet and reaches PrintManager, as shown by its log.
     */
    @Test
    public void fileSheetPrintHandsPdfToPrintManager() throws Exception {
        Docs.pdf(storage("guide.pdf"), 1, null);
        MainActivity main = home();
        Dialog sheet = rowSheet(main, "guide.pdf");
        tap(sheet, R.id.ll_print);
        assertFalse(sheet.isShowing());
        assertTrue(printed());
    }

    /** Robolectric has no print service, so PrintManager.print only logs that printing is missing. */
    private static boolean printed() {
        // Returns true on the first PrintManager log line that mentions the print feature, and
        // false if there is none.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PrintManager")) {
            if (item.msg.contains("android.software.print")) return true;
        }
        return false;
    }

    /**
     * Opens the viewer on the file's path under "filepath". The document viewer is awaited until
     * its page list exists, then every viewer gets a 1000 wait.
     */
    private static <T extends Activity> T viewer(Class<T> type, File file) throws Exception {
        AndroidHost.grantStorage();
        T viewer = start(type, new Intent(AndroidHost.app(), type).putExtra("filepath", file.getPath()));
        if (type == View_Document_activity.class) {
            await(() -> pages(viewer) != null);
        }
        AndroidHost.idle(1000);
        return viewer;
    }

    /**
     * Returns null until the first child of mainlayout is the page list view.
     */
    private static APageListView pages(Activity viewer) {
        View first = ((ViewGroup) viewer.findViewById(R.id.mainlayout)).getChildAt(0);
        return first instanceof APageListView ? (APageListView) first : null;
    }

    private static Dialog viewerSheet(Activity viewer) {
        viewer.findViewById(R.id.btn_more).performClick();
        AndroidHost.idle(0);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * 160 lines lay out as 4 pages, as the hint shows. An empty entry and 5 are refused with their
     * own errors, and the dialog stays. Entering 3 closes it and scrolls so that the first visible
     * position is 2, the zero-based index of page 3. The text viewer's sheet hides print.
     */
    @Test
    public void viewerJumpToPageRefusesEmptyAndPastLastPageThenScrolls() throws Exception {
        View_Document_activity viewer = viewer(View_Document_activity.class,
                Docs.text(storage("notes.txt"), "line\n".repeat(160)));
        Dialog sheet = viewerSheet(viewer);
        assertEquals(View.GONE, sheet.findViewById(R.id.ll_print).getVisibility());
        Dialog jump = tap(sheet, R.id.ll_jump_to_page);
        EditText number = jump.findViewById(R.id.et_jtpvalue);
        assertEquals("Enter Page Number (1 - 4)", String.valueOf(number.getHint()));
        AndroidHost.idle(1000);
        number.setText("");
        jump.findViewById(R.id.btn_txtok).performClick();
        assertEquals("Enter valid number", String.valueOf(number.getError()));
        number.setText("5");
        jump.findViewById(R.id.btn_txtok).performClick();
        assertEquals("Enter page number between 1 to 4", String.valueOf(number.getError()));
        assertTrue(jump.isShowing());
        number.setText("3");
        jump.findViewById(R.id.btn_txtok).performClick();
        AndroidHost.idle(0);
        assertFalse(jump.isShowing());
        assertEquals(2, ((LinearLayoutManager) pages(viewer).getLayoutManager()).findFirstVisibleItemPosition());
    }

    /**
     * The sheet names the .docx and toggles its bookmark with ic_book_doc. Info shows its path.
     * Renaming to "memo" keeps .docx, updates the viewer's title to memo.docx and moves the file.
     */
    @Test
    public void viewerSheetTogglesBookmarkShowsInfoAndRenameUpdatesTitle() throws Exception {
        File docx = Docs.docx(storage("letter.docx"), "Dear reader", "Second page");
        View_Document_activity viewer = viewer(View_Document_activity.class, docx);
        Dialog sheet = viewerSheet(viewer);
        assertEquals("letter.docx", text(sheet, R.id.fileName));
        assertBookmarkToggles(sheet, docx, R.drawable.ic_book_doc);

        Dialog info = tap(sheet, R.id.ll_info);
        assertEquals(docx.getPath(), text(info, R.id.file_path));
        info.dismiss();
        AndroidHost.idle(600);

        Dialog rename = tap(viewerSheet(viewer), R.id.ll_rename);
        AndroidHost.idle(1000);
        ((EditText) rename.findViewById(R.id.et_filename)).setText("memo");
        rename.findViewById(R.id.btn_txtok).performClick();
        AndroidHost.idle(0);
        assertEquals("memo.docx", ((TextView) viewer.findViewById(R.id.title)).getText().toString());
        assertFalse(docx.exists());
        assertTrue(storage("memo.docx").exists());
    }

    /**
     * The PDF viewer's sheet shows jump to page and prints through PrintManager. Confirming delete
     * removes the file and finishes the viewer.
     */
    @Test
    public void pdfViewerSheetPrintsAndDeleteClosesViewer() throws Exception {
        File pdf = Docs.pdf(storage("guide.pdf"), 2, null);
        viewPdfActivity viewer = viewer(viewPdfActivity.class, pdf);
        Dialog sheet = viewerSheet(viewer);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ll_jump_to_page).getVisibility());
        tap(sheet, R.id.ll_print);
        assertTrue(printed());
        AndroidHost.idle(600);

        AlertDialog confirm = (AlertDialog) tap(viewerSheet(viewer), R.id.ll_delete);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AndroidHost.idle(0);
        assertFalse(pdf.exists());
        assertTrue(viewer.isFinishing());
    }

    /**
     * Sizes use base 1000 with one decimal and keep the sign. 999,949 gives "999.9 kB", while
     * 999,950 rounds to 1000.0 kB and moves up to "1.0 MB". getExtension keeps only the last dot
     * and what follows it, as in ".gz" from "a.tar.gz". It gives "" both with no dot and for a
     * name whose only dot comes first.
     */
    @Test
    public void sizesAreDecimalAndExtensionsKeepTheirDot() {
        assertEquals("999 B", AppHelper.humanReadableByteCountSI(999));
        assertEquals("-999 B", AppHelper.humanReadableByteCountSI(-999));
        assertEquals("1.0 kB", AppHelper.humanReadableByteCountSI(1000));
        assertEquals("999.9 kB", AppHelper.humanReadableByteCountSI(999_949));
        assertEquals("1.0 MB", AppHelper.humanReadableByteCountSI(999_950));
        assertEquals("1.2 MB", AppHelper.humanReadableByteCountSI(1_234_567));
        assertEquals(".pdf", AppHelper.getExtension("guide.pdf"));
        assertEquals(".gz", AppHelper.getExtension("a.tar.gz"));
        assertEquals("", AppHelper.getExtension("README"));
        assertEquals("", AppHelper.getExtension(".hidden"));
    }
}
