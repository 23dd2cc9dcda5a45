package com.jaldavo.office.system.beans.pagelist;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists the pages of a document, each as its text on a white card. Vertical scrolling stacks the
 * pages; horizontal scrolling shows one screen-sized page at a time, whose text scrolls
 * vertically.
 */
public class APageListView extends RecyclerView {
    private final List<String> pages;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public APageListView(Context context, List<String> pages) {
        super(context);
        this.pages = pages;
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        setBackgroundColor(Color.LTGRAY);
        setAdapter(new PageAdapter());
    }

    public int getPageCount() {
        return pages.size();
    }

    /**
     * Scrolls so the page at the 0-based index is at the start; an index out of range is ignored.
     */
    public void showPDFPageForIndex(int index) {
        if (index >= 0 && index < pages.size()) {
            layoutManager.scrollToPositionWithOffset(index, 0);
        }
    }

    /**
     * Switches the scroll direction, keeping the first visible page in view.
     */
    public void setVertical(boolean vertical) {
        int first = layoutManager.findFirstVisibleItemPosition();
        layoutManager.setOrientation(vertical ? VERTICAL : HORIZONTAL);
        snapHelper.attachToRecyclerView(vertical ? null : this);
        // Rebinds the pages so their layout params follow the new direction.
        getAdapter().notifyDataSetChanged();
        if (first != NO_POSITION) {
            layoutManager.scrollToPositionWithOffset(first, 0);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class PageAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setBackgroundColor(Color.WHITE);
            text.setTextColor(Color.BLACK);
            text.setPadding(dp(16), dp(16), dp(16), dp(16));
            ScrollView page = new ScrollView(parent.getContext());
            page.addView(text);
            return new ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Vertically a page is as tall as its text; horizontally it fills the list.
            boolean vertical = layoutManager.getOrientation() == VERTICAL;
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    vertical ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(dp(8), dp(8), dp(8), dp(8));
            holder.itemView.setLayoutParams(params);
            holder.itemView.scrollTo(0, 0);
            ((TextView) ((ScrollView) holder.itemView).getChildAt(0)).setText(pages.get(position));
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }
    }
}
