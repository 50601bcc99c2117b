/*
 * Parses one course entry of a shopping cart and marks it selected when its id appears in either
 * of two comma-separated id strings supplied by the caller. ShopCart.parseAndSync calls fromJson
 * once per item and passes the same two strings each time. The members after the cart comment are
 * aliases: isChecked and setChecked share selected with isSelected, and getQuantity, getJoinCount
 * and setQuantity all work on buyNum.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class CourseItem {
    private String sameBookId;
    private int isMyClass;
    private String id;
    private String name;
    private String oldPrice;
    private String goodPrice;
    private int buyNum;
    private String teacher;
    private String coverpic;
    private int iseBook;
    private String courseNum;
    private String validity;
    private String isBuy; // 是否已经购买
    private boolean selected;
    
    /**
     * selectedIds and selectedDotIds must both be non-null, because both are split directly.
     * Selection only ever turns on here: a new item starts unselected and any match sets it, so an
     * id that matches in both strings does no harm.
     */
    public static CourseItem fromJson(JSONObject object, String selectedIds, String selectedDotIds) {
        CourseItem model = new CourseItem();
        model.setId(object.optString("id"));
        model.setName(object.optString("name"));
        model.setIsMyClass(object.optInt("isMyClass"));
        model.setIseBook(object.optInt("iseBook"));
        model.setIsBuy(object.optString("isBuy"));
        model.setOldPrice(object.optString("oldPrice"));
        model.setGoodPrice(object.optString("goodPrice"));
        model.setBuyNum(object.optInt("buyNum"));
        model.setCourseNum(object.optString("courseNum"));
        model.setTeacher(object.optString("teacher"));
        model.setValidity(object.optString("validity"));
        model.setCoverpic(object.optString("coverpic"));
        model.setSameBookId(object.optString("sameBookId"));
        // discount and isFree have no setters and are assigned directly. They are declared at the
        // bottom of the class with the cart aliases.
        model.discount = object.optString("discount");
        model.isFree = object.optInt("isFree");

        // Sync the selected ones
        String[] parts = selectedIds.split(",");
        // Example: selectedIds "12,34" splits into ["12","34"], so an item whose id is "34" is
        // selected. The id must equal a whole part, so "3" does not match "34".
        for (String part: parts) {
            if (object.optString("id").equals(part))
                model.setSelected(true);
        }
        String[] dotParts = selectedDotIds.split(",");
        for (String part: dotParts) {
            // The split is on a literal dot, and only the text before the first dot is compared.
            // With "56.2,78.1", items 56 and 78 are selected and the suffixes 2 and 1 are ignored.
            String[] subParts = part.split("\\.");
            if (object.optString("id").equals(subParts[0]))
                model.setSelected(true);
        }
        return model;
    }

    public String getSameBookId() {
        return sameBookId;
    }

    public void setSameBookId(String sameBookId) {
        this.sameBookId = sameBookId;
    }

    public int getIseBook() {
        return iseBook;
    }

    public void setIseBook(int iseBook) {
        this.iseBook = iseBook;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsMyClass() {
        return isMyClass;
    }

    public void setIsMyClass(int isMyClass) {
        this.isMyClass = isMyClass;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getCoverpic() {
        return coverpic;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }
    // Names the cart uses: checked is selected, the price fields, and the discount and free flag
    // of the same answer.
    private String discount;
    private int isFree;
    public boolean isChecked() {
        return selected;
    }
    public void setChecked(boolean checked) {
        this.selected = checked;
    }
    public String getImageUrl() {
        return coverpic;
    }
    public String getPrice() {
        return goodPrice;
    }
    public String getOriginalPrice() {
        return oldPrice;
    }
    public int getQuantity() {
        return buyNum;
    }
    public int getJoinCount() {
        return buyNum;
    }
    public String getDiscount() {
        return discount;
    }
    public int getIsFree() {
        return isFree;
    }
    /**
     * Overwrites buyNum, so getBuyNum, getQuantity and getJoinCount all report the new value
     * afterwards.
     */
    public void setQuantity(int quantity) {
        this.buyNum = quantity;
    }
}
