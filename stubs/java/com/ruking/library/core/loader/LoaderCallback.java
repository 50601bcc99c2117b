package com.ruking.library.core.loader;

// Stands in for com.ruking.library.core.loader.LoaderCallback (outside library, no registry serves it).
public abstract class LoaderCallback {}
