package com.ruking.library.view.clippic;

// Stands in for com.ruking.library.view.clippic.ClipImageLayout (outside library, no registry serves it).
public class ClipImageLayout extends android.widget.RelativeLayout { public ClipImageLayout(android.content.Context c, android.util.AttributeSet a) { super(c, a); } }
