/*
 * Provides the helpers behind a document viewer's file list and viewer screens: network and
 * keyboard checks, date and byte-size formatting, extension parsing, sharing through a content
 * URI, sorting file lists by stored preferences, and a hidden-trash test. Two instance methods
 * build bottom sheets for one file, one for list screens and one for an open document, whose
 * buttons bookmark, rename, show details, delete, print or jump to a page. These record changes
 * through DBHelper, with rows looked up by the file's path string. Results go back to the hosting
 * activity through a delayed refreshData, refresh with the new name, setpagecount or finish.
 * Printing is a two-step handoff: Printpdf stores a PrintDocumentAdapter in the instance field and
 * viewPdf hands that field to PrintManager, so both must run in that order on the same AppHelper
 * instance.
 */
package com.jaldavo.documentviewer.Helpers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.SimpleDateFormat;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.jaldavo.documentviewer.Activities.DocumentActivity;
import com.jaldavo.documentviewer.Activities.MainActivity;
import com.jaldavo.documentviewer.Activities.View_Document_activity;
import com.jaldavo.documentviewer.Activities.View_Excel_Activity;
import com.jaldavo.documentviewer.Activities.viewPdfActivity;
import com.jaldavo.documentviewer.Activities.view_Ppt_Activity;
import com.jaldavo.documentviewer.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * The only instance state is the print adapter; the static helpers need no instance, while the
 * sheet, rename, print and sort methods do.
 */
public class AppHelper {

    /**
     * Public, static and not final, so this value is shared by the whole process and any class may
     * read or overwrite it.
     */
    public static int ISEXITNATIVE = 2;
    public static int ShowAds = 1;
    /**
     * Written by Printpdf and read by viewPdf; it stays null until Printpdf has run on this
     * instance.
     */
    PrintDocumentAdapter adapter;

    /**
     * Returns true only when the system reports an active network and that network is connected;
     * with no active network the first test fails and isConnected is never reached.
     */
    public static boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * The window token comes from the given view, so the view must be attached to a window; flags
     * 0 asks for a plain hide with no extra conditions.
     */
    public static void hideKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Uses the ICU formatter, so the pattern is applied in the default locale and time zone; a
     * pattern such as "MMM dd, yyyy" gives an abbreviated month name, a two-digit day and a
     * four-digit year.
     */
    public static String getDate(long timeInMillis, String dateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);

