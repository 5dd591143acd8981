// Stand-in for the barteksc android-pdf-viewer library (not served by any registry here): only the members this app calls.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener { void onPageChanged(int page, int pageCount); }
