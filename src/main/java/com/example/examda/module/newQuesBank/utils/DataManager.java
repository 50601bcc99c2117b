package com.example.examda.module.newQuesBank.utils;

/**
 * Holder of the special-paper list's data; the list screen creates one per page and keeps it.
 */
public class DataManager {
}
