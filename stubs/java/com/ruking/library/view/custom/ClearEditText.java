package com.ruking.library.view.custom;

// Stands in for com.ruking.library.view.custom.ClearEditText (outside library, no registry serves it).
public class ClearEditText extends android.widget.EditText { public ClearEditText(android.content.Context c, android.util.AttributeSet a) { super(c, a); } }
