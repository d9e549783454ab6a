// Stand-in for AndroidPdfViewer's FitPolicy, used because the library is not served.
// Which page dimension should fit the view; accepted by PDFView but not used for drawing here.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
