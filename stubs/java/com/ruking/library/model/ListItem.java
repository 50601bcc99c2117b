package com.ruking.library.model;

// Stands in for com.ruking.library.model.ListItem (outside library, no registry serves it).
public class ListItem {}
