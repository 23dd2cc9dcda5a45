/*
 * Single callback: implementers receive onMoreOptionsClick with the int position of the item
 * concerned.
 */
package com.jaldavo.documentviewer.Helpers;

public interface RecyclerviewHelper {
    public void onMoreOptionsClick(int position);
}
