// Stand-in for AndroidPdfViewer's LinkHandler, used because the library is not served.
// Marker type only: this stand-in renders no pages, so there are no links to hand on.
package com.github.barteksc.pdfviewer.link;

public interface LinkHandler {
}
