// Stand-in for the barteksc android-pdf-viewer library (not served by any registry here): only the members this app calls.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener { void onInitiallyRendered(int nbPages); }
