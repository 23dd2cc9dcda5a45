/*
 * Writes real files of each kind to the given path for the tests and returns that same File, so a
 * call can wrap storage(name) directly. PDF pages are blank and may be password-protected. Word,
 * spreadsheet and slide files go through POI's usermodel classes and an output stream. Text is
 * written as UTF-8. The spreadsheet and presentation builders pick the old binary or the XML
 * format from the file name's ending.
 */
package com.jaldavo.documentviewer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.sl.usermodel.TableShape;
import org.apache.poi.sl.usermodel.TextBox;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Real documents for the tests, made with PDFBox and POI. */
public final class Docs {
    private Docs() {
    }

    /**
     * Adds the given number of blank pages.
     */
    public static File pdf(File file, int pages, String password) throws Exception {
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) document.addPage(new PDPage());
            if (password != null) {
                // A non-null password becomes both the owner and the user password, with a 128-bit
                // key and default permissions, so opening the file needs that password.
                StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                document.protect(policy);
            }
            document.save(file);
        }
        return file;
    }

    /** A .docx with one run holding the page texts, a page break between each two. */
    public static File docx(File file, String... pages) throws Exception {
        try (XWPFDocument document = new XWPFDocument(); OutputStream out = new FileOutputStream(file)) {
            XWPFRun run = document.createParagraph().createRun();
            for (int i = 0; i < pages.length; i++) {
                // The break goes before every text but the first, so n texts give n-1 page breaks,
                // all in the same run.
                if (i > 0) run.addBreak(BreakType.PAGE);
                run.setText(pages[i]);
            }
            document.write(out);
        }
        return file;
    }

    /** A spreadsheet (.xls or .xlsx by the name) with a sheet of the given rows for each name. */
    public static File sheet(File file, String[] names, String[][]... sheets) throws Exception {
        // Only a name ending in ".xls" gets HSSF; ".xlsx" and any other name get XSSF. names[s]
        // pairs with sheets[s], so sheets needs at least as many entries as names.
        try (Workbook book = file.getName().endsWith(".xls") ? new HSSFWorkbook() : new XSSFWorkbook();
             OutputStream out = new FileOutputStream(file)) {
            for (int s = 0; s < names.length; s++) {
                Sheet sheet = book.createSheet(names[s]);
                for (int r = 0; r < sheets[s].length; r++) {
                    Row row = sheet.createRow(r);
                    // Each cell is written as a string value.
                    for (int c = 0; c < sheets[s][r].length; c++) row.createCell(c).setCellValue(sheets[s][r][c]);
                }
            }
            book.write(out);
        }
        return file;
    }

    /** A presentation (.ppt or .pptx by the name) with one slide per text, the table (if any) on the last. */
    public static File slides(File file, String[][] table, String... texts) throws Exception {
        // A name ending in ".pptx" gets XMLSlideShow; any other name, ".ppt" included, gets
        // HSLFSlideShow.
        try (SlideShow<?, ?> show = file.getName().endsWith(".pptx") ? new XMLSlideShow() : new HSLFSlideShow();
             OutputStream out = new FileOutputStream(file)) {
            // slide keeps the last slide created so the table lands on it; with no texts it stays
            // null, so a table needs at least one text.
            Slide<?, ?> slide = null;
            for (String text : texts) {
                TextBox<?, ?> box = (slide = show.createSlide()).createTextBox();
                box.setText(text);
                // The text box spans y 50 to 150, clear of the table, which starts at y 200.
                box.setAnchor(new java.awt.Rectangle(50, 50, 400, 100));
            }
            if (table != null) {
                // The column count comes from table[0], and each row is filled up to its own
                // length.
                TableShape<?, ?> shape = slide.createTable(table.length, table[0].length);
                for (int r = 0; r < table.length; r++) {
                    for (int c = 0; c < table[r].length; c++) shape.getCell(r, c).setText(table[r][c]);
                }
                shape.setAnchor(new java.awt.Rectangle(50, 200, 400, 100));
            }
            show.write(out);
        }
        return file;
    }

    public static File text(File file, String text) throws Exception {
        // Creates the file, or overwrites it, with the text's UTF-8 bytes.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
