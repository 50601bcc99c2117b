package com.ruking.library.bean;

// Stands in for com.ruking.library.bean.SlideItem (outside library, no registry serves it).
public class SlideItem {}
