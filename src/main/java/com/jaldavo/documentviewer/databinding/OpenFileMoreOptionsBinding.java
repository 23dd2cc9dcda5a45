/*
 * Wraps an inflated open_file_more_options view tree and exposes fourteen descendants as typed,
 * final fields. Five of them are LinearLayouts, among them llJumpToPage. inflate builds the tree,
 * adds it to a parent when asked, and calls bind. bind checks each child by ID in a fixed order
 * and only then runs the private constructor. A missing child ends in a NullPointerException, so
 * no binding with a null field is ever returned.
 */
package com.jaldavo.documentviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavo.documentviewer.R;

public final class OpenFileMoreOptionsBinding implements ViewBinding {
    @NonNull
    public final TextView fileName;
    @NonNull
    public final TextView filedate;
    @NonNull
    public final TextView filesize;
    @NonNull
    public final ImageView imagebookmark;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivIconShadow;
    @NonNull
    public final LinearLayout llDelete;
    @NonNull
    public final LinearLayout llInfo;
    @NonNull
    public final LinearLayout llJumpToPage;
    @NonNull
    public final LinearLayout llPrint;
    @NonNull
    public final LinearLayout llRename;
    @NonNull
    public final RelativeLayout mainCell;
    @NonNull
    public final RelativeLayout mainicon;
    @NonNull
    public final RelativeLayout middleLay;
    /**
     * The same view that was passed to bind. It is exposed only through getRoot, and when inflate
     * attaches it, it is still the layout's root rather than the parent.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Returns RelativeLayout instead of View, so callers need no cast to use RelativeLayout
     * methods.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so every instance comes from bind after all fourteen lookups succeed. After
     * rootView, the parameter order matches the lookup order.
     */
    private OpenFileMoreOptionsBinding(@NonNull RelativeLayout rootView, @NonNull TextView fileName, @NonNull TextView filedate, @NonNull TextView filesize, @NonNull ImageView imagebookmark, @NonNull ImageView ivIcon, @NonNull ImageView ivIconShadow, @NonNull LinearLayout llDelete, @NonNull LinearLayout llInfo, @NonNull LinearLayout llJumpToPage, @NonNull LinearLayout llPrint, @NonNull LinearLayout llRename, @NonNull RelativeLayout mainCell, @NonNull RelativeLayout mainicon, @NonNull RelativeLayout middleLay) {
        this.rootView = rootView;
        this.fileName = fileName;
        this.filedate = filedate;
        this.filesize = filesize;
        this.imagebookmark = imagebookmark;
        this.ivIcon = ivIcon;
        this.ivIconShadow = ivIconShadow;
        this.llDelete = llDelete;
        this.llInfo = llInfo;
        this.llJumpToPage = llJumpToPage;
        this.llPrint = llPrint;
        this.llRename = llRename;
        this.mainCell = mainCell;
        this.mainicon = mainicon;
        this.middleLay = middleLay;
    }

    /**
     * Passing a null parent means the root's XML layout_ attributes get no LayoutParams at
     * inflation. The caller attaches getRoot() to a container itself.
     */
    @NonNull
    public static OpenFileMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenFileMoreOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attachToRoot stays false so the root itself
        // is returned. attachToParent true with a null parent throws on addView.
        View root = inflater.inflate(R.layout.open_file_more_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root either way, and attaching does not affect the lookups,
        // which search only beneath root.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one from inflate. findChildViewById searches the children
     * of rootView, so the root never matches an ID, and a rootView that is not a ViewGroup fails
     * on the first lookup.
     */
    @NonNull
    public static OpenFileMoreOptionsBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the exception names the first view found missing, in
        // this fixed order.
        int id = R.id.fileName;
        TextView fileName = ViewBindings.findChildViewById(rootView, R.id.fileName);
        // Each check gates the next lookup, so the first null ends the chain and control drops to
        // the throw at the end.
        if (fileName != null) {
            id = R.id.filedate;
            TextView filedate = ViewBindings.findChildViewById(rootView, R.id.filedate);
            if (filedate != null) {
                id = R.id.filesize;
                TextView filesize = ViewBindings.findChildViewById(rootView, R.id.filesize);
                if (filesize != null) {
                    id = R.id.imagebookmark;
                    ImageView imagebookmark = ViewBindings.findChildViewById(rootView, R.id.imagebookmark);
                    if (imagebookmark != null) {
                        id = R.id.iv_icon;
                        ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
                        if (ivIcon != null) {
                            id = R.id.iv_icon_shadow;
                            ImageView ivIconShadow = ViewBindings.findChildViewById(rootView, R.id.iv_icon_shadow);
                            if (ivIconShadow != null) {
                                id = R.id.ll_delete;
                                LinearLayout llDelete = ViewBindings.findChildViewById(rootView, R.id.ll_delete);
                                if (llDelete != null) {
                                    id = R.id.ll_info;
                                    LinearLayout llInfo = ViewBindings.findChildViewById(rootView, R.id.ll_info);
                                    if (llInfo != null) {
                                        // For example, a layout without ll_jump_to_page passes the
                                        // first eight lookups and stops here with id set to
                                        // R.id.ll_jump_to_page. ll_print, ll_rename and the three
                                        // RelativeLayout children are then never searched.
                                        id = R.id.ll_jump_to_page;
                                        LinearLayout llJumpToPage = ViewBindings.findChildViewById(rootView, R.id.ll_jump_to_page);
                                        if (llJumpToPage != null) {
                                            id = R.id.ll_print;
                                            LinearLayout llPrint = ViewBindings.findChildViewById(rootView, R.id.ll_print);
                                            if (llPrint != null) {
                                                id = R.id.ll_rename;
                                                LinearLayout llRename = ViewBindings.findChildViewById(rootView, R.id.ll_rename);
                                                if (llRename != null) {
                                                    id = R.id.mainCell;
                                                    RelativeLayout mainCell = ViewBindings.findChildViewById(rootView, R.id.mainCell);
                                                    if (mainCell != null) {
                                                        id = R.id.mainicon;
                                                        RelativeLayout mainicon = ViewBindings.findChildViewById(rootView, R.id.mainicon);
                                                        if (mainicon != null) {
                                                            id = R.id.middle_lay;
                                                            RelativeLayout middleLay = ViewBindings.findChildViewById(rootView, R.id.middle_lay);
                                                            if (middleLay != null) {
                                                                // The cast requires a RelativeLayout root, or this
                                                                // throws ClassCastException rather than the
                                                                // NullPointerException. The arguments must follow
                                                                // the constructor's parameter order.
                                                                return new OpenFileMoreOptionsBinding((RelativeLayout) rootView, fileName, filedate, filesize, imagebookmark, ivIcon, ivIconShadow, llDelete, llInfo, llJumpToPage, llPrint, llRename, mainCell, mainicon, middleLay);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. The message carries the full resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
