package com.ruking.library.view.webView;

// Stands in for com.ruking.library.view.webView.BanDoubleClickWebView (outside library, no registry serves it).
public class BanDoubleClickWebView extends android.webkit.WebView { public BanDoubleClickWebView(android.content.Context c, android.util.AttributeSet a) { super(c, a); } }
