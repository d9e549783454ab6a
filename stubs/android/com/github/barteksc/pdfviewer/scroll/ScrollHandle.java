// Stand-in for AndroidPdfViewer's ScrollHandle, used because the library is not served.
// Marker type only: the app passes null, and this stand-in has no scrolling.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
