/*
 * Order summary parsed from one JSON object by fromJson, which copies the scalar fields with
 * optString, optInt and optDouble and gathers the nested arrays into two lists. OrderCourse lines
 * come from shopList and then orderMyClassList, appended into one list, and OrderNotice entries
 * from huoDongList. The getters after the marker comment are second names over the same fields for
 * the order and payment screens; setStatus writes stateTf, so getStatus and getStateTf always
 * agree.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderInfo {
	private  String ordersId;
	private  String courseMoney;
	private  int stateTf;
	/**
	 * yhqPirce, cutPirce and appCutPirce are whole numbers; optInt truncates a fractional value,
	 * e.g. 12.5 becomes 12, and a missing key gives 0.
	 */
	private  int yhqPirce;
	private int cutPirce;
	private int ordersType;
	/**
	 * bmTime is also returned by getOrderDate, as raw text.
	 */
	private String bmTime;
	private String tel;
	private String trueName;
	private String userName;
	private int preprice;
	private String address;
	private String bookPirce;
	private String myClassPirce;
	private String actualMoney;
	private int appCutPirce;
	private String yhqHtml;
	private String money;
	/**
	 * payMoney, redBagPirce and deduction come from optDouble, which gives NaN, not 0, when the
	 * key is missing or not a number; test with Double.isNaN before summing or formatting.
	 */
	private double payMoney;
	private String isHaveBook;
	private String integral;
	private int yhqGuoQi;
	private int types;
	private int isShowRedBag;
	private int isShowInte;
	private String redBagId;
	private double redBagPirce;
	private int isUseRedBag;
	private int isUseInte;
	private String allIntegral;
	private double deduction;
	private String maxDeduction;
	private String useInte;
	
	public String getUseInte() {
		return useInte;
	}
	public void setUseInte(String useInte) {
		this.useInte = useInte;
	}
	public int getIsShowRedBag() {
		return isShowRedBag;
	}
	public void setIsShowRedBag(int isShowRedBag) {
		this.isShowRedBag = isShowRedBag;
	}
	public int getIsShowInte() {
		return isShowInte;
	}
	public void setIsShowInte(int isShowInte) {
		this.isShowInte = isShowInte;
	}
	public String getRedBagId() {
		return redBagId;
	}
	public void setRedBagId(String redBagId) {
		this.redBagId = redBagId;
	}
	public double getRedBagPirce() {
		return redBagPirce;
	}
	public void setRedBagPirce(double redBagPirce) {
		this.redBagPirce = redBagPirce;
	}
	public int getIsUseRedBag() {
		return isUseRedBag;
	}
	public void setIsUseRedBag(int isUseRedBag) {
		this.isUseRedBag = isUseRedBag;
	}
	public int getIsUseInte() {
		return isUseInte;
	}
	public void setIsUseInte(int isUseInte) {
		this.isUseInte = isUseInte;
	}
	public String getAllIntegral() {
		return allIntegral;
	}
	public void setAllIntegral(String allIntegral) {
		this.allIntegral = allIntegral;
	}
	public double getDeduction() {
		return deduction;
	}
	public void setDeduction(double deduction) {
		this.deduction = deduction;
	}
	public String getMaxDeduction() {
		return maxDeduction;
	}
	public void setMaxDeduction(String maxDeduction) {
		this.maxDeduction = maxDeduction;
	}
	public int getTypes() {
		return types;
	}
	public void setTypes(int types) {
		this.types = types;
	}
	public String getOrdersId() {
		return ordersId;
	}
	public void setOrdersId(String ordersId) {
		this.ordersId = ordersId;
	}
	public void setCourseMoney(String courseMoney) {
		this.courseMoney = courseMoney;
	}
	public int getStateTf() {
		return stateTf;
	}
	public void setStateTf(int stateTf) {
		this.stateTf = stateTf;
	}
	public int getYhqPirce() {
		return yhqPirce;
	}
	public void setYhqPirce(int yhqPirce) {
		this.yhqPirce = yhqPirce;
	}
	public int getCutPirce() {
		return cutPirce;
	}
	public void setCutPirce(int cutPirce) {
		this.cutPirce = cutPirce;
	}
	public void setOrdersType(int ordersType) {
		this.ordersType = ordersType;
	}
	public String getBmTime() {
		return bmTime;
	}
	public void setBmTime(String bmTime) {
		this.bmTime = bmTime;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getTrueName() {
		return trueName;
	}
	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}
	public void  setUserName(String userName) {
		this.userName =userName;
	}
	public int getPreprice() {
		return preprice;
	}
	public void setPreprice(int preprice) {
		this.preprice = preprice;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBookPirce(String bookPirce) {
		this.bookPirce = bookPirce;
	}
	public void setMyClassPirce(String myClassPirce) {
		this.myClassPirce = myClassPirce;
	}
	public String getActualMoney() {
		return actualMoney;
	}
	public void setActualMoney(String actualMoney) {
		this.actualMoney = actualMoney;
	}
	public int getAppCutPirce() {
		return appCutPirce;
	}
	public void setAppCutPirce(int appCutPirce) {
		this.appCutPirce = appCutPirce;
	}
	public void setYhqHtml(String yhqHtml) {
		this.yhqHtml = yhqHtml;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public double getPayMoney() {
		return payMoney;
	}
	public void setPayMoney(double payMoney) {
		this.payMoney = payMoney;
	}
	public void setIsHaveBook(String isHaveBook) {
		this.isHaveBook = isHaveBook;
	}
	public void setIntegral(String integral) {
		this.integral = integral;
	}
	public void setYhqGuoQi(int yhqGuoQi) {
		this.yhqGuoQi = yhqGuoQi;
	}
	/**
	 * Both lists start empty and only grow; the getters return these same list objects, so a
	 * caller's changes show in this order.
	 */
	private List orderCourses =new ArrayList();
	private List orderNotices =new ArrayList();
	
	/**
	 * json must not be null. Each array is optional: a missing shopList, orderMyClassList or
	 * huoDongList leaves its list unchanged.
	 */
	public static OrderInfo fromJson(JSONObject json) {
		OrderInfo data = new OrderInfo();
		data.setOrdersId(json.optString("ordersId"));
		data.setCourseMoney(json.optString("courseMoney"));
		data.setStateTf(json.optInt("stateTf"));
		data.setYhqPirce(json.optInt("yhqPirce"));
		data.setCutPirce(json.optInt("cutPirce"));
		data.setOrdersType(json.optInt("ordersType"));
		data.setBmTime(json.optString("bmTime"));
		data.setTel(json.optString("tel"));
		data.setTrueName(json.optString("trueName"));
		data.setUserName(json.optString("userName"));
		data.setPreprice(json.optInt("preprice"));
		data.setAddress(json.optString("address"));
		data.setBookPirce(json.optString("bookPirce"));
		data.setMyClassPirce(json.optString("myClassPirce"));
		data.setActualMoney(json.optString("actualMoney"));
		data.setAppCutPirce(json.optInt("appCutPirce"));
		data.setYhqHtml(json.optString("yhqHtml"));
		data.setMoney(json.optString("money"));
		data.setPayMoney(json.optDouble("payMoney"));
		data.setIsHaveBook(json.optString("isHaveBook"));
		data.setIntegral(json.optString("integral"));
		data.setYhqGuoQi(json.optInt("yhqGuoQi"));
		data.setTypes(json.optInt("types"));
		data.setIsShowRedBag(json.optInt("isShowRedBag"));
		data.setIsShowInte(json.optInt("isShowInte"));
		data.setRedBagId(json.optString("redBagId"));
		data.setRedBagPirce(json.optDouble("redBagPirce"));
		data.setIsUseRedBag(json.optInt("isUseRedBag"));
		data.setIsUseInte(json.optInt("isUseInte"));
		data.setAllIntegral(json.optString("allIntegral"));
		data.setDeduction(json.optDouble("deduction"));
		data.setMaxDeduction(json.optString("maxDeduction"));
		data.setUseInte(json.optString("useInte"));
		// remark and payTime are assigned directly because they have no setters.
		data.remark = json.optString("remark");
		data.payTime = json.optString("payTime");
		// plantArray is reused for each of the three arrays in turn.
		JSONArray plantArray = json.optJSONArray("shopList");
		if (null != plantArray) {
			for (int i = 0; i < plantArray.length(); i++) {
				// Each element is cast to JSONObject, so a string or number element makes the cast
				// throw ClassCastException.
				JSONObject listItem = (JSONObject) plantArray.opt(i);
				data.addOrderCourse(OrderCourse.fromJson(listItem));
			}
		}
		// Class entries are appended after the shop entries, e.g. 2 shop entries and 1 class entry
		// give indexes 0, 1 and 2, the class entry at 2.
		plantArray = json.optJSONArray("orderMyClassList");
		if (null != plantArray) {
			for (int i = 0; i < plantArray.length(); i++) {
				JSONObject listItem = (JSONObject) plantArray.opt(i);
				data.addOrderCourse(OrderCourse.fromJson(listItem));
			}
		}
		// huoDongList entries go to the separate notice list.
		plantArray = json.optJSONArray("huoDongList");
		if (null != plantArray) {
			for (int i = 0; i < plantArray.length(); i++) {
				JSONObject listItem = (JSONObject) plantArray.opt(i);
				data.addOrderNotice(OrderNotice.fromJson(listItem));
			}
		}
		return data;
	}
	public List getOrderCourses() {
		return orderCourses;
	}
	/**
	 * No null or duplicate check; fromJson calls this once per array element.
	 */
	public void addOrderCourse(OrderCourse data){
		orderCourses.add(data);
	}
	public List getOrderNotices() {
		return orderNotices;
	}
	public void addOrderNotice(OrderNotice data){
		orderNotices.add(data);
	}
	
	// Names the order and payment screens use. Coupon is the red bag (isShowRedBag, isUseRedBag),
	// balance the points (isShowInte, isUseInte; allIntegral, useInte, deduction); the amounts taken
	// off are the voucher (yhqPirce), the cut (cutPirce), the app cut (appCutPirce) and the red bag.
	private String remark;
	private String payTime;
	/**
	 * getOrderCode and getOrderNo both return ordersId.
	 */
	public String getOrderCode() {
		return ordersId;
	}
	public String getOrderNo() {
		return ordersId;
	}
	public String getPayTime() {
		return payTime;
	}
	public String getOrderDate() {
		return bmTime;
	}
	public int getStatus() {
		return stateTf;
	}
	public void setStatus(int status) {
		this.stateTf = status;
	}
	/**
	 * getType returns types while getOrderType returns ordersType; they are separate fields parsed
	 * from the keys "types" and "ordersType".
	 */
	public int getType() {
		return types;
	}
	public int getOrderType() {
		return ordersType;
	}
	/**
	 * getCourses and getNotices return the same lists as getOrderCourses and getOrderNotices.
	 */
	public List getCourses() {
		return orderCourses;
	}
	public List getNotices() {
		return orderNotices;
	}
	/**
	 * The visibility and use flags are the raw ints parsed from JSON, 0 when the key was missing.
	 */
	public int getCouponVisible() {
		return isShowRedBag;
	}
	public int getCouponUsed() {
		return isUseRedBag;
	}
	public int getBalanceVisible() {
		return isShowInte;
	}
	public int getBalanceUsed() {
		return isUseInte;
	}
	/**
	 * getBalanceText and getBalanceUsedText return the raw strings allIntegral and useInte;
	 * getBalance returns deduction, which is NaN when absent.
	 */
	public String getBalanceText() {
		return allIntegral;
	}
	public String getBalanceUsedText() {
		return useInte;
	}
	public double getBalance() {
		return deduction;
	}
	/**
	 * The three int amounts come from optInt; getRedPacketAmount is a double and is NaN when
	 * redBagPirce was absent.
	 */
	public int getCouponAmount() {
		return yhqPirce;
	}
	public int getDiscountAmount() {
		return cutPirce;
	}
	public int getScoreAmount() {
		return appCutPirce;
	}
	public double getRedPacketAmount() {
		return redBagPirce;
	}
	/**
	 * getTotalPrice returns payMoney as a double while getPriceText returns actualMoney as text;
	 * they come from different keys and nothing here checks one against the other.
	 */
	public double getTotalPrice() {
		return payMoney;
	}
	public String getPriceText() {
		return actualMoney;
	}
	/**
	 * Null until fromJson sets it, then "" if the key was missing.
	 */
	public String getRemark() {
		return remark;
	}
}
