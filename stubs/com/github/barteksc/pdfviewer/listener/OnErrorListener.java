// Stand-in for AndroidPdfViewer's OnErrorListener (the served fork needs native pdfium).
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
