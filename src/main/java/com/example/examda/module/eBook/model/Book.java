/*
 * Holds one book as read from server JSON, with fromJson as the only parsing step. When a key is
 * absent, strings become empty, ints become 0, doubles become NaN and booleans become false. The
 * discount array becomes a list of strings. Some fields use other getter names: the id is read
 * through getBookId and addTime through getPublishDate, and classId has a setter but no getter.
 */
package com.example.examda.module.eBook.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Book - Json Model
 *
 */
public class Book {

    private String id;
    private String bookName;
    private String bookContent;
    private String classId;
    private String bookImg;
    private String editor;
    private int types;
    private String groupEditor;
    /**
     * Filled from the isBuy key; false when the key is absent.
     */
    private boolean isBuy;
    /**
     * The four prices come from optDouble, which gives NaN for a missing key, so a check such as
     * oldPrice > 0 is false for such a book.
     */
    private double oldPrice;
    private double goodPrice;
    private double ebookOldPrice;
    private double ebookGoodPrice;
    private String ebookId;
    private String subtitle;

    /**
     * Starts empty and only grows through addDiscount; the getter hands out this same list, so
     * callers that change it change the book.
     */
    private List<String> discounts = new ArrayList<String>();

    /**
     * Date text kept exactly as sent, with no parsing; read back through getPublishDate.
     */
    private String addTime;

    /**
     * Each call builds a new Book; json is dereferenced at once, so it must not be null.
     */
    public static Book fromJson(JSONObject json) {
        Book book = new Book();
        book.setId(json.optString(""));
        book.setBookName(json.optString("bookName"));
        book.setBookContent(json.optString("bookContent"));
        book.setClassId(json.optString("classId"));
        book.setBookImg(json.optString("bookImg"));
        book.setEditor(json.optString("editor"));
        book.setTypes(json.optInt("types"));
        book.setGroupEditor(json.optString("groupEditor"));
        book.setBuy(json.optBoolean("isBuy"));
        book.setOldPrice(json.optDouble("oldPrice"));
        book.setGoodPrice(json.optDouble("goodPrice"));
        book.setEbookOldPrice(json.optDouble("ebookOldPrice"));
        book.setEbookGoodPrice(json.optDouble("ebookGoodPrice"));
        book.setAddTime(json.optString("addTime"));

        // The server key is discount, while the field is named discounts.
        JSONArray discounts = json.optJSONArray("discount");
        if (discounts != null) {
            for (int i = 0; i < discounts.length(); i++) {
                // optString turns each element into text, so a number in the array is stored in
                // its string form.
                book.addDiscount(discounts.optString(i));
            }
        }
        book.setEbookId(json.optString("ebookId"));
        book.setSubtitle(json.optString("subtitle"));

        return book;
    }

    /**
     * Returns the id field that fromJson filled.
     */
    public String getBookId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookContent() {
        return bookContent;
    }

    public void setBookContent(String bookContent) {
        this.bookContent = bookContent;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getBookImg() {
        return bookImg;
    }

    public void setBookImg(String bookImg) {
        this.bookImg = bookImg;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public String getGroupEditor() {
        return groupEditor;
    }

    public void setGroupEditor(String groupEditor) {
        this.groupEditor = groupEditor;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public double getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(double goodPrice) {
        this.goodPrice = goodPrice;
    }

    public double getEbookOldPrice() {
        return ebookOldPrice;
    }

    public void setEbookOldPrice(double ebookOldPrice) {
        this.ebookOldPrice = ebookOldPrice;
    }

    public double getEbookGoodPrice() {
        return ebookGoodPrice;
    }

    public void setEbookGoodPrice(double ebookGoodPrice) {
        this.ebookGoodPrice = ebookGoodPrice;
    }

    /**
     * Returns addTime unchanged.
     */
    public String getPublishDate() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getDiscounts() {
        return discounts;
    }

    /**
     * Duplicates are kept, and the list keeps insertion order, so it matches the order of the
     * server array filled in fromJson.
     */
    public void addDiscount(String discount) {
        this.discounts.add(discount);
    }

    public String getEbookId() {
        return ebookId;
    }

    public void setEbookId(String ebookId) {
        this.ebookId = ebookId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
