package com.ruking.library.view.animation;

// Stands in for com.ruking.library.view.animation.AnimationLinearLayout (outside library, no registry serves it).
public class AnimationLinearLayout extends android.widget.LinearLayout { public AnimationLinearLayout(android.content.Context c, android.util.AttributeSet a) { super(c, a); } }
