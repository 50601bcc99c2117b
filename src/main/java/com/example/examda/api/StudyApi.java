/*
 * Client for the study, order and payment endpoints. Each public method packs its arguments into a
 * new parameter map and sends it through a new ApiClient as a GET or POST. It then passes the
 * returned Message with the matching JsonParser to the inherited handleMessage and returns that
 * same Message. No state is kept between calls, so the methods can run in any order, and every
 * parser is built with this instance. Map keys go out exactly as written, mixed casing included.
 */
package com.example.examda.api;

import android.content.Context;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds no fields to ResponseHandler; every method stands on its own.
 */
public class StudyApi extends ResponseHandler {


    public StudyApi() {
        super();
    }
    /**
     * Posts a comment for a course in a class, using lowercase keys "myclassid", "dcourseid" and
     * "teacherid". The map is post's third argument with null as the fourth, as most posts here
     * do. SaveCommentParser reduces the reply to its "msg" string.
     */
    public Message saveComment(Context context, String myClassId, String words, String teacherId, String dcourseId) {

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("myclassid", myClassId);
        parameters.put("words", words);
        parameters.put("dcourseid", dcourseId);
        parameters.put("teacherid", teacherId);
        ApiClient apiClient = new ApiClient();
        Message message = apiClient.post(context, "http://api.learnhub.example/study/comment/savecomment",parameters,null);
        handleMessage(message,new SaveCommentParser(this));
        return message;
    }
    /**
     * Posts a reply to comment sid addressed to towho, with type sent as an int; the result is the
     * reply's "msg" string.
     */
    public Message replyComment(Context context, String sid, String towho, String words,int type) {

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("sid", sid);
        parameters.put("type", type);
        parameters.put("towho", towho);
        parameters.put("words", words);

        ApiClient apiClient = new ApiClient();
        Message message = apiClient.post(context, "http://api.learnhub.example/study/comment/reply",parameters,null);
        handleMessage(message,new ReplyCommentParser(this));
        return message;
    }
    /**
     * Posts only the comment id; AgreeCommentParser returns the "msg" text.
     */
    public Message agreeComment(Context context, String sid) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("sid", sid);
        ApiClient apiClient = new ApiClient();
        Message message = apiClient.post(context, "http://api.learnhub.example/study/comment/agree",parameters,null);
        handleMessage(message,new AgreeCommentParser(this));
        return message;
    }
    /**
     * Posts the comment id to the delete endpoint; the result is the "msg" string.
     */
    public Message deleteComment(Context context, String sid) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("sid", sid);
        ApiClient apiClient = new ApiClient();
        Message message = apiClient.post(context, "http://api.learnhub.example/study/comment/delcomment",parameters,null);
        handleMessage(message,new DeleteCommentParser(this));
        return message;
    }
    /**
     * Posts a new question with its class and course ids, title, content and play time. The reply
     * goes to ErrorMessageParser rather than to a parser of its own.
     */
    public Message askQuestion(Context context, String classId, String myClassId,
                               String dcourseId, String title, String content, String playTime) {

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("classid", classId);
        parameters.put("myclassid", myClassId);
        parameters.put("dcourseid", dcourseId);
        parameters.put("title", title);
        parameters.put("content", content);
        parameters.put("playtime", playTime);

        ApiClient apiClient = new ApiClient();
        Message message = apiClient.post(context, "http://api.learnhub.example/study/myclassv1/ask",parameters,null);
        handleMessage(message,new ErrorMessageParser(this));
        return message;
    }
    /**
     * Posts an answer; type is a String here, unlike replyComment's int, and goes into the map
     * unchanged.
     */
    public Message answerQuestion(Context context, String id,String type,String content) {

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("id", id);
        parameters.put("type", type);
        parameters.put("content", content);

        ApiClient apiClient = new ApiClient();
        Message message = apiClient.post(context, "http://api.learnhub.example/study/myclass/answer",parameters,null);
        handleMessage(message,new AnswerQuestionParser(this));
        return message;
    }
    /**
     * GETs a page of notes, sending the type argument under the key "share" rather than "type".
     * NoteListParser puts the paging data only in the first map of its result.
     */
    public Message getNoteList(Context context, String myClassId, String teacherId, int type,int page,int pageSize) {

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("myclassid", myClassId);
        parameters.put("teacherid", teacherId);
        parameters.put("share", type);
        parameters.put("page", page);
        parameters.put("pagesize", pageSize);

        ApiClient apiClient = new ApiClient();
        Message message = apiClient.get(context, "http://api.learnhub.example/study/myclass/getnotelist",parameters);
        handleMessage(message,new NoteListParser(this));
        return message;
    }
    /**
     * Posts a note; publicity is sent as an int and notetime as given.
     */
    public Message addNote(Context context, String dcourseId, String title, String content,
                               String notetime, int publicity) {

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("dcourseid", dcourseId);
        parameters.put("title", title);
        parameters.put("content", content);
        parameters.put("notetime", notetime);
        parameters.put("publicity", publicity);

        ApiClient apiClient = new ApiClient();
        Message message = apiClient.post(context, "http://api.learnhub.example/study/myclass/noteadd",parameters,null);
        handleMessage(message,new AddNoteParser(this));
        return message;
    }
    /**
     * Fetches the feedback options with a fixed type of 1, so only the context is needed.
     */
    public Message getFeedbackOptions(Context context) {

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("type", 1);

        ApiClient apiClient = new ApiClient();
        Message message = apiClient.get(context, "http://api.learnhub.example/study/feedback/getoption",parameters);
        handleMessage(message,new FeedbackOptionsParser(this));
        return message;
    }
    /**
     * Sends feedback with device and app details, keeping the keys' mixed casing ("Version",
     * "Isp", "dperationSystem"). The map is post's fourth argument with null as the third, as in
     * addOrder but unlike the other posts. AddFeedbackParser returns "list" as a string.
     */
    public Message addFeedback(Context context, String content, String contact, String dperationSystem,
                               String version, String isp,String typeId,String area,String classId,String appVersion) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("content", content);
        parameters.put("contact", contact);
        parameters.put("dperationSystem", dperationSystem);
        parameters.put("Version", version);
        parameters.put("Isp", isp);
        parameters.put("typeId", typeId);
        parameters.put("area", area);
        parameters.put("classid", classId);
        parameters.put("appVersion", appVersion);
        ApiClient apiClient = new ApiClient();
        Message message = apiClient.post(context, "http://api.learnhub.example/study/feedback/add",null,parameters);
        handleMessage(message,new AddFeedbackParser(this));
        return message;
    }
    /**
     * GETs the cart for a class and book. The ids go out as "mid" and "bid" and are also given to
     * NewShopParser, which passes them on to ShopCart.parseAndSync.
     */
    public Message getNewShop(Context context, String myclassId, String bookId) {

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("mid", myclassId);
        parameters.put("bid", bookId);

        ApiClient apiClient = new ApiClient();
        Message message = apiClient.get(context, "http://api.learnhub.example/study/orders/getnewshop",parameters);
        handleMessage(message,new NewShopParser(this, myclassId, bookId));
        return message;
    }

    /**
     * Sends the same request as getNewShop but returns the Message without handleMessage.
     * NewShopParser and its ShopCart.parseAndSync step never run for this call.
     */
    public Message fetchNewShop(Context context, String myclassId, String bookId) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("mid", myclassId);
        parameters.put("bid", bookId);
        ApiClient apiClient = new ApiClient();
        return apiClient.get(context, "http://api.learnhub.example/study/orders/getnewshop", parameters);
    }
    /**
     * GETs the price for a course and book pair; PriceParser turns "list" into a PriceInfo.
     */
    public Message getPrice(Context context, String course, String book) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("course", course);
        parameters.put("book", book);
        ApiClient apiClient = new ApiClient();
        Message message = apiClient.get(context, "http://api.learnhub.example/study/orders/price",parameters);
        handleMessage(message,new PriceParser(this));
        return message;
    }
    /**
     * Posts a cart deletion with the int type sent under the key "types"; the reply's "list" value
     * comes back as a string.
     */
    public Message deleteShop(Context context, String id,int type) {

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("id", id);
        parameters.put("types", type);

        ApiClient apiClient = new ApiClient();
        Message message = apiClient.post(context, "http://api.learnhub.example/study/orders/delshop",parameters,null);
        handleMessage(message,new DeleteShopParser(this));
        return message;
    }
    /**
     * Creates an order from the course, book and contact fields, always adding "fromtype" 1. As in
     * addFeedback, the map is post's fourth argument with null as the third.
     */
    public Message addOrder(Context context, String course, String book,String tel,String trueName,String addres) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("addres", addres);
        parameters.put("book", book);
        parameters.put("course", course);
        parameters.put("tel", tel);
        parameters.put("trueName", trueName);
        parameters.put("fromtype", 1);
        ApiClient apiClient = new ApiClient();
        Message message = apiClient.post(context, "http://api.learnhub.example/study/orders/addorder",null,parameters);
        handleMessage(message,new AddOrderParser(this));
        return message;
    }
    /**
     * GETs a page of questions; the teacher key here is "teacherId" with a capital I, whereas
     * getNoteList and saveComment send "teacherid".
     */
    public Message getAskList(Context context, String myClassId, String teacherId, int type,int page,int pageSize) {

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("myclassid", myClassId);
        parameters.put("teacherId", teacherId);
        parameters.put("type", type);
        parameters.put("page", page);
        parameters.put("pagesize", pageSize);

        ApiClient apiClient = new ApiClient();
        Message message = apiClient.get(context, "http://api.learnhub.example/study/ask/getasklist",parameters);
        handleMessage(message,new AskListParser(this));
        return message;
    }
    /**
     * GETs a page of discussions with self sent as an int; TaolunListParser returns the
     * discussions and the course labels in one PageResult.
     */
    public Message getTaolunList(Context context, String myClassId, int self,int page,int pageSize) {

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("myclassid", myClassId);
        parameters.put("self", self);
        parameters.put("page", page);
        parameters.put("pagesize", pageSize);
        ApiClient apiClient = new ApiClient();
        Message message = apiClient.get(context, "http://api.learnhub.example/study/comment/gettaolunlist",parameters);
        handleMessage(message,new TaolunListParser(this));
        return message;
    }
    /**
     * GETs the replies under comment sid with a fixed type of 1; the result is a PageResult of
     * Comment items.
     */
    public Message getReviewList(Context context, String sid, int page,int pageSize) {

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("sid", sid);
        parameters.put("type", 1);
        parameters.put("page", page);
        parameters.put("pagesize", pageSize);
        ApiClient apiClient = new ApiClient();
        Message message = apiClient.get(context, "http://api.learnhub.example/study/comment/getreviewlist",parameters);
        handleMessage(message,new ReviewListParser2(this));
        return message;
    }
    /**
     * GETs orders filtered by isPay, always adding "version" 1; OrdersParser handles the reply.
     */
    public Message getOrders(Context context, int isPay) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("isPay", isPay);
        parameters.put("version", 1);
        ApiClient apiClient = new ApiClient();
        Message message = apiClient.get(context, "http://api.learnhub.example/study/orders/getorders",parameters);
        handleMessage(message,new OrdersParser(this));
        return message;
    }

    /**
     * Posts the payment result string to the return-notify endpoint on the pay host, not the study
     * host; the result is the reply's "msg".
     */
    public Message appReturnNotify(Context context, String result) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("result", result);
        ApiClient apiClient = new ApiClient();
        Message message = apiClient.post(context, "http://wx.learnhub.example/pay/alipay/appreturnynotify",parameters,null);
        handleMessage(message,new AlipayReturnParser(this));
        return message;
    }
    /**
     * Appends the order id to the URL path, so the parameter map stays empty; by string
     * concatenation a null id becomes the text "null" in the path.
     */
    public Message getOrderInfo(Context context, String id) {
        Map<String, Object> parameters = new HashMap<>();
        ApiClient apiClient = new ApiClient();
        Message message = apiClient.get(context, "http://api.learnhub.example/study/orders/orderinfo/"+id,parameters);
        handleMessage(message,new OrderInfoParser(this));
        return message;
    }
    /**
     * Uses the same path-id form as getOrderInfo, and its reply is also parsed into an OrderInfo.
     */
    public Message getPayInfo(Context context, String id) {
        Map<String, Object> parameters = new HashMap<>();
        ApiClient apiClient = new ApiClient();
        Message message = apiClient.get(context, "http://api.learnhub.example/study/orders/getpay/"+id,parameters);
        handleMessage(message,new PayInfoParser(this));
        return message;
    }
    /**
     * GETs a signed payment string for an order, with the int type sent as "Usecode".
     * AlipaySignParser URL-decodes the returned "msg".
     */
    public Message buildAlipaySign(Context context, String ordersId, int type, String redBagid,String inte) {

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("ordersid", ordersId);
        parameters.put("Usecode", type);
        // Optional keys are added only for non-null, non-empty values; for example redBagid "" and
        // inte null leave just "ordersid" and "Usecode" in the map.
        if(redBagid!=null&&!redBagid.equals(""))
            parameters.put("redbagid", redBagid);
        if(inte!=null&&!inte.equals(""))
            parameters.put("inte", inte);

        ApiClient apiClient = new ApiClient();
        Message message = apiClient.get(context, "http://wx.learnhub.example/pay/alipay/buildsign",parameters);
        handleMessage(message,new AlipaySignParser(this));
        return message;

    }
    /**
     * Builds the same parameters as buildAlipaySign but targets the second payment endpoint;
     * WechatSignParser returns "list" as a string with no URL decoding.
     */
    public Message buildWechatSign(Context context, String ordersId, int type, String redBagid,String inte) {

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("ordersid", ordersId);
        parameters.put("Usecode", type);
        if(redBagid!=null&&!redBagid.equals(""))
            parameters.put("redbagid", redBagid);
        if(inte!=null&&!inte.equals(""))
            parameters.put("inte", inte);

        ApiClient apiClient = new ApiClient();
        Message message = apiClient.get(context, "http://wx.learnhub.example/pay/wechat/buildwechatsign",parameters);
        handleMessage(message,new WechatSignParser(this));
        return message;
    }
    /**
     * Posts the id under the single-letter key "d"; the result is the reply's "msg".
     */
    public Message deleteAllOrders(Context context, String id) {

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("d", id);
        ApiClient apiClient = new ApiClient();
        Message message = apiClient.post(context, "http://api.learnhub.example/study/orders/delall",parameters,null);
        handleMessage(message,new DeleteAllParser(this));
        return message;
    }
    /**
     * GETs a page of the user's own discussions; AllMyselfListParser sets only the count and items
     * of the PageResult, not the page index or size.
     */
    public Message getAllListMyself(Context context, int page, int pageSize) {

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("page", page);
        parameters.put("pagesize", pageSize);
        ApiClient apiClient = new ApiClient();
        Message message = apiClient.get(context, "http://api.learnhub.example/study/comment/getalllistmyself",parameters);
        handleMessage(message,new AllMyselfListParser(this));
        return message;
    }

    public Message getVouchers(Context context, String orderId) {

        Map<String, Object> parameters = new HashMap<>();
        // "ordersId" is added only for a non-null, non-empty orderId, so null or "" sends an empty
        // parameter map.
        if (orderId != null && !orderId.equals("")) {
            parameters.put("ordersId", orderId);
        }

        ApiClient apiClient = new ApiClient();
        Message message = apiClient.get(context, "http://api.learnhub.example/v1/course/order/getvouchers", parameters);
        handleMessage(message, new VouchersParser(this));
        return message;
    }
}
