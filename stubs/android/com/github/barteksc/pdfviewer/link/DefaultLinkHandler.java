// Stand-in for AndroidPdfViewer's DefaultLinkHandler, used because the library is not served.
// Bound to its PDFView; there are no link taps to handle in this stand-in.
package com.github.barteksc.pdfviewer.link;

import com.github.barteksc.pdfviewer.PDFView;

public class DefaultLinkHandler implements LinkHandler {

    private final PDFView pdfView;

    public DefaultLinkHandler(PDFView pdfView) {
        this.pdfView = pdfView;
    }
}
