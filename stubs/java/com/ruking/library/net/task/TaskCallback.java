package com.ruking.library.net.task;

// Stands in for com.ruking.library.net.task.TaskCallback (outside library, no registry serves it).
public abstract class TaskCallback {}
