// Stand-in for the barteksc android-pdf-viewer library (not served by any registry here): only the members this app calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.shockwave.pdfium.util.SizeF;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

/** Shows one page of a PDF, read and drawn with PDFBox (pure Java; the platform PdfRenderer has no JVM implementation); a fling turns the page. */
public class PDFView extends View {
    private static final java.util.logging.Logger PDFBOX = java.util.logging.Logger.getLogger("org.apache.pdfbox");
    static { PDFBOX.setLevel(java.util.logging.Level.SEVERE); } // no notes on font caches and fallbacks
    private final GestureDetector gestures;
    private PDDocument doc;
    private Bitmap bitmap;
    private OnPageChangeListener pageListener;
    private OnRenderListener renderListener;
    private int page;
    private float zoom;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDown(MotionEvent e) { return true; }
            @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                jumpTo(page + ((Math.abs(vy) > Math.abs(vx) ? vy : vx) < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public Configurator fromFile(File file) { return new Configurator(file, null); }
    public Configurator fromBytes(byte[] bytes) { return new Configurator(null, bytes); }

    public int getPageCount() { return doc == null ? 0 : doc.getNumberOfPages(); }
    public int getCurrentPage() { return page; }

    public SizeF getPageSize(int index) {
        PDRectangle r = doc.getPage(index).getCropBox();
        return new SizeF(r.getWidth(), r.getHeight());
    }

    /**
     * The zoom here is the render scale from PDF points to pixels, with 0 meaning fit to width. In
     * the library, zoom 1 is the fitted page.
     */
    public void zoomTo(float zoom) {
        this.zoom = zoom;
        bitmap = null;
        invalidate();
    }

    public void jumpTo(int index) {
        if (index < 0 || index >= getPageCount() || index == page) return;
        page = index;
        bitmap = null;
        invalidate();
        if (pageListener != null) pageListener.onPageChanged(page, getPageCount());
    }

    @Override public boolean onTouchEvent(MotionEvent event) { return gestures.onTouchEvent(event); }

    @Override protected void onDraw(Canvas canvas) {
        if (getPageCount() == 0) return;
        if (bitmap == null) {
            try {
                float scale = zoom > 0 ? zoom : getWidth() / getPageSize(page).getWidth();
                BufferedImage img = new PDFRenderer(doc).renderImage(page, Math.max(0.01f, scale));
                int w = img.getWidth(), h = img.getHeight();
                bitmap = Bitmap.createBitmap(img.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
            } catch (IOException e) {
                Log.e("PDFView", "Cannot draw page " + page, e);
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
            }
            if (renderListener != null) {
                OnRenderListener listener = renderListener;
                renderListener = null;
                post(() -> listener.onInitiallyRendered(getPageCount()));
            }
        }
        canvas.drawBitmap(bitmap, Math.max(0, (getWidth() - bitmap.getWidth()) / 2f), 0, null);
    }

    @Override protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    private void recycle() {
        try { if (doc != null) doc.close(); } catch (IOException ignored) { }
        doc = null;
        bitmap = null;
        page = 0;
        zoom = 0;
    }

    public class Configurator {
        private final File file;
        private final byte[] bytes;
        private OnPageChangeListener onPageChange;
        private OnRenderListener onRender;
        private OnLoadCompleteListener onLoad;

        Configurator(File file, byte[] bytes) {
            this.file = file;
            this.bytes = bytes;
        }

        public Configurator onPageChange(OnPageChangeListener listener) { onPageChange = listener; return this; }
        public Configurator onRender(OnRenderListener listener) { onRender = listener; return this; }
        public Configurator onLoad(OnLoadCompleteListener listener) { onLoad = listener; return this; }

        /**
         * The library opens the document in the background and reports failures to an error
         * listener. This stub loads synchronously, so onLoad runs before load() returns, and a
         * failure is only logged.
         */
        public void load() {
            recycle();
            pageListener = onPageChange;
            renderListener = onRender;
            try {
                doc = file != null ? Loader.loadPDF(file) : Loader.loadPDF(bytes);
            } catch (IOException e) {
                Log.e("PDFView", "Cannot open PDF", e);
                return;
            }
            if (onLoad != null) onLoad.loadComplete(getPageCount());
            invalidate();
        }
    }
}
