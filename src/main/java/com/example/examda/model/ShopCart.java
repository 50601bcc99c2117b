/*
 * Builds a shopping cart from the server response and, as a side effect, rebuilds the shared
 * SessionManager's exam ids and course records to match it. The response's shop array holds
 * groups, and each group's shopList items become CourseItems placed in myItems or otherItems
 * according to the group's isMyClass flag. Both lists are raw and hold only CourseItem objects,
 * which the sync loops cast back.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import com.example.examda.account.SessionManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户的购物车内容
 */
public class ShopCart {
    private List myItems = new ArrayList();
    private List otherItems = new ArrayList();
    private String myClassIdList;
    private String trueName;
    private String tel;
    private String address;
    private String isLogin;

    /**
     * selectedIds and selectedDotIds are passed unchanged to CourseItem.fromJson for every item,
     * so both must be non-null. The session is cleared and refilled only when shop is present.
     * Otherwise the session is left as it was.
     */
    public static ShopCart parseAndSync(JSONObject object, String selectedIds, String selectedDotIds) {
        ShopCart cart = new ShopCart();
        JSONArray array = object.optJSONArray("shop");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = (JSONObject) array.opt(i);
                // The group flag decides which list an item goes into. The sync below checks each
                // item's own isMyClass instead.
                if (json.optInt("isMyClass") == 1) {
                    JSONArray items = json.optJSONArray("shopList");
                    if (items != null) {
                        for (int j = 0; j < items.length(); j++) {
                            // Each shop element and each shopList element must be a JSON object,
                            // since both are cast.
                            JSONObject item = (JSONObject) items.opt(j);
                            CourseItem courseItem = CourseItem.fromJson(item, selectedIds, selectedDotIds);
                            cart.addMyItem(courseItem);
                        }
                    }
                } else {
                    JSONArray items = json.optJSONArray("shopList");
                    if (items != null) {
                        for (int j = 0; j < items.length(); j++) {
                            JSONObject item = (JSONObject) items.opt(j);
                            CourseItem courseItem = CourseItem.fromJson(item, selectedIds, selectedDotIds);
                            cart.addOtherItem(courseItem);
                        }
                    }
                }
            }

            // Re-sync session
            SessionManager.getInstance().clearExamIds();
            // Both session sets are cleared first so that ids from an earlier cart do not survive.
            // The loops then re-add every item from both lists.
            SessionManager.getInstance().clearCourseIds();
            // Walked from last to first, so the session calls run in reverse server order.
            // Example: myItems [A with isMyClass 1, B with isMyClass 0 and buyNum 2] gives
            // addCourseRecord(B, 2) and then addExamId(A).
            for (int i = cart.getMyItems().size()-1; i>=0; i--) {
                CourseItem item = (CourseItem) cart.getMyItems().get(i);
                if (item.getIsMyClass()==1) {
                    SessionManager.getInstance().addExamId(item.getId());
                } else {
                    SessionManager.getInstance().addCourseRecord(item.getId(), item.getBuyNum());
                }
            }
            for (int i = cart.getOtherItems().size()-1; i>=0; i--) {
                CourseItem item = (CourseItem) cart.getOtherItems().get(i);
                if (item.getIsMyClass()==1) {
                    SessionManager.getInstance().addExamId(item.getId());
                } else {
                    SessionManager.getInstance().addCourseRecord(item.getId(), item.getBuyNum());
                }
            }

        }
        // Read outside the shop check, so these contact fields are set even when the response has
        // no shop array.
        cart.setMyClassIdList(object.optString("myClassIdList"));
        cart.setTrueName(object.optString("trueName"));
        cart.setTel(object.optString("tel"));
        cart.setAddress(object.optString("address"));
        cart.setIsLogin(object.optString("isLogin"));
        return cart;
    }

    public List getMyItems() {
        return myItems;
    }

    public void addMyItem(CourseItem myItem) {
        this.myItems.add(myItem);
    }

    public List getOtherItems() {
        return otherItems;
    }

    public void addOtherItem(CourseItem myItem) {
        this.otherItems.add(myItem);
    }

    public void setMyClassIdList(String myClassIdList) {
        this.myClassIdList = myClassIdList;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }
}
