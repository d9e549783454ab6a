// Stand-in for AndroidPdfViewer's OnErrorListener, used because the library is not served.
// Told why a document could not be loaded; called on the main looper.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {

    void onError(Throwable t);
}
