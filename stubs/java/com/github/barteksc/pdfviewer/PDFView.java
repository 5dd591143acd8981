// Stand-in for the barteksc android-pdf-viewer library (not served by any registry here): only the members this app calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.shockwave.pdfium.util.SizeF;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Shows one page of a PDF, rendered with the platform PdfRenderer; a fling turns the page. */
public class PDFView extends View {
    private final GestureDetector gestures;
    private PdfRenderer renderer;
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

    public int getPageCount() { return renderer == null ? 0 : renderer.getPageCount(); }
    public int getCurrentPage() { return page; }

    public SizeF getPageSize(int index) {
        try (PdfRenderer.Page p = renderer.openPage(index)) { return new SizeF(p.getWidth(), p.getHeight()); }
    }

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
            try (PdfRenderer.Page p = renderer.openPage(page)) {
                float scale = zoom > 0 ? zoom : getWidth() / (float) p.getWidth();
                bitmap = Bitmap.createBitmap(Math.max(1, Math.round(p.getWidth() * scale)),
                        Math.max(1, Math.round(p.getHeight() * scale)), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                p.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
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
        if (renderer != null) renderer.close();
        renderer = null;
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

        public void load() {
            recycle();
            pageListener = onPageChange;
            renderListener = onRender;
            try {
                File f = file != null ? file : File.createTempFile("pdf", ".pdf", getContext().getCacheDir());
                if (file == null) try (FileOutputStream out = new FileOutputStream(f)) { out.write(bytes); }
                renderer = new PdfRenderer(ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY));
                if (file == null) f.delete();
            } catch (IOException e) {
                Log.e("PDFView", "Cannot open PDF", e);
                return;
            }
            if (onLoad != null) onLoad.loadComplete(getPageCount());
            invalidate();
        }
    }
}
