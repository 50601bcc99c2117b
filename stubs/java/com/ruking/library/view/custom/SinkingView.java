package com.ruking.library.view.custom;

// Stands in for com.ruking.library.view.custom.SinkingView (outside library, no registry serves it).
public class SinkingView extends android.widget.FrameLayout { public SinkingView(android.content.Context c, android.util.AttributeSet a) { super(c, a); } }
