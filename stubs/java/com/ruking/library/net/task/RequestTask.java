package com.ruking.library.net.task;

// Stands in for com.ruking.library.net.task.RequestTask (outside library, no registry serves it).
public abstract class RequestTask {}
