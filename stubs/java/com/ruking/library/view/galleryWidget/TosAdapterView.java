package com.ruking.library.view.galleryWidget;

// Stands in for com.ruking.library.view.galleryWidget.TosAdapterView (outside library, no registry serves it).
public abstract class TosAdapterView<T extends android.widget.Adapter> extends android.view.ViewGroup { public TosAdapterView(android.content.Context c, android.util.AttributeSet a) { super(c, a); } public interface OnItemSelectedListener {} }
