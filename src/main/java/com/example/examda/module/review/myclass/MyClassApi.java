/*
 * Wraps the study portal's my-class HTTP endpoints. Each method fills a HashMap of request fields,
 * sends it through a new ApiClient, hands the resulting Message and a matching JsonParser to the
 * inherited handleMessage, and then returns that same Message. Each parser is built with this
 * instance and pulls either the msg string or a model object from the reply's list field. No state
 * is kept between calls, so the methods can be called in any order. Reads use ApiClient.get;
 * favorites, play-record deletion and the agreement submission use ApiClient.post.
 */
package com.example.examda.module.review.myclass;

import android.content.Context;
import android.os.Message;

import com.example.examda.account.AppPreferences;
import com.example.examda.api.ApiClient;
import com.example.examda.api.ResponseHandler;
import com.ruking.library.core.util.AppPathProvider;

import java.util.HashMap;
import java.util.Map;

public class MyClassApi extends ResponseHandler {

	/**
	 * 获取优惠券
	 */
	public Message getCoupon(Context context){
	    Map<String, Object> requestData = new HashMap<String, Object>();
	    Message msg = new ApiClient().get(context, "http://api.study-portal.example/study/myclassv2/getcoupon",
			requestData);
	    handleMessage(msg, new GetCouponCallback(this));
	    return msg;
	}
	
	/**
	 * 领取优惠券
	 */
	public Message receiveCoupon(Context context, String id) {
	    Map<String, Object> requestData = new HashMap<String, Object>();
	    // The coupon is identified only by id; HashMap also accepts a null id, which is then put
	    // into the request as it is.
	    requestData.put("id", id);
	    Message msg = new ApiClient().get(context, "http://api.study-portal.example/study/myclassv2/receivecoupon",
			requestData);
	    handleMessage(msg, new ReceiveCouponCallback(this));
	    return msg;
	}
	
    /**
     * 获取我的班级列表
     */
    public Message getMyClass(Context context, String classId, String province) {
        Map<String, Object> requestData = new HashMap<String, Object>();
        // Keys are sent exactly as written, so classid here is a different key from the myclassid
        // used by the other calls.
        requestData.put("classid", classId);
        requestData.put("province", province);
        Message msg = new ApiClient().get(context, "http://api.study-portal.example/study/myclassv2/getmyclass",
                requestData);
        // MyClassListCallback returns a list headed by an all-classes entry with bzNum -1 that
        // collects every package's children.
        handleMessage(msg, new MyClassListCallback(this));
        return msg;
    }

	/**
	 * 获取用户已选的课程
	 */
	public Message getUserCourse(Context context) {
		// Like getFavorites and getCoupon, this request sends an empty map.
		Map<String, Object> requestData = new HashMap<String, Object>();
        Message msg = new ApiClient().get(context, "http://api.study-portal.example/study/myclassv2/getusercourse",
                requestData);
        handleMessage(msg, new UserCourseCallback(this));
		return msg;
	}

    /**
     * 获取我的班级目录
     */
    public Message getMyClassContent(Context context, String myClassId) {
        Map<String, Object> requestData = new HashMap<String, Object>();
        requestData.put("myclassid", myClassId);
        Message msg = new ApiClient().get(context, "http://api.study-portal.example/study/myclassv2/getmyclasscomtent",
                requestData);
        // MyClassContentCallback turns the reply's list object into a ClassIndex.
        handleMessage(msg, new MyClassContentCallback(this));
        return msg;
    }
    
    /**
     * 获取是否免费名额可获得
     */
    public Message getFree(Context context, String courseId, String myClassId) {
        Map<String, Object> requestData = new HashMap<String, Object>();
        // courseId is camel-cased while myclassid is lowercase; both keys are sent exactly as
        // written.
        requestData.put("courseId", courseId);
        requestData.put("myclassid", myClassId);
        Message msg = new ApiClient().get(context, "http://api.study-portal.example/study/myclassv2/getfree",
                requestData);
        // FreeCourseCallback keeps only the first entry of the reply's list array.
        handleMessage(msg, new FreeCourseCallback(this));
        return msg;
    }

    /**
     * 获取我的班级详细
     */
    public Message getDetail(Context context, String id, String myClassId, String teacherId) {
        Map<String, Object> requestData = new HashMap<String, Object>();
        requestData.put("id", id);
        requestData.put("myclassid", myClassId);
        requestData.put("teacherid", teacherId);
        Message msg = new ApiClient().get(context, "http://api.study-portal.example/study/myclassv2/getdetail",
                requestData);
        // DetailCallback builds a MyClassInfo from the list object; id, myclassid and teacherid
        // are all sent even when null.
        handleMessage(msg, new DetailCallback(this));
        return msg;
    }

    /**
     * 获取我的班级资料
     */
    public Message getEdition(Context context, String myClassId) {
        Map<String, Object> requestData = new HashMap<String, Object>();
        requestData.put("myclassid", myClassId);
        Message msg = new ApiClient().get(context, "http://api.study-portal.example/study/myclassv2/getedition",
                requestData);
        handleMessage(msg, new EditionCallback(this));
        return msg;
    }

    /**
     * 获取我的收藏列表
     */
    public Message getFavorites(Context context) {
        Map<String, Object> requestData = new HashMap<String, Object>();
        Message msg = new ApiClient().get(context, "http://api.study-portal.example/study/myclassv2/getfavorites",
                requestData);
        handleMessage(msg, new FavoritesCallback(this));
        return msg;
    }