        return formatter.format(calendar.getTime());
    }

    /**
     * Colors are inverted against the stored theme: with ISDARK set the bar is white with black
     * text, otherwise black with white text. ISDARK defaults to false when it has never been
     * stored.
     */
    public static void ShowSnackbar(View view, String text) {
        if (SharedPref.getBoolean(view.getContext(), SharedPref.ISDARK, false)) {
            Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE);
            snackbar.setActionTextColor(Color.BLACK);
            snackbar.setTextColor(Color.BLACK);
            // This overrides the LENGTH_INDEFINITE passed to make, so the bar hides itself after
            // 3000 ms.
            snackbar.setDuration(3000);          // Duration for which the snackbar should be visible
            snackbar.show();                          // To display it
            // The background is set on the snackbar's own view after show; the view already exists
            // at that point, so the color applies to the bar on screen.
            snackbar.getView().setBackgroundColor(Color.WHITE);
        } else {
            Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE);
            snackbar.setActionTextColor(Color.WHITE);
            snackbar.setTextColor(Color.WHITE);
            snackbar.setDuration(3000);          // Duration for which the snackbar should be visible
            snackbar.show();                          // To display it
            snackbar.getView().setBackgroundColor(Color.BLACK);
        }
    }

    /**
     * Opens the per-file sheet used on list screens. The file's bookmark state is read once at
     * open to pick the bookmark icon, each action button dismisses the sheet before doing its
     * work, and every change made here ends in a delayed list refresh of a MainActivity or
     * DocumentActivity host.
     */
    public void onMoreOptionsClick(Context context, int position, String path) {
        DBHelper dbHelper = new DBHelper(context);
        int rowId = dbHelper.checkFileExist(path);
        boolean isBook = false;
        // A row id above 0 means the path already has a table row; with no row, isBook stays false
        // and the bookmark keeps its layout image.
        if (rowId > 0) {
            isBook = dbHelper.checkFileisBookMark(rowId);
        }

        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final View view = layoutInflater.inflate(R.layout.more__options_popup, null);
        dialog.setContentView(view);
        dialog.create();
        dialog.show();
        // Called after show because the dialog's window is only guaranteed then; requireNonNull
        // turns a missing window into an immediate exception instead of a later null dereference.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        File file = new File(path);

        TextView name_of_file = view.findViewById(R.id.fileName);

        TextView date = view.findViewById(R.id.filedate);
        TextView size = view.findViewById(R.id.filesize);
        ImageView icon = view.findViewById(R.id.iv_icon);
        ImageView icon_shadow = view.findViewById(R.id.iv_icon_shadow);
        ImageView filebookmark = view.findViewById(R.id.imagebookmark);
        LinearLayout ll_share = view.findViewById(R.id.ll_share);
        LinearLayout ll_rename = view.findViewById(R.id.ll_rename);
        LinearLayout ll_info = view.findViewById(R.id.ll_info);
        LinearLayout ll_delete = view.findViewById(R.id.ll_delete);
        LinearLayout ll_print = view.findViewById(R.id.ll_print);

        // The extension keeps its dot and its case, so "scan.PDF" yields ".PDF", fails the equals
        // test below and hides the print row.
        String extension = AppHelper.getExtension(file.getName());


        if (extension.equals(".pdf")) {
            ll_print.setVisibility(View.VISIBLE);
        } else {
            ll_print.setVisibility(View.GONE);
        }


        // Printpdf must run first: it stores the adapter that createpdf, through viewPdf, passes
        // to the print manager.
        ll_print.setOnClickListener(v -> {
            dialog.dismiss();
            Printpdf(context, file);
            createpdf(context, file);
        });

        // Kept in a variable and attached below. Each tap flips the stored flag, sets the icon to
        // match the new state and then schedules a list refresh.
        View.OnClickListener bookmarkClickListener = v -> {
            // The row id is looked up again on every tap instead of reusing rowId. A first tap may
            // have inserted the row, and a second tap must then toggle that row rather than insert
            // another one.
            int currentRowId = dbHelper.checkFileExist(String.valueOf(file));
            if (currentRowId == 0) {
                // A file without a row gets a new one whose third value is "yes", so a first tap
                // always bookmarks; the icon then follows the file type.
                dbHelper.insertFiles(String.valueOf(file), "no", "yes");
                filebookmark.setImageResource(setBookMarkIcon(file));

            } else {
                if (dbHelper.checkFileisBookMark(currentRowId)) {

                    dbHelper.updateFilesbybook(currentRowId, String.valueOf(file), "no");
                    // Unbookmarking falls back to the generic bookmark drawable regardless of file
                    // type.
                    filebookmark.setImageResource(R.drawable.icon_bookmark);
                } else {
                    dbHelper.updateFilesbybook(currentRowId, String.valueOf(file), "yes");
                    filebookmark.setImageResource(setBookMarkIcon(file));
                }
            }
            // Runs after every tap, so the host list shows the new bookmark state after the
            // refresh delay.
            refresh(context);
        };

        filebookmark.setOnClickListener(bookmarkClickListener);

        // Matching is case-sensitive on the name's ending; a name matching none of these branches
        // keeps the layout's icon, shadow and bookmark images.
        if (file.getName().endsWith(".xlsx") || file.getName().endsWith(".xls")) {
            if (isBook) {
                filebookmark.setImageResource(R.drawable.ic_book_xls);
            }
            icon.setImageResource(R.drawable.icon_xls_files);
            icon_shadow.setImageResource(R.drawable.xls_shadow);
        } else if (file.getName().endsWith(".docx") || file.getName().endsWith(".doc")) {
            if (isBook) {
                filebookmark.setImageResource(R.drawable.ic_book_doc);
            }
            icon.setImageResource(R.drawable.icon_doc_files);
            icon_shadow.setImageResource(R.drawable.doc_shadow);
        } else if (file.getName().endsWith(".txt")) {
            if (isBook) {
                filebookmark.setImageResource(R.drawable.ic_book_txt);
            }
            icon.setImageResource(R.drawable.icon_txt_files);
            icon_shadow.setImageResource(R.drawable.txt_shadow);
        } else if (file.getName().endsWith(".pdf")) {
            if (isBook) {
                filebookmark.setImageResource(R.drawable.ic_book_pdf);
            }

            icon.setImageResource(R.drawable.icon_pdf_files);
            icon_shadow.setImageResource(R.drawable.pdf_shadow);
        } else if (file.getName().endsWith(".pptx") || file.getName().endsWith(".ppt")) {
            if (isBook) {
                filebookmark.setImageResource(R.drawable.ic_book_ppt);
            }
            icon.setImageResource(R.drawable.icon_ppt_files);
            icon_shadow.setImageResource(R.drawable.ppt_shadow);
        }



        // For a missing file the date is left as laid out, while the size below shows "0 B"
        // because File.length reports 0 for a file that does not exist.
        if (file.exists()) {
            date.setText(AppHelper.getDate(file.lastModified(), "MMM dd, yyyy"));
        }
        name_of_file.setText(file.getName());
        size.setText(AppHelper.humanReadableByteCountSI(file.length()));

        // Sharing goes through a content URI from FileProvider rather than the raw path.
        ll_share.setOnClickListener(v -> {
            dialog.dismiss();
            AppHelper.shareFile(context, file);
        });

        // Rename flow: a dialog asks for a new base name, and the old extension is added back by
        // renameFile.
        ll_rename.setOnClickListener(v -> {
            dialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            final View dialoglayout = inflater.inflate(R.layout.rename_layout, null);

            builder.setView(dialoglayout);
            builder.setCancelable(true);

            AlertDialog renamedialog = builder.create();
            renamedialog.show();
            Objects.requireNonNull(renamedialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            EditText name = dialoglayout.findViewById(R.id.et_filename);
            TextView okButton = dialoglayout.findViewById(R.id.btn_txtok);
            RelativeLayout cancel = dialoglayout.findViewById(R.id.iv_cancel);
            String pathfile = file.getName();

            // Only the part before the last dot is shown, so "report.final.docx" is offered as
            // "report.final" and the user edits just the base name.
            name.setText(pathfile.substring(0, pathfile.lastIndexOf('.')));
            // Delayed by 1000 ms so focus, cursor placement at the end of the text and the soft
            // keyboard are applied after the dialog is on screen.
            new Handler().postDelayed(() -> {
                name.requestFocus();
                name.setSelection(name.getText().length());
                name.setSelected(true);
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(name, InputMethodManager.SHOW_IMPLICIT);
            }, 1000);

            okButton.setOnClickListener(new OnSingleClickListner() {
                @Override
                public void onSingleClick(View view) {
                    // Only an empty or whitespace-only name and a lone "." are rejected; the
                    // dialog stays open with an error until input passes.
                    if (name.getText().toString().trim().isEmpty() || name.getText().toString().trim().equals(".")) {
                        name.setFocusableInTouchMode(true);
                        name.setError("Enter valid filename");
                        name.requestFocus();
                    } else {
                        renamedialog.dismiss();
                        renameFile(context, file, name.getText().toString().trim());
                    }
                }
            });
            cancel.setOnClickListener(new OnSingleClickListner() {
                @Override
                public void onSingleClick(View view) {
                    renamedialog.dismiss();
                }
            });
        });

        // Details dialog showing name, last-modified date, full path and size; both of its buttons
        // only dismiss it.
        ll_info.setOnClickListener(v -> {
            dialog.dismiss();

            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            final View dialoglayout = inflater.inflate(R.layout.image_details, null);

            builder.setView(dialoglayout);
            builder.setCancelable(true);

            AlertDialog detaildialog = builder.create();
            detaildialog.show();
            Objects.requireNonNull(detaildialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView filename = dialoglayout.findViewById(R.id.file_name);
            TextView lastmodified = dialoglayout.findViewById(R.id.lastmodify);
            TextView filesize = dialoglayout.findViewById(R.id.file_size);
            TextView filepath = dialoglayout.findViewById(R.id.file_path);
            TextView okButton = dialoglayout.findViewById(R.id.btn_txtok);
            RelativeLayout cancel = dialoglayout.findViewById(R.id.iv_cancel);

            filename.setText(file.getName());
            if (file.exists()) {
                lastmodified.setText(AppHelper.getDate(file.lastModified(), "MMM dd, yyyy"));
            }
            // String.valueOf on a File gives the path exactly as it was passed to the constructor.
            filepath.setText(String.valueOf(file));
            filesize.setText(AppHelper.humanReadableByteCountSI(file.length()));


            okButton.setOnClickListener(new OnSingleClickListner() {
                @Override
                public void onSingleClick(View view) {

                    detaildialog.dismiss();
                }
            });
            cancel.setOnClickListener(new OnSingleClickListner() {
                @Override
                public void onSingleClick(View view) {
                    detaildialog.dismiss();
                }
            });
        });

        // Delete asks for confirmation first; setCancelable(false) means a back press or outside
        // tap does not close it, so only Yes or No does.
        ll_delete.setOnClickListener(v -> {
            dialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
            builder.setCancelable(false);
            builder.setTitle("Delete File");
            builder.setMessage("Are you sure want to delete this file?");


            builder.setPositiveButton("Yes", (dialogInterface, which) -> {
                dialogInterface.dismiss();
                // The table row is removed only when the file has one now, which is when
                // currentRowId is non-zero; a bookmark tap in this sheet may have added it.
                file.delete();
                // The row is looked up by path string, which is unaffected by the file being gone,
                // so the table entry is removed even after file.delete.
                int currentRowId = dbHelper.checkFileExist(String.valueOf(file));
                if (currentRowId != 0) {
                    dbHelper.deleteFile(currentRowId);
                }
                refresh(context);


            }).setNegativeButton("No", (dialogInterface, which) -> dialogInterface.dismiss());

            AlertDialog deletedialog = builder.create();
            deletedialog.show();
            // Button colors are set after show, when getButton returns the dialog's buttons; the
            // colors follow the stored dark-theme flag.
            if (SharedPref.getBoolean(context, SharedPref.ISDARK, false)) {
                deletedialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.color_bg_main_light));
                deletedialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.color_bg_main_light));
            } else {
                deletedialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.color_text_light));
                deletedialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.color_text_light));
            }

        });


    }

    /**
     * Opens the sheet for a file already shown in a viewer. It adds a jump-to-page row driven by
     * pgcnt, the viewer's page count, drops sharing, and after deletion closes the viewer instead
     * of refreshing a list.
     */
    public void onOpenMoreOptionsClick(Context context, String path, int pgcnt) {
        DBHelper dbHelper = new DBHelper(context);
        int rowId = dbHelper.checkFileExist(path);
        boolean isBook = false;
        if (rowId > 0) {
            isBook = dbHelper.checkFileisBookMark(rowId);
        }

        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final View view = layoutInflater.inflate(R.layout.open_file_more_options, null);
        dialog.setContentView(view);
        dialog.create();
        dialog.show();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        File file = new File(path);

        TextView name_of_file = view.findViewById(R.id.fileName);

        TextView date = view.findViewById(R.id.filedate);
        TextView size = view.findViewById(R.id.filesize);
        ImageView icon = view.findViewById(R.id.iv_icon);
        ImageView icon_shadow = view.findViewById(R.id.iv_icon_shadow);
        ImageView filebookmark = view.findViewById(R.id.imagebookmark);

        LinearLayout ll_jtp = view.findViewById(R.id.ll_jump_to_page);
        LinearLayout ll_rename = view.findViewById(R.id.ll_rename);
        LinearLayout ll_info = view.findViewById(R.id.ll_info);
        LinearLayout ll_delete = view.findViewById(R.id.ll_delete);
        LinearLayout ll_print = view.findViewById(R.id.ll_print);

        String extension = AppHelper.getExtension(file.getName());


        if (extension.equals(".pdf")) {
            ll_print.setVisibility(View.VISIBLE);
        } else {
            ll_print.setVisibility(View.GONE);
        }


        // Spreadsheets never offer jump-to-page, whatever pgcnt is.
        if (AppHelper.getExtension(file.getName()).equals(".xlsx") || AppHelper.getExtension(file.getName()).equals(".xls")) {
            ll_jtp.setVisibility(View.GONE);
        } else {
            // With pgcnt of 1 or less the row keeps whatever visibility the layout gives it, since
            // no else branch sets it.
            if (pgcnt > 1) {
                ll_jtp.setVisibility(View.VISIBLE);
            }
        }


        ll_print.setOnClickListener(v -> {
            dialog.dismiss();
            Printpdf(context, file);
            createpdf(context, file);
        });


        // Same toggle as on the list sheet, but without a refresh call afterwards.
        filebookmark.setOnClickListener(v -> {
            // The row id is looked up again on every tap instead of reusing rowId. A first tap may
            // have inserted the row, and a second tap must then toggle that row rather than insert
            // another one.
            int currentRowId = dbHelper.checkFileExist(String.valueOf(file));
            if (currentRowId == 0) {
                dbHelper.insertFiles(String.valueOf(file), "no", "yes");
                filebookmark.setImageResource(setBookMarkIcon(file));

            } else {
                if (dbHelper.checkFileisBookMark(currentRowId)) {

                    dbHelper.updateFilesbybook(currentRowId, String.valueOf(file), "no");
                    filebookmark.setImageResource(R.drawable.icon_bookmark);
                } else {
                    dbHelper.updateFilesbybook(currentRowId, String.valueOf(file), "yes");
                    filebookmark.setImageResource(setBookMarkIcon(file));
                }
            }
        });

        if (file.getName().endsWith(".xlsx") || file.getName().endsWith(".xls")) {
            if (isBook) {
                filebookmark.setImageResource(R.drawable.ic_book_xls);
            }
            icon.setImageResource(R.drawable.icon_xls_files);
            icon_shadow.setImageResource(R.drawable.xls_shadow);
        } else if (file.getName().endsWith(".docx") || file.getName().endsWith(".doc")) {
            if (isBook) {
                filebookmark.setImageResource(R.drawable.ic_book_doc);
            }
            icon.setImageResource(R.drawable.icon_doc_files);
            icon_shadow.setImageResource(R.drawable.doc_shadow);
        } else if (file.getName().endsWith(".txt")) {
            if (isBook) {
                filebookmark.setImageResource(R.drawable.ic_book_txt);
            }
            icon.setImageResource(R.drawable.icon_txt_files);
            icon_shadow.setImageResource(R.drawable.txt_shadow);
        } else if (file.getName().endsWith(".pdf")) {
            if (isBook) {
                filebookmark.setImageResource(R.drawable.ic_book_pdf);
            }

            icon.setImageResource(R.drawable.icon_pdf_files);
            icon_shadow.setImageResource(R.drawable.pdf_shadow);
        } else if (file.getName().endsWith(".pptx") || file.getName().endsWith(".ppt")) {
            if (isBook) {
                filebookmark.setImageResource(R.drawable.ic_book_ppt);
            }
            icon.setImageResource(R.drawable.icon_ppt_files);
            icon_shadow.setImageResource(R.drawable.ppt_shadow);
        }

        if (file.exists()) {
            date.setText(AppHelper.getDate(file.lastModified(), "MMM dd, yyyy"));
        }
        name_of_file.setText(file.getName());
        size.setText(AppHelper.humanReadableByteCountSI(file.length()));


        // The sheet is dismissed before the page dialog opens, and pgcnt is passed on as the upper
        // bound.
        ll_jtp.setOnClickListener(v -> {
            dialog.dismiss();
            openJtpDialog(context, pgcnt);
        });


        // Same rename dialog as the list sheet; renameFile sees a viewer context here and tells
        // the viewer its new name.
        ll_rename.setOnClickListener(v -> {
            dialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            final View dialoglayout = inflater.inflate(R.layout.rename_layout, null);

            builder.setView(dialoglayout);
            builder.setCancelable(true);

            AlertDialog renamedialog = builder.create();
            renamedialog.show();
            Objects.requireNonNull(renamedialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            EditText name = dialoglayout.findViewById(R.id.et_filename);
            TextView okButton = dialoglayout.findViewById(R.id.btn_txtok);
            RelativeLayout cancel = dialoglayout.findViewById(R.id.iv_cancel);
            String pathfile = file.getName();

            name.setText(pathfile.substring(0, pathfile.lastIndexOf('.')));
            new Handler().postDelayed(() -> {
                name.requestFocus();
                name.setSelection(name.getText().length());
                name.setSelected(true);
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(name, InputMethodManager.SHOW_IMPLICIT);
            }, 1000);

            okButton.setOnClickListener(new OnSingleClickListner() {
                @Override
                public void onSingleClick(View view) {
                    // Same rule as the list sheet: only blank input or a lone "." is refused.
                    if (name.getText().toString().trim().isEmpty() || name.getText().toString().trim().equals(".")) {
                        name.setFocusableInTouchMode(true);
                        name.setError("Enter valid filename");
                        name.requestFocus();
                    } else {
                        renamedialog.dismiss();

                        renameFile(context, file, name.getText().toString().trim());
                    }
                }
            });
            cancel.setOnClickListener(new OnSingleClickListner() {
                @Override
                public void onSingleClick(View view) {
                    renamedialog.dismiss();

                }
            });
        });

        // Same details dialog as on the list sheet.
        ll_info.setOnClickListener(v -> {
            dialog.dismiss();

            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            final View dialoglayout = inflater.inflate(R.layout.image_details, null);

            builder.setView(dialoglayout);
            builder.setCancelable(true);

            AlertDialog detaildialog = builder.create();
            detaildialog.show();
            Objects.requireNonNull(detaildialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView filename = dialoglayout.findViewById(R.id.file_name);
            TextView lastmodified = dialoglayout.findViewById(R.id.lastmodify);
            TextView filesize = dialoglayout.findViewById(R.id.file_size);
            TextView filepath = dialoglayout.findViewById(R.id.file_path);
            TextView okButton = dialoglayout.findViewById(R.id.btn_txtok);
            RelativeLayout cancel = dialoglayout.findViewById(R.id.iv_cancel);

            filename.setText(file.getName());

            if (file.exists()) {
                lastmodified.setText(AppHelper.getDate(file.lastModified(), "MMM dd, yyyy"));
            }
            filepath.setText(String.valueOf(file));
            filesize.setText(AppHelper.humanReadableByteCountSI(file.length()));


            okButton.setOnClickListener(new OnSingleClickListner() {
                @Override
                public void onSingleClick(View view) {


                    detaildialog.dismiss();

                }
            });
            cancel.setOnClickListener(new OnSingleClickListner() {
                @Override
                public void onSingleClick(View view) {
                    detaildialog.dismiss();

                }
            });
        });

        // Confirmed deletion also removes the row and then closes the hosting viewer when it is
        // one of the four viewer activities; any other context stays open.
        ll_delete.setOnClickListener(v -> {
            dialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
            builder.setCancelable(false);
            builder.setTitle("Delete File");
            builder.setMessage("Are you sure want to delete this file?");


            builder.setPositiveButton("Yes", (dialogInterface, which) -> {
                dialogInterface.dismiss();
                file.delete();
                int currentRowId = dbHelper.checkFileExist(String.valueOf(file));
                if (currentRowId != 0) {
                    dbHelper.deleteFile(currentRowId);
                }

                if (context instanceof View_Document_activity) {
                    ((View_Document_activity) context).finish();
                } else if (context instanceof View_Excel_Activity) {
                    ((View_Excel_Activity) context).finish();
                } else if (context instanceof view_Ppt_Activity) {
                    ((view_Ppt_Activity) context).finish();
                } else if (context instanceof viewPdfActivity) {
                    ((viewPdfActivity) context).finish();
                }

            }).setNegativeButton("No", (dialogInterface, which) -> dialogInterface.dismiss());

            AlertDialog deletedialog = builder.create();
            deletedialog.show();
            // Themed after show so that the buttons exist when their colors are set.
            if (SharedPref.getBoolean(context, SharedPref.ISDARK, false)) {
                deletedialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.color_bg_main_light));
                deletedialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.color_bg_main_light));
            } else {
                deletedialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.color_text_light));
                deletedialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.color_text_light));
            }

        });


    }


    /**
     * Asks for a page number between 1 and pgcnt and sends a valid one to the hosting viewer
     * through setpagecount; invalid input keeps the dialog open with an error.
     */
    private void openJtpDialog(Context context, int pgcnt) {


        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final View dialoglayout = inflater.inflate(R.layout.jtp_dialog, null);

        builder.setView(dialoglayout);
        builder.setCancelable(true);

        AlertDialog jtpDialog = builder.create();
        jtpDialog.show();
        Objects.requireNonNull(jtpDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        EditText et_jtpvalue = dialoglayout.findViewById(R.id.et_jtpvalue);
        // The hint shows the allowed range, for example "Enter Page Number (1 - 12)" when pgcnt is
        // 12.
        et_jtpvalue.setHint("Enter Page Number (1 - " + pgcnt + ")");
        // After 1000 ms the field is cleared and focused and the keyboard is requested, once the
        // dialog is on screen.
        new Handler().postDelayed(() -> {
            et_jtpvalue.setText("");
            et_jtpvalue.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et_jtpvalue, InputMethodManager.SHOW_IMPLICIT);
        }, 1000);
        TextView okButton = dialoglayout.findViewById(R.id.btn_txtok);
        RelativeLayout cancel = dialoglayout.findViewById(R.id.iv_cancel);

        okButton.setOnClickListener(view -> {

            // Blank input and a lone "." are refused before any parsing.
            if (et_jtpvalue.getText().toString().trim().isEmpty() || et_jtpvalue.getText().toString().trim().equals(".")) {
                et_jtpvalue.setFocusableInTouchMode(true);
                et_jtpvalue.setError("Enter valid number");
                et_jtpvalue.requestFocus();
            } else {
                // With pgcnt 12, entering 15 or 0 fails the range check below, while 7 passes and
                // is sent to the viewer.
                int pageNumber = Integer.parseInt(et_jtpvalue.getText().toString().trim());
                // Values below 1 or above pgcnt are turned back, and the dialog stays open for
                // another try.
                if (pageNumber > pgcnt || pageNumber < 1) {
                    et_jtpvalue.setFocusableInTouchMode(true);
                    et_jtpvalue.setError("Enter page number between 1 to " + pgcnt);
                    et_jtpvalue.requestFocus();
                } else {
                    jtpDialog.dismiss();
                    // Only document, presentation and PDF viewers receive the page; for any other
                    // context the dialog just closes.
                    int page = Integer.parseInt(et_jtpvalue.getText().toString().trim());
                    if (context instanceof View_Document_activity) {
                        ((View_Document_activity) context).setpagecount(page);
                    } else if (context instanceof view_Ppt_Activity) {
                        ((view_Ppt_Activity) context).setpagecount(page);
                    } else if (context instanceof viewPdfActivity) {
                        ((viewPdfActivity) context).setpagecount(page);
                    }
                }
            }


        });
        cancel.setOnClickListener(new OnSingleClickListner() {
            @Override
            public void onSingleClick(View view) {
                jtpDialog.dismiss();

            }
        });

    }


    /**
     * Maps a file name's ending to its type-specific bookmarked icon, in the same order as the
     * branches in the two sheets; a name with no known ending gets the generic bookmark drawable.
     */
    private int setBookMarkIcon(File file) {

        if (file.getName().endsWith(".xlsx") || file.getName().endsWith(".xls")) {

            return R.drawable.ic_book_xls;
        } else if (file.getName().endsWith(".docx") || file.getName().endsWith(".doc")) {

            return R.drawable.ic_book_doc;
        } else if (file.getName().endsWith(".txt")) {

            return R.drawable.ic_book_txt;
        } else if (file.getName().endsWith(".pdf")) {

            return R.drawable.ic_book_pdf;
        } else if (file.getName().endsWith(".pptx") || file.getName().endsWith(".ppt")) {

            return R.drawable.ic_book_ppt;
        } else {
            return R.drawable.icon_bookmark;
        }

    }

    /**
     * Renames in the same folder, keeping the old extension, then points the table row at the new
     * path once the media scan completes and refreshes the host.
     */
    private void renameFile(Context context, File file, String newname) {

        DBHelper dbHelper = new DBHelper(context);
        // Looked up before renaming, while the row is still keyed by the old path; 0 means no row,
        // which is then never updated.
        int rowId = dbHelper.checkFileExist(String.valueOf(file));

        String root = String.valueOf(file.getParentFile());
        File from = new File(root, file.getName());
        File to = new File(root, newname + AppHelper.getExtension(file.getName()));
        // A rename that the file system refuses changes nothing: the file, its row and the shown
        // name stay as they were.
        if (!from.renameTo(to)) {
            return;
        }
        // Only remove a leftover source when it is a different file than the target
        if (!from.getAbsolutePath().equalsIgnoreCase(to.getAbsolutePath()) && from.exists()) {
            // For a case-only change such as "a.pdf" to "A.pdf" the paths compare equal ignoring
            // case, so nothing is deleted here.
            from.delete();
        }
        // The new path is scanned so the media store knows the renamed file; the table update
        // waits for the scan callback.
        MediaScannerConnection.scanFile(context,
                new String[]{to.getAbsolutePath()},
                null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        // The row keeps its id and only its stored path changes, so its bookmark
                        // state carries over to the renamed file.
                        if (rowId > 0) {
                            dbHelper.updateFilebyname(rowId, to.getAbsolutePath());

                        }


                    }
                });

        // List screens reload after a delay; viewers are told the new file name with its
        // extension.
        if (context instanceof MainActivity || context instanceof DocumentActivity) {
            refresh(context);
        } else {
            renameRefresh(context, newname + AppHelper.getExtension(file.getName()));
        }

    }

    /**
     * Dispatches the new name to whichever viewer activity hosts the dialog; any other context
     * gets no call.
     */
    private void renameRefresh(Context context, String newname) {
        if (context instanceof View_Document_activity) {
            ((View_Document_activity) context).refresh(newname);
        } else if (context instanceof View_Excel_Activity) {
            ((View_Excel_Activity) context).refresh(newname);
        } else if (context instanceof view_Ppt_Activity) {
            ((view_Ppt_Activity) context).refresh(newname);
        } else if (context instanceof viewPdfActivity) {
            ((viewPdfActivity) context).refresh(newname);
        }
    }


    /**
     * Waits 1500 ms on the calling thread's looper, then reloads a MainActivity or
     * DocumentActivity host; any other context is left alone.
     */
    private void refresh(Context context) {

        new Handler().postDelayed(() -> {

            if (context instanceof MainActivity) {
                ((MainActivity) context).refreshData();
            } else if (context instanceof DocumentActivity) {
                ((DocumentActivity) context).refreshData();
            }
        }, 1500);
    }

    /**
     * Returns the text from the last dot onward: "a.b.pdf" gives ".pdf". A name with no dot, or
     * whose only dot is its first character such as ".nomedia", gives "".
     */
    public static String getExtension(String url) {
        String extension;
        int i = url.lastIndexOf('.');
        if (i > 0) {
            extension = url.substring(i);
        } else {
            //if no extension found
            extension = "";
        }
        return extension;
    }

    /**
     * Same split as getExtension without the dot: "a.b.pdf" gives "pdf", and a name without a
     * usable dot gives "".
     */
    public static String getMimeType(String url) {
        String type;
        int i = url.lastIndexOf('.');
        if (i > 0) {
            type = url.substring(i + 1);
        } else {
            //if no extension found for file
            type = "";
        }
        return type;
    }

    /**
     * Builds a send intent with a FileProvider content URI whose authority is the package name
     * plus ".provider", wraps it in a chooser and starts it.
     */
    public static void shareFile(Context context, File file) {
        Uri uri = FileProvider.
                getUriForFile(context,
                        context.getPackageName() + ".provider",
                        file);

        Intent share = new Intent(Intent.ACTION_SEND);

        // MimeTypeMap returns null for an extension it does not know, in which case the intent
        // carries no type.
        share.setType(MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(AppHelper.getMimeType(file.getName())));

        share.putExtra(Intent.EXTRA_STREAM, uri);

        Intent intent = Intent.createChooser(share, "Share File");

        List<ResolveInfo> resInfoList =
                context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        // Read and write access to the URI is granted to every activity that resolves the chooser
        // intent at default match, before the chooser starts.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        context.startActivity(intent);
    }

    /**
     * Only builds and stores the adapter; nothing prints until viewPdf hands it to PrintManager.
     */
    private void Printpdf(Context context, File file) {
        adapter = new PrintDocumentAdapter() {
            @Override
            public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {
                InputStream input = null;
                OutputStream output = null;

                try {

                    input = new FileInputStream(file.toString());
                    output = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());

                    // 1 KB chunks; the loop ends when read returns -1 at end of file.
                    byte[] buf = new byte[1024];
                    int bytesRead;

                    while ((bytesRead = input.read(buf)) > 0) {
                        output.write(buf, 0, bytesRead);
                    }

                    writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

                } catch (FileNotFoundException ee) {

                    writeResultCallback.onWriteFailed(ee.getMessage());
                    // The dialog is posted to the thread's looper rather than shown inside the
                    // write callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {

                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);

                            builder.setMessage("Give the permission")
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                            builder.setCancelable(true);
                                        }
                                    });

                            // Create the AlertDialog object and show it
                            AlertDialog permissiondialog = builder.show();
                            if (SharedPref.getBoolean(context, SharedPref.ISDARK, false)) {
                                permissiondialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.color_bg_main_light));
                            } else {
                                permissiondialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.color_text_light));
                            }

                        }
                    });


                } catch (Exception ex) {

                    writeResultCallback.onWriteFailed(ex.getMessage());
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {

                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
                            builder.setTitle("Error");
                            builder.setMessage("Path not Found,Please try again")
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            builder.setCancelable(true);
                                        }
                                    });


                            builder.show();
                        }
                    });

                } finally {
                    // Close resources
                    try {
                        input.close();
                        output.close();
                    } catch (Exception ex) {

                        ex.printStackTrace();

                    }

                }
            }

            // Reports a document with no page count set, so the page count is left unknown; a
            // cancelled layout returns without reporting one.
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                                 LayoutResultCallback callback, Bundle metadata) {
                if (cancellationSignal.isCanceled() ) {
                    callback.onLayoutCancelled();
                    return;

                }

                PrintDocumentInfo pdi = new PrintDocumentInfo
                        .Builder("Name of file")
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .build();

                // Passing true marks the layout as changed, so the print system asks for a new
                // write after each layout.
                callback.onLayoutFinished(pdi, true);
            }
        };
    }


    /**
     * Delegates to viewPdf, which starts the print job with the stored adapter.
     */
    private void createpdf(Context
                                   context, File file) {



        viewPdf(context, file);



    }

    /**
     * The job name is the path string followed by " Document"; the adapter must already be stored
     * by Printpdf.
     */
    private void viewPdf(Context context, File file) {
        Uri path_u = Uri.parse(file.toString());
        System.out.println("path  "+ path_u);

        PrintManager pm = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        pm.print(path_u + " Document", adapter, null);

    }


    /**
     * Sorts the given list in place by two stored choices and returns that same list. The first
     * choice picks the key (1 name, 2 size, 3 last modified) and the second the direction (1
     * ascending, 2 descending); any other value leaves the order unchanged.
     */
    public ArrayList<File> sortdata(Context mContext, ArrayList<File> mFileList) {
        // With nothing stored, the defaults 3 and 1 sort oldest modified first.
        int sortFirst =  SharedPref.getInteger(mContext, SharedPref.FIRST_SORT, 3);
        int sortSecond =  SharedPref.getInteger(mContext, SharedPref.SECOND_SORT, 1);
        switch (sortFirst) {
            case 1: {

                if (sortSecond == 1) {
                    Collections.sort(mFileList, new Comparator<File>() {
                        @Override
                        public int compare(File o1, File o2) {

                            // Case-insensitive, so "apple.pdf" and "Apple.pdf" compare equal and
                            // keep their relative order, since Collections.sort is stable.
                            return o1.getName().compareToIgnoreCase(o2.getName());
                        }

                    });
                } else if (sortSecond == 2) {
                    Collections.sort(mFileList, new Comparator<File>() {
                        @Override
                        public int compare(File o1, File o2) {

                            return o2.getName().compareToIgnoreCase(o1.getName());
                        }

                    });

                }

            }
            break;


            case 2: {
                if (sortSecond == 1) {
                    Collections.sort(mFileList, new Comparator<File>() {
                        @Override
                        public int compare(File o1, File o2) {
                            // File.length returns 0 for a file that no longer exists, so such
                            // files sort as empty.
                            return Long.compare(o1.length(), o2.length());
                        }
                    });

                } else if (sortSecond == 2) {
                    Collections.sort(mFileList, new Comparator<File>() {
                        @Override
                        public int compare(File o1, File o2) {
                            return Long.compare(o2.length(), o1.length());
                        }
                    });

                }

            }
            break;
            case 3: {
                if (sortSecond == 1) {
                    Collections.sort(mFileList, new Comparator<File>() {
                        @Override

                        public int compare(File o1, File o2) {

                            // lastModified returns 0 for a missing file, placing it first in
                            // ascending order.
                            return Long.compare(o1.lastModified(), o2.lastModified());
                        }

                    });

                } else if (sortSecond == 2) {
                    Collections.sort(mFileList, new Comparator<File>() {
                        @Override
                        public int compare(File o1, File o2) {
                            return Long.compare(o2.lastModified(), o1.lastModified());
                        }
                    });

                }

            }
            break;

        }
        return mFileList;
    }

    /**
     * Formats a byte count in powers of 1000 with one decimal and an SI prefix; negative counts
     * get the same treatment with a minus sign.
     */
    public static String humanReadableByteCountSI(long bytes) {
        // Counts from -999 to 999 print as whole bytes, for example "512 B".
        if (-1000 < bytes && bytes < 1000) {
            return bytes + " B";
        }
        // The iterator starts on 'k', so a count that never enters the loop is shown in kilobytes.
        CharacterIterator ci = new StringCharacterIterator("kMGTPE");
        // Each pass divides by 1000 and moves one prefix up. The 999950 bound moves values that
        // would round to "1000.0" to the next unit: 999949 stays at 'k' and prints "999.9 kB",
        // while 999950 becomes 999 at 'M' and prints "1.0 MB".
        while (bytes <= -999950 || bytes >= 999950) {
            bytes /= 1000;
            ci.next();
        }

        // One more division by 1000 happens here: 1500000 bytes leaves the loop as 1500 at 'M' and
        // prints "1.5 MB".
        return String.format("%.1f %cB", bytes / 1000.0, ci.current());
    }

    /**
     * Only paths containing the external storage's Android/.Trash folder can report true. On
     * Android, isHidden is true for names starting with a dot, which ".Trash" does.
     */
    public static boolean ishidden(File file) {
        // The marker ends with a slash, so only paths inside the folder match, not the folder's
        // own path; the result then comes from the folder itself, not from the given file.
        String pat = Environment.getExternalStorageDirectory() + "/Android/.Trash/";
        if (String.valueOf(file).contains(pat)) {
            File f = new File(pat);
            return f.isHidden();
        }
        return false;
    }


}
