/*
 * Holds the price totals of an order as whole ints read from JSON, plus an HTML fragment for
 * books. Each int defaults to 0 when its key is missing or not numeric.
 */
package com.example.examda.model;

import org.json.JSONObject;

/**
 * 订单价格信息
 */
public class PriceInfo {
    private int myClassPrice;
    private int bookPrice;
    private int couponPrice;
    private String bookHtml;
    private int allBookPrice;
    private int allGoodPrice;

    public static PriceInfo fromJson(JSONObject object) {
        PriceInfo info = new PriceInfo();
        // The keys must match the server's exactly as written, for example myClassPirce and
        // allbookprice. A key that does not match reads as 0, not as an error. optInt truncates a
        // fractional value such as 12.5 to 12.
        info.setMyClassPrice(object.optInt("myClassPirce"));
        info.setBookPrice(object.optInt("bookPirce"));
        info.setCouponPrice(object.optInt("couponPirce"));
        info.setBookHtml(object.optString("bookhtml"));
        info.setAllBookPrice(object.optInt("allbookprice"));
        info.setAllGoodPrice(object.optInt("allGoodPirce"));
        return info;
    }

    public int getAllBookPrice() {
        return allBookPrice;
    }

    public void setAllBookPrice(int allBookPrice) {
        this.allBookPrice = allBookPrice;
    }

    public int getAllGoodPrice() {
        return allGoodPrice;
    }

    public void setAllGoodPrice(int allGoodPrice) {
        this.allGoodPrice = allGoodPrice;
    }

    public String getBookHtml() {
        return bookHtml;
    }

    public void setBookHtml(String bookHtml) {
        this.bookHtml = bookHtml;
    }

    public int getMyClassPrice() {
        return myClassPrice;
    }

    public void setMyClassPrice(int myClassPrice) {
        this.myClassPrice = myClassPrice;
    }

    public int getBookPrice() {
        return bookPrice;
    }

    public void setBookPrice(int bookPrice) {
        this.bookPrice = bookPrice;
    }

    public int getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(int couponPrice) {
        this.couponPrice = couponPrice;
    }
}