    /**
     * 资料加入收藏
     */
    public Message addFavorites(Context context, String myClassId) {
        Map<String, Object> requestData = new HashMap<String, Object>();
        requestData.put("myclassid", myClassId);
        // The map is passed as the third post argument and the fourth is null; delFavorites and
        // delStudyLog follow the same pattern.
        Message msg = new ApiClient().post(context, "http://api.study-portal.example/study/myclassv2/addfavorites", requestData, null);
        handleMessage(msg, new AddFavoritesCallback(this));
        return msg;
    }

    /**
     * 获取课件内容
     */
    public Message getContent(Context context, String myClassId, String courseId) {
        Map<String, Object> requestData = new HashMap<String, Object>();
        requestData.put("myclassid", myClassId);
        requestData.put("courseId", courseId);
        Message msg = new ApiClient().get(context, "http://api.study-portal.example/study/myclassv2/getcontent",
                requestData);
        handleMessage(msg, new ContentCallback(this));
        return msg;
    }

    /**
     * 获取课件播放记录
     */
    public Message getStudyLog(Context context, int type) {
        Map<String, Object> requestData = new HashMap<String, Object>();
        // The int type is autoboxed to an Integer in the map, the only non-String value sent by
        // this class.
        requestData.put("type", type);
        Message msg = new ApiClient().get(context, "http://api.study-portal.example/study/myclassv2/getstudylog",
                requestData);
        handleMessage(msg, new StudyLogCallback(this));
        return msg;
    }
    
    /**
     * 删除播放记录
     */
    public Message delStudyLog(Context context, String id) {
        Map<String, Object> requestData = new HashMap<String, Object>();
        requestData.put("id", id);
        Message msg = new ApiClient().post(context, "http://api.study-portal.example/study/myclassv2/delstudylog",
                requestData,null);
        handleMessage(msg, new DelStudyLogCallback(this));
        return msg;
    }

    /**
     * 获取报名协议
     */
    public Message getProtocol(Context context, String myClassId) {
        Map<String, Object> requestData = new HashMap<String, Object>();
        requestData.put("myclassid", myClassId);
        Message msg = new ApiClient().get(context, "http://api.study-portal.example/study/myclassv2/getprotoco",
                requestData);
        handleMessage(msg, new ProtocolCallback(this));
        return msg;
    }

    /**
     * 提交报名协议
     */
    public Message addProtocol(Context context, String trueName, String tel, String myClassId, String codeId) {
        Map<String, Object> requestData = new HashMap<String, Object>();
        // These keys are capitalised, unlike the lowercase keys used by the other calls.
        requestData.put("TrueName", trueName);
        requestData.put("Tel", tel);
        requestData.put("MyClassId", myClassId);
        requestData.put("CodeId", codeId);
        // Here the third post argument is null and the map goes fourth, the reverse of
        // addFavorites, delFavorites and delStudyLog.
        Message msg = new ApiClient().post(context, "http://api.study-portal.example/study/myclassv2/addprotoco", null, requestData);
        handleMessage(msg, new AddProtocolCallback(this));
        return msg;
    }

    /**
     * 取消收藏
     */
    public Message delFavorites(Context context, String myClassId) {
        Map<String, Object> requestData = new HashMap<String, Object>();
        requestData.put("myclassid", myClassId);
        Message msg = new ApiClient().post(context, "http://api.study-portal.example/study/myclassv2/delfavorites",
                requestData, null);
        handleMessage(msg, new DelFavoritesCallback(this));
        return msg;
    }
    
    /**
     * 验证是否可下载
     */
    public Message isDown(Context context, String myClassId) {
        Map<String, Object> requestData = new HashMap<String, Object>();
        // machine is always the literal mobile, both here and in addDownLog.
        requestData.put("machine", "mobile");
        // The AppPathProvider device code is preferred, and the unique number from AppPreferences
        // is used only when it is an empty string; the device code must not be null, because
        // equals is called on it.
        String code = new AppPathProvider().getDeviceCode(context);
        code = code.equals("") ? AppPreferences.getInstance(context).getUniqueNumber() : code;
        requestData.put("code", code);
        requestData.put("myclassid", myClassId);
        Message msg = new ApiClient().get(context, "http://api.study-portal.example/study/isdown", requestData);
        handleMessage(msg, new IsDownCallback(this));
        return msg;
    }
    /**
     * 下载记录
     */
    public Message addDownLog(Context context, String dCourseId, String myClassId) {
        Map<String, Object> requestData = new HashMap<String, Object>();
        requestData.put("machine", "mobile");
        requestData.put("dcourseid", dCourseId);
        requestData.put("myclassid", myClassId);
        // The download is recorded through a GET request, and unlike isDown no device code is
        // sent.
        Message msg = new ApiClient().get(context, "http://api.study-portal.example/study/adddownlog", requestData);
        handleMessage(msg, new AddDownLogCallback(this));
        return msg;
    }
    
    /**
     * 增加分享积分
     */
    public Message shardIntegral(Context context, String integralId, String shareContent) {
    	Map<String, Object> requestData = new HashMap<String, Object>();
    	requestData.put("integralId", integralId);
    	// The share text goes under the key context, which has nothing to do with the Android
    	// Context parameter of the same name.
    	requestData.put("context", shareContent);
        Message msg = new ApiClient().get(context, "http://api.study-portal.example/v1/course/integral/shardintegral", requestData);
        handleMessage(msg, new ShardIntegralCallback(this));
        return msg;
    }
}
