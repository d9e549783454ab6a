// Stand-in for AndroidPdfViewer's OnLoadCompleteListener, used because the library is not served.
// Told the page count once a document has loaded; called on the main looper.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
