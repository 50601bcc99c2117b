package com.ruking.library.view.webView;

// Stands in for com.ruking.library.view.webView.ProgressWebView (outside library, no registry serves it).
public class ProgressWebView extends android.webkit.WebView { public ProgressWebView(android.content.Context c, android.util.AttributeSet a) { super(c, a); } }
