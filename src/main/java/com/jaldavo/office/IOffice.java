package com.jaldavo.office;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.jaldavo.office.system.beans.pagelist.APageListView;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.Paragraph;
import org.apache.poi.hwpf.usermodel.Range;
import org.apache.poi.sl.usermodel.GroupShape;
import org.apache.poi.sl.usermodel.Shape;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.sl.usermodel.SlideShowFactory;
import org.apache.poi.sl.usermodel.TableCell;
import org.apache.poi.sl.usermodel.TableShape;
import org.apache.poi.sl.usermodel.TextShape;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.xmlbeans.XmlCursor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STBrType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Opens a document for a viewer. openFile reads the file on a background thread, then on the main
 * thread builds the page list (getView, inside a holder the viewer detaches it from) and, for
 * spreadsheets, the sheet view (getSheetview, without a parent), and calls openFileFinish.
 */
public abstract class IOffice {
    public static final String CANNOT_OPEN = "This file can't be opened.";
    private static final int LINES_PER_PAGE = 40;

    private APageListView pageListView;
    private View sheetView;

    public abstract Activity getActivity();

    public abstract void openFileFinish();

    public abstract void fullScreen(boolean mode);

    public abstract void firstimefullScreen(boolean mode);

    public abstract void changeWordPage(String view, String pagename);

    public abstract void changePPTPage(String view, String pagename);

    public abstract String getAppName();

    public abstract File getTemporaryDirectory();

    public View getView() {
        return pageListView;
    }

    public View getSheetview() {
        return sheetView;
    }

