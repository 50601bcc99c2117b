package com.ruking.library.view.photoview;

// Stands in for com.ruking.library.view.photoview.PhotoView (outside library, no registry serves it).
public class PhotoView extends android.widget.ImageView { public PhotoView(android.content.Context c) { super(c); } }
