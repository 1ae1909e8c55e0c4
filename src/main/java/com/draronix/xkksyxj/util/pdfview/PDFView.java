/*
 * Callers take a Configurator from fromStream, set options and call load, which renders every page
 * to a bitmap and posts show to the main looper. show rebuilds the page column, installs that
 * load's listeners, reports the page count and, after layout, scrolls to the default page. From
 * then on, scrolling drives updatePage, which reports the page at the top, and every touch also
 * passes through a detector that reacts only to long presses.
 */
package com.draronix.xkksyxj.util.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.draronix.xkksyxj.util.pdfview.listener.OnLoadCompleteListener;
import com.draronix.xkksyxj.util.pdfview.listener.OnLongPressListener;
import com.draronix.xkksyxj.util.pdfview.listener.OnPageChangeListener;
import com.draronix.xkksyxj.util.pdfview.util.FitPolicy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a PDF as a vertical list of pages rendered by the platform's PdfRenderer, each scaled to
 * the screen width. The stream is copied to pdfview.pdf in the cache folder and rendered on the
 * thread that calls load(); the pages are shown on the main thread.
 */
public class PDFView extends ScrollView {
    private static final String TAG = "PDFView";
    /**
     * The ScrollView's only child; child index equals page index, which updatePage and the
     * default-page scroll rely on.
     */
    private final LinearLayout pages;
    private final GestureDetector gestureDetector;
    private OnPageChangeListener onPageChangeListener;
    private OnLongPressListener onLongPressListener;
    /**
     * -1 means no page has been reported yet, so the first updatePage after a load always reports.
     */
    private int currentPage = -1;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if (onLongPressListener != null) {
                    onLongPressListener.onLongPress(e);
                }
            }
        });
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees each event first and its result is ignored, so a long press is noticed
        // without stopping scrolling or taps.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updatePage();
    }

    private void updatePage() {
        int count = pages.getChildCount();
        int page = 0;
        // Steps past pages whose bottom is at or above the scroll offset, but never past the last
        // page. Example: bottoms at 1000, 2010 and 3020 with scrollY 1500 give page 1.
        while (page < count - 1 && pages.getChildAt(page).getBottom() <= getScrollY()) {
            page++;
        }
        // Nothing is reported for an empty column, or for the page already reported.
        if (count > 0 && page != currentPage) {
            currentPage = page;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(page, count);
            }
        }
    }

    private List<Bitmap> render(InputStream stream) throws IOException {
        // PdfRenderer needs a seekable descriptor, so the stream is first copied to a file; every
        // load overwrites the same file.
        File file = new File(getContext().getCacheDir(), "pdfview.pdf");
        // Naming stream in the try closes the caller's stream here, on failure too.
        try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        // Pages are sized to the screen width, not to this view's width.
        int width = getResources().getDisplayMetrics().widthPixels;
        List<Bitmap> bitmaps = new ArrayList<>();
        try (PdfRenderer renderer = new PdfRenderer(
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // The renderer allows one open page at a time, so each page is closed before the
                // next one opens.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Keeps the aspect ratio: a 612 x 792 page on a 1080-pixel-wide screen gets
                    // 792 * 1080 / 612 = 1397; both max guards keep the result at least 1.
                    int height = Math.max(1, page.getHeight() * width / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // render draws only the page content, so a page with no background of its own
                    // would otherwise stay transparent.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    // Every page is held at 4 bytes a pixel, about 6 MB for the page above.
                    bitmaps.add(bitmap);
                }
            }
        }
        return bitmaps;
    }

    private void show(List<Bitmap> bitmaps, Configurator c) {
        pages.removeAllViews();
        // dp to pixels: spacing 8 at density 2 gives 16.
        int space = (int) (c.spacing * getResources().getDisplayMetrics().density);
        for (Bitmap bitmap : bitmaps) {
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            image.setImageBitmap(bitmap);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = pages.getChildCount() > 0 ? space : 0;
            pages.addView(image, lp);
        }
        // The previous load's listeners are replaced, even by null.
        onPageChangeListener = c.onPageChange;
        onLongPressListener = c.onLongPress;
        // Reset so the new document's top page is reported even when its index matches the old
        // one.
        currentPage = -1;
        if (c.onLoad != null) {
            c.onLoad.loadComplete(bitmaps.size());
        }
        // defaultPage 5 with 3 pages gives 2; an empty document gives -1, so there is no scroll
        // and updatePage reports nothing.
        int target = Math.min(c.defaultPage, bitmaps.size() - 1);
        // Posted so the scroll waits for the new pages' layout, when getTop holds their real
        // positions.
        post(() -> {
            if (target >= 0) {
                scrollTo(0, pages.getChildAt(target).getTop());
            }
            updatePage();
        });
    }

    /**
     * Options of one load. Swipe direction, zoom, annotations, password, scroll handle,
     * antialiasing, snapping, fling and night mode are accepted and not used by this renderer.
     */
    public class Configurator {
        private final InputStream stream;
        /**
         * Both start at 0: open at the first page, with no gap.
         */
        private int defaultPage, spacing;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private OnLongPressListener onLongPress;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        /**
         * These setters store nothing and return this, so calls can be chained.
         */
        public Configurator enableSwipe(boolean enable) { return this; }

        public Configurator swipeHorizontal(boolean horizontal) { return this; }

        public Configurator enableDoubletap(boolean enable) { return this; }

        public Configurator enableAnnotationRendering(boolean enable) { return this; }

        public Configurator password(String password) { return this; }

        public Configurator scrollHandle(View handle) { return this; }

        public Configurator enableAntialiasing(boolean enable) { return this; }

        public Configurator autoSpacing(boolean auto) { return this; }

        public Configurator fitEachPage(boolean fitEachPage) { return this; }

        public Configurator pageSnap(boolean snap) { return this; }

        public Configurator pageFling(boolean fling) { return this; }

        public Configurator nightMode(boolean nightMode) { return this; }

        /** Pages always fill the width (FitPolicy.WIDTH). */
        public Configurator pageFitPolicy(FitPolicy policy) { return this; }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int dp) {
            spacing = dp;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onLongPress(OnLongPressListener listener) {
            onLongPress = listener;
            return this;
        }

        /**
         * Rendering runs on the calling thread, so a call from the main thread blocks it until
         * every page is done.
         */
        public void load() {
            try {
                List<Bitmap> bitmaps = render(stream);
                new Handler(Looper.getMainLooper()).post(() -> show(bitmaps, this));
            } catch (Exception | LinkageError e) {
                Log.e(TAG, "PDF could not be shown", e);
            }
        }
    }
}
