/*
 * Drives DocumentActivity, the category screen, with real files written to the emulated storage.
 * It checks that the home cards open it on the right tab, that each tab lists only its own file
 * kinds and tints the app bar, that search filters and is left by cancel or back, and that the
 * sort sheet stores its choice and reorders the list. Tabs are indexed 0 to 4 in the order PPT,
 * XLS, PDF, DOC, TXT, and the two arrays and the card list all follow that order.
 */
package com.jaldavo.documentviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jaldavo.documentviewer.Activities.DocumentActivity;
import com.jaldavo.documentviewer.Activities.MainActivity;
import com.jaldavo.documentviewer.Helpers.SharedPref;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryTest extends AppTest {
    /**
     * Holds the expected app bar colour for each tab position, which is why TAB_LISTS must keep
     * the same order.
     */
    private static final int[] TAB_COLOURS = {R.color.color_ppt_files, R.color.color_xls_files,
            R.color.color_pdf_files, R.color.color_doc_files, R.color.color_txt_files};
    private static final int[] TAB_LISTS = {R.id.rv_listofpptfiles, R.id.rv_listofxlsfiles,
            R.id.rv_listofpdffiles, R.id.rv_listofdocfiles, R.id.rv_listoftxtfiles};

    /**
     * Writes size zero bytes and backdates the modification time by whole days; 86,400,000 ms is
     * one day, so daysAgo 3 sets it 259,200,000 ms before now. Size 0 makes an empty file, which
     * the tab test expects to be listed nowhere.
     */
    private static void file(String name, int size, long daysAgo) throws Exception {
        File file = storage(name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        file.setLastModified(System.currentTimeMillis() - daysAgo * 86_400_000L);
    }

    /**
     * fr_position is the 0-based tab to open on, the same extra the home cards send.
     */
    private static DocumentActivity category(int position) {
        return start(DocumentActivity.class, new Intent(AndroidHost.app(), DocumentActivity.class)
                .putExtra("fr_position", position));
    }

    /**
     * The cast expects the app bar background to be a ColorDrawable.
     */
    private static int appBarColour(DocumentActivity activity) {
        return ((ColorDrawable) activity.findViewById(R.id.appbarlayout).getBackground()).getColor();
    }

    private static int colour(int id) {
        return AndroidHost.app().getColor(id);
    }

    /**
     * Reads only the rows currently attached as children, top to bottom, so a list longer than the
     * screen would come back cut short.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.fileName)).getText().toString());
        }
        return names;
    }

    /**
     * Idles 600 ms before the click and 1000 ms after it, so that work posted with a delay has run
     * on both sides.
     */
    private static void click(View view) {
        AndroidHost.idle(600);
        view.performClick();
        AndroidHost.idle(1000);
    }

    /**
     * For each card, the next started intent must target DocumentActivity with fr_position equal
     * to the card's index. Starting that intent must then give a matching tab title, pager page
     * and app bar colour. Only the PDF position also checks the list, which must hold the one
     * guide.pdf written first.
     */
    @Test
    public void homeCardsOpenTheirCategoryTab() throws Exception {
        Docs.pdf(storage("guide.pdf"), 1, null);
        AndroidHost.grantStorage();
        MainActivity main = start(MainActivity.class, new Intent(AndroidHost.app(), MainActivity.class));
        int[] cards = {R.id.pptView, R.id.excelView, R.id.pdfView, R.id.docView, R.id.txtView};
        String[] titles = {"PPT", "XLS", "PDF", "DOC", "TXT"};
        for (int position = 0; position < cards.length; position++) {
            click(main.findViewById(cards[position]));
            // getNextStartedActivity consumes the intent, so the next pass of the loop sees only
            // the next card's intent.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(DocumentActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(position, next.getIntExtra("fr_position", -1));

            DocumentActivity category = start(DocumentActivity.class, next);
            TabLayout tabs = category.findViewById(R.id.tablayout);
            assertEquals(titles[position], tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
            assertEquals(position, ((ViewPager2) category.findViewById(R.id.viewpager_2)).getCurrentItem());
            assertEquals(colour(TAB_COLOURS[position]), appBarColour(category));
            if (position == 2) {
                assertEquals(Arrays.asList("guide.pdf"), rows(category.findViewById(R.id.rv_listofpdffiles)));
            }
        }
    }

    /**
     * Uses old and new extensions for PPT, XLS and DOC, empty TXT and PDF files, and a PNG.
     * Starting on tab 2 and clicking every tab, each list must hold only its own extensions, with
     * the empty files and the PNG listed nowhere. Only the TXT tab shows its empty view.
     */
    @Test
    public void eachTabListsOnlyItsTypeAndColoursTheAppBar() throws Exception {
        file("deck.ppt", 10, 5);
        file("talk.pptx", 10, 4);
        file("book.xls", 10, 5);
        file("sheet.xlsx", 10, 4);
        file("guide.pdf", 10, 3);
        file("letter.docx", 10, 2);
        file("old.doc", 10, 1);
        file("blank.txt", 0, 1);
        file("blank.pdf", 0, 1);
        file("photo.png", 10, 1);
        // The expected rows follow the default order, which the sort test shows to be oldest
        // first: deck.ppt (5 days) comes before talk.pptx (4 days).
        List<List<String>> expected = Arrays.asList(Arrays.asList("deck.ppt", "talk.pptx"),
                Arrays.asList("book.xls", "sheet.xlsx"), Arrays.asList("guide.pdf"),
                Arrays.asList("letter.docx", "old.doc"), Arrays.<String>asList());
        DocumentActivity category = category(2);
        TabLayout tabs = category.findViewById(R.id.tablayout);
        for (int tab = 0; tab < 5; tab++) {
            click(tabs.getTabAt(tab).view);
            assertEquals(colour(TAB_COLOURS[tab]), appBarColour(category));
            RecyclerView list = category.findViewById(TAB_LISTS[tab]);
            // The lookup starts from the list's parent, so the empty view found is the one of this
            // tab's page and not another page's.
            View empty = ((View) list.getParent()).findViewById(R.id.rl_emptyview);
            assertEquals(tab == 4 ? View.VISIBLE : View.GONE, empty.getVisibility());
            if (tab < 4) assertEquals(expected.get(tab), rows(list));
        }
    }

    /**
     * With one docx written alongside the PDFs, the test checks that search stays within the PDF
     * tab, ignores case and shows the empty view when nothing matches.
     */
    @Test
    public void searchFiltersTheTabAndCancelOrBackRestoresTabs() throws Exception {
        file("Alpha Report.pdf", 10, 3);
        file("beta.pdf", 10, 2);
        file("alpha.docx", 10, 1);
        DocumentActivity category = category(2);
        RecyclerView results = category.findViewById(R.id.rv_search);
        EditText query = category.findViewById(R.id.et_serachbartext);
        // Only the direct children of the search list's parent are searched, which picks the
        // rl_emptyview beside rv_search rather than one inside a tab page.
        ViewGroup root = (ViewGroup) results.getParent();
        View empty = null;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.rl_emptyview) empty = root.getChildAt(i);
        }

        click(category.findViewById(R.id.btn_search));
        assertEquals(View.VISIBLE, category.findViewById(R.id.searchplate).getVisibility());
        assertEquals(View.GONE, category.findViewById(R.id.viewpager_2).getVisibility());
        // Before any query, the search list holds the PDF tab's files only; alpha.docx stays out
        // even though "ALPHA" would match its name.
        assertEquals(Arrays.asList("Alpha Report.pdf", "beta.pdf"), rows(results));
        query.setText("ALPHA");
        // The filter result arrives asynchronously, so await polls the adapter count. The extra
        // idle then lets the list lay out the matched row before rows reads the children.
        await(() -> results.getAdapter().getItemCount() == 1);
        AndroidHost.idle(0);
        assertEquals(Arrays.asList("Alpha Report.pdf"), rows(results));
        query.setText("zzz");
        await(() -> results.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, empty.getVisibility());

        click(category.findViewById(R.id.btn_cancel));
        assertEquals(View.GONE, category.findViewById(R.id.searchplate).getVisibility());
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, category.findViewById(R.id.appbarlayout).getVisibility());
        assertEquals(View.VISIBLE, category.findViewById(R.id.viewpager_2).getVisibility());

        click(category.findViewById(R.id.btn_search));
        // The first back press only closes search, so the activity must not be finishing yet; the
        // second press finishes it.
        category.onBackPressed();
        AndroidHost.idle(0);
        assertEquals(View.GONE, category.findViewById(R.id.searchplate).getVisibility());
        assertEquals(View.VISIBLE, category.findViewById(R.id.viewpager_2).getVisibility());
        assertFalse(category.isFinishing());
        category.onBackPressed();
        assertTrue(category.isFinishing());
    }

    /**
     * Sizes 200, 300 and 100 bytes and ages of 1, 3 and 2 days give each key a distinct order; the
     * initial b, c, a is oldest first.
     */
    @Test
    public void sortSheetStoresAndAppliesEachKeyAndDirection() throws Exception {
        file("a.pdf", 200, 1);
        file("b.pdf", 300, 3);
        file("c.pdf", 100, 2);
        DocumentActivity category = category(2);
        RecyclerView list = category.findViewById(R.id.rv_listofpdffiles);
        assertEquals(Arrays.asList("b.pdf", "c.pdf", "a.pdf"), rows(list));
        // Each row holds the key view, the direction view, the expected FIRST_SORT and SECOND_SORT
        // values, and the expected names. The stored values are 1 for name, 2 for size and 3 for
        // modification, and 1 for ascending, 2 for descending. For example, size descending gives
        // 300, 200 and 100 bytes, so b, a, c.
        Object[][] choices = {
                {R.id.ll_byname, R.id.ll_ascending, 1, 1, "a.pdf b.pdf c.pdf"},
                {R.id.ll_byname, R.id.ll_descending, 1, 2, "c.pdf b.pdf a.pdf"},
                {R.id.ll_bysize, R.id.ll_descending, 2, 2, "b.pdf a.pdf c.pdf"},
                {R.id.ll_bysize, R.id.ll_ascending, 2, 1, "c.pdf a.pdf b.pdf"},
                {R.id.ll_recentmodify, R.id.ll_descending, 3, 2, "a.pdf c.pdf b.pdf"},
                {R.id.ll_recentmodify, R.id.ll_ascending, 3, 1, "b.pdf c.pdf a.pdf"},
        };
        for (Object[] choice : choices) {
            click(category.findViewById(R.id.btn_sort));
            // The sheet opened by btn_sort is the latest dialog; the key and the direction are
            // clicked in that order, then iv_close, before the stored values and the list are
            // checked.
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById((Integer) choice[0]).performClick();
            sheet.findViewById((Integer) choice[1]).performClick();
            sheet.findViewById(R.id.iv_close).performClick();
            AndroidHost.idle(1000);
            assertEquals(choice[2], SharedPref.getInteger(category, SharedPref.FIRST_SORT));
            assertEquals(choice[3], SharedPref.getInteger(category, SharedPref.SECOND_SORT));
            assertEquals(Arrays.asList(((String) choice[4]).split(" ")), rows(category.findViewById(R.id.rv_listofpdffiles)));
        }
    }
}
