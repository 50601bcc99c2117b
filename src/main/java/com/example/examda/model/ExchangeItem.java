/*
 * Holds one item that can be exchanged for points, parsed from a JSON object. Int fields come from
 * optInt and price and text fields from optString.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class ExchangeItem {
    private int id;//商品ID
    private String cardName;//卡券名称
    private int integral;//积分
    private String oldPrice;//原价
    private String price;//优惠价
    private String status;//状态
    private int buyCount;//购买次数
    private String content;
    private String addTime;

    /**
     * An instance method that never reads its receiver: it builds and returns a new ExchangeItem.
     * Callers therefore need some instance, for example new ExchangeItem().parseFromJson(json),
     * and must use the returned object.
     */
    public ExchangeItem parseFromJson(JSONObject object) {
        ExchangeItem model = new ExchangeItem();
        // id and integral are ints, so optInt gives 0 when they are missing or not numeric.
        // oldPrice and price stay as the strings sent.
        model.setId(object.optInt("id"));
        model.setCardName(object.optString("cardName"));
        model.setIntegral(object.optInt("integral"));
        model.setOldPrice(object.optString("oldPrice"));
        model.setPrice(object.optString("price"));
        model.setStatus(object.optString("status"));
        model.setBuyCount(object.optInt("buyCount"));
        model.setContent(object.optString("content"));
        model.setAddTime(object.optString("addTime"));
        return model;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
