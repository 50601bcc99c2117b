package com.ruking.library.view.galleryWidget;

// Stands in for com.ruking.library.view.galleryWidget.TosGallery (outside library, no registry serves it).
public class TosGallery extends TosAdapterView<android.widget.SpinnerAdapter> { public TosGallery(android.content.Context c, android.util.AttributeSet a) { super(c, a); } protected void onLayout(boolean ch, int l, int t, int r, int b) {} public interface OnEndFlingListener {} public static class LayoutParams extends android.view.ViewGroup.LayoutParams { public LayoutParams(int w, int h) { super(w, h); } } }