    /**
     * .doc and .docx split at explicit page breaks, .ppt and .pptx give a page per slide, .xls and
     * .xlsx give sheets, anything else is read as UTF-8 text of LINES_PER_PAGE lines a page. A file
     * that can't be read gives one page (and a sheet view) saying so.
     */
    public void openFile(final String path) {
        final Activity activity = getActivity();
        final String name = path.toLowerCase(Locale.ROOT);
        final boolean spreadsheet = name.endsWith(".xls") || name.endsWith(".xlsx");
        new Thread(() -> {
            List<String> pages = new ArrayList<>();
            Map<String, List<List<String>>> sheets = new LinkedHashMap<>();
            try (InputStream in = new FileInputStream(path)) {
                if (name.endsWith(".doc")) {
                    readDoc(in, pages);
                } else if (name.endsWith(".docx")) {
                    readDocx(in, pages);
                } else if (name.endsWith(".ppt") || name.endsWith(".pptx")) {
                    readSlides(in, pages);
                } else if (spreadsheet) {
                    readSheets(in, sheets);
                } else {
                    readText(in, pages);
                }
            } catch (Throwable e) {
                // Any failure, malformed files included, ends in the "can't be opened" page.
                pages.clear();
                pages.add(CANNOT_OPEN);
                sheets = null;
            }
            final Map<String, List<List<String>>> result = sheets;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (activity.isDestroyed()) {
                    return;
                }
                pageListView = new APageListView(activity, pages);
                FrameLayout holder = new FrameLayout(activity);
                holder.addView(pageListView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (spreadsheet) {
                    sheetView = buildSheetView(activity, result);
                }
                openFileFinish();
            });
        }).start();
    }

    public void changeOrientation(Activity activity, String orientation) {
        if (pageListView != null) {
            pageListView.setVertical(!"horizontal".equals(orientation));
        }
    }

    private static void readDoc(InputStream in, List<String> pages) throws Exception {
        try (HWPFDocument document = new HWPFDocument(in)) {
            Range range = document.getRange();
            StringBuilder page = new StringBuilder();
            for (int i = 0; i < range.numParagraphs(); i++) {
                Paragraph paragraph = range.getParagraph(i);
                if (paragraph.pageBreakBefore() && page.length() > 0) {
                    addPage(pages, page);
                }
                // A table row ends in its own mark paragraph; cells end in \u0007 (a tab).
                appendText(pages, page, paragraph.isTableRowEnd() ? "\n" : Range.stripFields(paragraph.text()));
            }
            addPage(pages, page);
        }
    }

    private static void readDocx(InputStream in, List<String> pages) throws Exception {
        try (XWPFDocument document = new XWPFDocument(in)) {
            StringBuilder page = new StringBuilder();
            for (IBodyElement element : document.getBodyElements()) {
                if (element instanceof XWPFParagraph) {
                    XWPFParagraph paragraph = (XWPFParagraph) element;
                    if (paragraph.isPageBreak() && page.length() > 0) {
                        addPage(pages, page);
                    }
                    for (XWPFRun run : paragraph.getRuns()) {
                        // The run's texts, tabs and breaks in their order, so a page ends where its break stands.
                        try (XmlCursor cursor = run.getCTR().newCursor()) {
                            for (boolean more = cursor.toFirstChild(); more; more = cursor.toNextSibling()) {
                                String name = cursor.getName().getLocalPart();
                                if (name.equals("t")) {
                                    appendText(pages, page, cursor.getTextValue());
                                } else if (name.equals("tab") || name.equals("ptab")) {
                                    appendText(pages, page, "\t");
                                } else if (name.equals("br") && ((CTBr) cursor.getObject()).getType() == STBrType.PAGE) {
                                    addPage(pages, page);
                                } else if (name.equals("br") || name.equals("cr")) {
                                    appendText(pages, page, "\n");
                                }
                            }
                        }
                    }
                    appendText(pages, page, "\n");
                } else if (element instanceof XWPFTable) {
                    appendText(pages, page, ((XWPFTable) element).getText());
                }
            }
            addPage(pages, page);
        }
    }

    private static void readSlides(InputStream in, List<String> pages) throws Exception {
        try (SlideShow<?, ?> slideShow = SlideShowFactory.create(in)) {
            for (Slide<?, ?> slide : slideShow.getSlides()) {
                StringBuilder page = new StringBuilder();
                appendShapes(pages, page, slide.getShapes());
                addPage(pages, page);
            }
        }
        if (pages.isEmpty()) {
            pages.add("");
        }
    }

    private static void appendShapes(List<String> pages, StringBuilder page, Iterable<? extends Shape<?, ?>> shapes) {
        for (Shape<?, ?> shape : shapes) {
            if (shape instanceof TextShape) {
                String text = ((TextShape<?, ?>) shape).getText();
                if (text != null) {
                    appendText(pages, page, text + "\n");
                }
            } else if (shape instanceof TableShape) {
                // Before GroupShape: a .ppt table is a group too.
                TableShape<?, ?> table = (TableShape<?, ?>) shape;
                for (int row = 0; row < table.getNumberOfRows(); row++) {
                    for (int column = 0; column < table.getNumberOfColumns(); column++) {
                        TableCell<?, ?> cell = table.getCell(row, column);
                        if (cell != null && cell.getText() != null) {
                            appendText(pages, page, cell.getText() + "\t");
                        }
                    }
                    appendText(pages, page, "\n");
                }
            } else if (shape instanceof GroupShape) {
                appendShapes(pages, page, (GroupShape<?, ?>) shape);
            }
        }
    }

    private static void readSheets(InputStream in, Map<String, List<List<String>>> sheets) throws Exception {
        try (Workbook workbook = WorkbookFactory.create(in)) {
            DataFormatter formatter = new DataFormatter();
            FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
            for (Sheet sheet : workbook) {
                int columns = 0;
                for (Row row : sheet) {
                    columns = Math.max(columns, row.getLastCellNum());
                }
                // Every row from the first to the last, each as wide as the widest, keeps the grid.
                List<List<String>> rows = new ArrayList<>();
                for (int r = 0; columns > 0 && r <= sheet.getLastRowNum(); r++) {
                    Row row = sheet.getRow(r);
                    List<String> cells = new ArrayList<>();
                    for (int c = 0; c < columns; c++) {
                        Cell cell = row == null ? null : row.getCell(c);
                        cells.add(cell == null ? "" : formatCell(formatter, evaluator, cell));
                    }
                    rows.add(cells);
                }
                sheets.put(sheet.getSheetName(), rows);
            }
        }
    }

    private static String formatCell(DataFormatter formatter, FormulaEvaluator evaluator, Cell cell) {
        try {
            return formatter.formatCellValue(cell, evaluator);
        } catch (RuntimeException e) {
            // A formula POI can't evaluate shows as written.
            return formatter.formatCellValue(cell);
        }
    }

    private static void readText(InputStream in, List<String> pages) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        StringBuilder page = new StringBuilder();
        int lines = 0;
        String line;
        while ((line = reader.readLine()) != null) {
            page.append(line).append('\n');
            if (++lines == LINES_PER_PAGE) {
                addPage(pages, page);
                lines = 0;
            }
        }
        if (lines > 0 || pages.isEmpty()) {
            addPage(pages, page);
        }
    }

    /**
     * Appends document text: a form feed ends the page, line and paragraph ends become new lines
     * (none at the top of a page), Word's cell marks become tabs and other control characters are
     * dropped.
     */
    private static void appendText(List<String> pages, StringBuilder page, String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\f') {
                addPage(pages, page);
            } else if (c == '\r' || c == '\n' || c == '\u000b') {
                if (page.length() > 0) {
                    page.append('\n');
                }
            } else if (c == '\t' || c == '\u0007') {
                page.append('\t');
            } else if (c >= ' ') {
                page.append(c);
            }
        }
    }

    private static void addPage(List<String> pages, StringBuilder page) {
        int end = page.length();
        while (end > 0 && page.charAt(end - 1) == '\n') {
            end--;
        }
        pages.add(page.substring(0, end));
        page.setLength(0);
    }

    /**
     * Each sheet's name above a grid of its cells, scrolling both ways; null sheets (the file
     * can't be read) give CANNOT_OPEN instead.
     */
    private static View buildSheetView(Activity activity, Map<String, List<List<String>>> sheets) {
        int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        if (sheets == null) {
            content.addView(newCell(activity, CANNOT_OPEN, pad));
        } else {
            for (Map.Entry<String, List<List<String>>> sheet : sheets.entrySet()) {
                TextView title = newCell(activity, sheet.getKey(), pad);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                content.addView(title);
                // White cells 1px apart on grey draw the grid lines.
                TableLayout table = new TableLayout(activity);
                table.setBackgroundColor(Color.GRAY);
                table.setPadding(1, 1, 1, 1);
                for (List<String> cells : sheet.getValue()) {
                    TableRow row = new TableRow(activity);
                    for (String value : cells) {
                        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
                        params.setMargins(0, 0, 1, 1);
                        TextView cell = newCell(activity, value, pad);
                        cell.setMinWidth(pad * 6);
                        row.addView(cell, params);
                    }
                    table.addView(row);
                }
                content.addView(table, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        HorizontalScrollView horizontal = new HorizontalScrollView(activity);
        horizontal.addView(content);
        ScrollView sheetView = new ScrollView(activity);
        sheetView.setBackgroundColor(Color.WHITE);
        sheetView.addView(horizontal);
        sheetView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return sheetView;
    }

    private static TextView newCell(Activity activity, String text, int pad) {
        TextView cell = new TextView(activity);
        cell.setText(text);
        cell.setTextColor(Color.BLACK);
        cell.setBackgroundColor(Color.WHITE);
        cell.setPadding(pad, pad / 2, pad, pad / 2);
        return cell;
    }
}
