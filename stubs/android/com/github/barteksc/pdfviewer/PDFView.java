// Stand-in for AndroidPdfViewer's PDFView, used because the library is not served.
// Loads a PDF from a stream: checks the %PDF- header, counts page objects, keeps the count and
// draws "PDF: N pages" in the centre. It does not render page content. As with the library,
// load() is called on the main thread, the stream is read on a worker thread, and onLoad or
// onError (else the log) hears the outcome on the main thread.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final String HEADER = "%PDF-";
    // "/Type /Page" not followed by another name character (so "/Pages" does not count).
    private static final Pattern PAGE_OBJECT =
            Pattern.compile("/Type\\s*/Page(?![^\\s/<>\\[\\]()%{}])");

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile int pageCount;

    public PDFView(Context context) {
        super(context);
        init();
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public int getPageCount() {
        return pageCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount > 0) {
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText("PDF: " + pageCount + " pages", getWidth() / 2f, y, textPaint);
        }
    }

    private static int countPages(InputStream stream) throws IOException {
        byte[] data;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        } finally {
            stream.close();
        }
        // ISO-8859-1 maps every byte to one char, so binary streams do not break the text scan.
        String text = new String(data, Charset.forName("ISO-8859-1"));
        if (!text.startsWith(HEADER)) {
            throw new IOException("Not a PDF document");
        }
        Matcher matcher = PAGE_OBJECT.matcher(text);
        int pages = 0;
        while (matcher.find()) {
            pages++;
        }
        if (pages == 0) {
            throw new IOException("PDF document has no pages");
        }
        return pages;
    }

    public class Configurator {

        private final InputStream stream;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        // Display options below are accepted for the call chain; without page rendering they
        // have no effect here.
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator defaultPage(int page) {
            return this;
        }

        public Configurator linkHandler(LinkHandler linkHandler) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        /**
         * The password is ignored in this stub, unlike AndroidPdfViewer, which passes it on to
         * open a password-protected document.
         */
        public Configurator password(String password) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public void load() {
            pageCount = 0;
            invalidate();
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final int pages = countPages(stream);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                pageCount = pages;
                                invalidate();
                                if (onLoadCompleteListener != null) {
                                    onLoadCompleteListener.loadComplete(pages);
                                }
                            }
                        });
                    } catch (final IOException e) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (onErrorListener != null) {
                                    onErrorListener.onError(e);
                                } else {
                                    Log.e("PDFView", "load pdf error", e);
                                }
                            }
                        });
                    }
                }
            }).start();
        }
    }
}
