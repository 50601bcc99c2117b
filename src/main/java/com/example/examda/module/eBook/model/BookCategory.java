/*
 * One catalog entry read from JSON. fromJson recurses through the subset array, so one call builds
 * a whole tree of entries. The class is Serializable and its fields, including the ArrayList of
 * children, are serializable too, so a tree can be serialized in one piece.
 */
package com.example.examda.module.eBook.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 目录Category Json Model
 *
 */
public class BookCategory implements Serializable {

    private String id;
    private String bookId;
    private String name;
    private int orderId;
    /**
     * Raw int from the isFree key; 0 when the key is absent.
     */
    private int isFree;
    /**
     * Child entries in server order; empty for an entry with no subset array.
     */
    private List<BookCategory> subsets = new ArrayList<BookCategory>();

    public static BookCategory fromJson(JSONObject json) {
        BookCategory category = new BookCategory();
        category.setId(json.optString(""));
        category.setBookId(json.optString("bookId"));
        category.setName(json.optString("name"));
        category.setOrderId(json.optInt("orderId"));
        category.setFree(json.optInt("isFree"));

        JSONArray categories = json.optJSONArray("subset");
        if (categories != null) {
            for (int i = 0; i < categories.length(); i++) {
                // Each child is built by the same method, so the depth of the tree follows the
                // JSON nesting; for example, a chapter holding sections that hold subsections
                // gives three levels.
                category.addSubset(BookCategory.fromJson((JSONObject) categories.opt(i)));
            }
        }

        return category;
    }

    public int getFree() {
        return isFree;
    }

    public void setFree(int free) {
        isFree = free;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getCategoryId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the live child list, not a copy.
     */
    public List<BookCategory> getSubsets() {
        return this.subsets;
    }

    public void addSubset(BookCategory subset) {
        this.subsets.add(subset);
    }
}
