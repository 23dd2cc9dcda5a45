// Stand-in for AndroidPdfViewer's PDFView (the served fork needs native pdfium, which can't load
// under Robolectric); it hands on to Apache PDFBox.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

/**
 * Shows one page of a PDF at a time, rendered by PDFBox at 72 dpi into an ImageView child.
 * Loading is synchronous on the calling thread.
 */
public class PDFView extends RelativeLayout {
    private final ImageView pageView;
    private PDDocument document;
    private int pageCount;
    private boolean swipeVertical = true;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageView = new ImageView(context);
        pageView.setAdjustViewBounds(true);
        addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * The flag is only stored and nothing reads it, whereas AndroidPdfViewer uses it to choose the
     * scroll direction.
     */
    public void setSwipeVertical(boolean swipeVertical) {
        this.swipeVertical = swipeVertical;
    }

    /**
     * Shows the 0-based page; out-of-range pages are clamped. There is no animation here.
     */
    public void jumpTo(int page, boolean withAnimation) {
        if (document == null) {
            return;
        }
        try {
            showPage(Math.max(0, Math.min(page, pageCount - 1)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        closeDocument();
    }

    private void load(File file, String password, OnErrorListener onErrorListener) {
        closeDocument();
        pageCount = 0;
        try {
            document = PDDocument.load(file, password == null ? "" : password);
            pageCount = document.getNumberOfPages();
            showPage(0);
        } catch (InvalidPasswordException e) {
            closeDocument();
            reportError(onErrorListener, new Exception("Password required or incorrect password.", e));
        } catch (IOException e) {
            closeDocument();
            // viewPdfActivity reads the message, so an error always carries one.
            reportError(onErrorListener, e.getMessage() != null ? e : new IOException(e.toString(), e));
        }
    }

    private void showPage(int page) throws IOException {
        BufferedImage image = new PDFRenderer(document).renderImageWithDPI(page, 72);
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        pageView.setImageBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
    }

    private void reportError(OnErrorListener onErrorListener, Throwable t) {
        if (onErrorListener != null) {
            onErrorListener.onError(t);
        } else {
            t.printStackTrace();
        }
    }

    private void closeDocument() {
        if (document != null) {
            try {
                document.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            document = null;
        }
    }

    /**
     * Collects the load options; load() opens the file.
     */
    public class Configurator {
        private final File file;
        private String password;
        private boolean enableSwipe = true;
        private boolean annotationRendering;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        /**
         * Swipe and annotation settings are stored, but load() passes neither on, unlike
         * AndroidPdfViewer, which applies them.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public void load() {
            PDFView.this.load(file, password, onErrorListener);
        }
    }
}
