package com.ruking.library.view.animation;

// Stands in for com.ruking.library.view.animation.AnimationButton (outside library, no registry serves it).
public class AnimationButton extends android.widget.Button { public AnimationButton(android.content.Context c, android.util.AttributeSet a) { super(c, a); } }
