/*
 * Wraps the news, push, study and points endpoints with one method each. Each method fills a fresh
 * parameter map and sends it through a new ApiClient with GET or POST. It then passes the returned
 * Message and a parser chosen for that endpoint to the inherited handleMessage, and returns that
 * same Message. NewsApi declares no fields of its own, so callers such as ReportThread simply
 * create an instance per call.
 */
package com.example.examda.api;

import android.content.Context;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * 新闻API
 */
public class NewsApi extends ResponseHandler {

    public NewsApi() {
    }

    /**
     * Requests the area list with no parameters. LoggingListParser is the only parser in this
     * class that is also given the Context.
     */
    public Message loadAreas(Context context) {
        Map<String, Object> params = new HashMap<String, Object>();
        Message msg = new ApiClient().get(context, "http://api.netschool.example/news/Area/", params);
        this.handleMessage(msg, new LoggingListParser(this, context));
        return msg;
    }

    /**
     * Column news and searchNews share ListPageParser, so both yield the same page structure. The
     * exam id is sent as "did" and the column as "tagId".
     */
    public Message loadColumnNews(Context context, String localId, String examId, String columnId, int page, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", localId);
        params.put("did", examId);
        params.put("tagId", columnId);
        params.put("page", page);
        params.put("size", pageSize);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/news/column/index", params);

        this.handleMessage(msg, new ListPageParser(this));
        return msg;
    }

    public Message loadCategoryNav(Context context, String id) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/news/category/nav", params);

        this.handleMessage(msg, new CategoryNavParser(this));
        return msg;
    }

    /**
     * Article details are parsed by SpecialViewParser, which builds a NewsDetail from the
     * response's "list" object. The id is sent under the lowercase key "newsid".
     */
    public Message loadNewsDetails(Context context, String id) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("newsid", id);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/news/details/index", params);

        this.handleMessage(msg, new SpecialViewParser(this));
        return msg;
    }

    /**
     * Loads a review page for one article, with the exam id sent as "domain". ReviewListParser
     * turns the reply into a PageResult of CommentReply items.
     */
    public Message loadReviews(Context context, String examId, String newsId, int page, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("domain", examId);
        params.put("newsid", newsId);
        params.put("page", page);
        params.put("size", pageSize);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/news/review/view", params);

        this.handleMessage(msg, new ReviewListParser(this));
        return msg;
    }

    /**
     * Posts a new review using capitalised keys, with reviewId sent as "Towho". The map is post's
     * last argument with null before it, the reverse of updateReviewCount and addCommentLabels.
     * ReviewAddParser returns the server's "msg" text.
     */
    public Message addReview(Context context, String content, String user, int reviewId, String examId, String newsId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Content", content);
        params.put("UserName", user);
        params.put("Towho", reviewId);
        params.put("Domain", examId);
        params.put("NewsId", newsId);
        Message msg = new ApiClient().post(context, "http://api.netschool.example/news/review/add", null, params);

        this.handleMessage(msg, new ReviewAddParser(this));
        return msg;
    }

    /**
     * Digging a review yields the response's "msg" object through DiggReviewParser, or null when
     * that object is absent.
     */
    public Message diggReview(Context context, String reviewId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", reviewId);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/news/DiggReview", params);

        this.handleMessage(msg, new DiggReviewParser(this));
        return msg;
    }

    /**
     * Loads replies to one review, sending its id as "replyId". It uses the same domain, newsid,
     * page and size keys as loadReviews, but parses with PageListParser.
     */
    public Message replyReview(Context context, String reviewId, String examId, String newsId, int page, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("domain", examId);
        params.put("replyId", reviewId);
        params.put("newsid", newsId);
        params.put("page", page);
        params.put("size", pageSize);
        Message msg = new ApiClient().get(context, "http://api.netschool.example//news/review/reply", params);

        this.handleMessage(msg, new PageListParser(this));
        return msg;
    }

    /**
     * The home feed always asks for page 1 with 10 items. timestampMsec is sent unchanged as
     * "startTime", and the column as "fsClassId".
     */
    public Message loadHomeNews(Context context, String localId, String columnId, String examId, String timestampMsec) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", localId);
        params.put("fsClassId", columnId);
        params.put("startTime", timestampMsec);
        params.put("did", examId);
        params.put("page", 1);
        params.put("size", 10);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/news/home/index", params);

        this.handleMessage(msg, new HomeDataParser(this));
        return msg;
    }

    /**
     * Hot news sends the column as "fsClassId" like loadHomeNews, but takes page and size from the
     * caller.
     */
    public Message loadHotNews(Context context, String localId, String columnId, int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", localId);
        params.put("fsClassId", columnId);
        params.put("page", pageNum);
        params.put("size", pageSize);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/news/hot/index", params);

        this.handleMessage(msg, new HotNewsParser(this));
        return msg;
    }

    /**
     * Search sends the keyword as "key" and reuses the ListPageParser from loadColumnNews.
     */
    public Message searchNews(Context context, String localId, String keyword, int page, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", localId);
        params.put("key", keyword);
        params.put("page", page);
        params.put("size", pageSize);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/news/search/index", params);

        this.handleMessage(msg, new ListPageParser(this));
        return msg;
    }

    /**
     * localId goes out as "id", and the leastDate string is sent unchanged.
     */
    public Message loadWeeklyNews(Context context, String localId, String leastDate) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", localId);
        params.put("leastDate", leastDate);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/news/weekly/index", params);

        this.handleMessage(msg, new WeeklyNewsParser(this));
        return msg;
    }

    /**
     * The special's id is sent under "newsId" and the column under "fsClassId". CourseDetailParser
     * parses the reply.
     */
    public Message loadSpecial(Context context, String specialId, String columnId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("newsId", specialId);
        params.put("fsClassId", columnId);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/news/special/view", params);

        this.handleMessage(msg, new CourseDetailParser(this));
        return msg;
    }

    /**
     * Here localId is sent as "classId" and examId as "areaId". The news list methods instead send
     * localId as "id".
     */
    public Message loadExamCalendar(Context context, String localId, String examId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("classId", localId);
        params.put("areaId", examId);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/news/exam/calendar", params);

        this.handleMessage(msg, new SiteTimeParser(this));
        return msg;
    }

    /**
     * Digs an article by its id, sent as "newsId", and passes the reply through QuizMessageParser.
     */
    public Message diggNews(Context context, String newsId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("newsId", newsId);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/news/diggreview/newsdigg", params);

        this.handleMessage(msg, new QuizMessageParser(this));
        return msg;
    }

    /**
     * Adds a favourite for newsId under typeId, with both values sent as strings.
     */
    public Message addCollect(Context context, String newsId, String typeId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("newsId", newsId);
        params.put("typeId", typeId);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/news/collect/addcollect", params);

        this.handleMessage(msg, new NoticeMessageParser(this));
        return msg;
    }

    /**
     * Loads a page of the user's favourites, filtered by the numeric typeId and parsed by
     * PagedNoticeParser.
     */
    public Message loadMyCollects(Context context, int page, int pageSize, int type) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        params.put("size", pageSize);
        params.put("typeId", type);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/news/collect/getmycollectnews", params);

        this.handleMessage(msg, new PagedNoticeParser(this));
        return msg;
    }

    /**
     * The id string is sent unchanged under the plural key "newsIds", and the type is sent as a
     * number under "typeId".
     */
    public Message cancelCollect(Context context, String newsId, int type) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("newsIds", newsId);
        params.put("typeId", type);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/news/collect/cancelcollect", params);

        this.handleMessage(msg, new PayMessageParser(this));
        return msg;
    }

    /**
     * Always sends "v" set to "1" together with the class and area ids.
     */
    public Message loadHookLocator(Context context, String localId, String areaId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("classId", localId);
        params.put("areaId", areaId);
        params.put("v", "1");
        Message msg = new ApiClient().get(context, "http://api.netschool.example/news/hook/getHookLocator", params);

        this.handleMessage(msg, new HookLocatorParser(this));
        return msg;
    }

    public Message loadMyReviews(Context context, int page, int type) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        params.put("size", type);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/news/review/myview", params);

        this.handleMessage(msg, new PagedMessageParser(this));
        return msg;
    }

    /**
     * Records study progress for a course, with timestampMsec sent unchanged as "Time".
     */
    public Message addStudyLog(Context context, String dcourseId, String timestampMsec) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dcourseid", dcourseId);
        params.put("Time", timestampMsec);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/study/addlog", params);

        this.handleMessage(msg, new ReportMessageParser(this));
        return msg;
    }

    /**
     * Registers a push client id. ReportThread calls this with user id "0" when no profile is
     * stored. "type" is fixed at 0, and the model argument is sent as "version".
     */
    public Message registerClientId(Context context, String id, String clientId, String model) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userid", id);
        params.put("clientId", clientId);
        params.put("type", 0);
        params.put("version", model);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/push/api/addClientId", params);

        this.handleMessage(msg, new LoginMessageParser(this));
        return msg;
    }

    /**
     * Asks for the total of unread push messages for one user id and client id pair.
     */
    public Message getUnreadMessageCount(Context context, String id, String clientId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userid", id);
        params.put("clientId", clientId);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/push/api/getUnreadMessageTotal", params);

        this.handleMessage(msg, new UnreadCountParser(this));
        return msg;
    }

    /**
     * Unlike the news list methods, this one sends the page size under the key "pageSize" rather
     * than "size".
     */
    public Message loadMessages(Context context, String id, String clientId, int typeId, int page, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userid", id);
        params.put("clientId", clientId);
        params.put("type", typeId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/push/api/getMessageList", params);

        this.handleMessage(msg, new PagedItemParser(this));
        return msg;
    }

    /**
     * Sends classId as "myclassid" and sectionId as "teacherid".
     */
    public Message loadCommentLabels(Context context, String classId, String sectionId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("myclassid", classId);
        params.put("teacherid", sectionId);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/study/comment/getlables", params);

        this.handleMessage(msg, new LabelGroupParser(this));
        return msg;
    }

    /**
     * Posts with the map as post's third argument and null as the fourth. id becomes "myclassId"
     * and digest becomes "sid".
     */
    public Message updateReviewCount(Context context, String id, String digest) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("myclassId", id);
        params.put("sid", digest);
        Message msg = new ApiClient().post(context, "http://api.netschool.example/study/comment/updatereviewcount", params, null);

        this.handleMessage(msg, new ScoreMessageParser(this));
        return msg;
    }

    /**
     * ids is a single string, sent unchanged together with userId.
     */
    public Message deleteMessages(Context context, String ids, String userId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ids", ids);
        params.put("userId", userId);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/push/api/DeleteMessage", params);

        this.handleMessage(msg, new SignMessageParser(this));
        return msg;
    }

    /**
     * Posts like updateReviewCount, with the map in the third argument. content becomes "words"
     * and parentId becomes "pid".
     */
    public Message addCommentLabels(Context context, String dcourseId, String content, String parentId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dcourseid", dcourseId);
        params.put("words", content);
        params.put("pid", parentId);
        Message msg = new ApiClient().post(context, "http://api.netschool.example/study/comment/addlables", params, null);

        this.handleMessage(msg, new LabelDetailParser(this));
        return msg;
    }

    public Message loadPushActivity(Context context, String newsId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("newsId", newsId);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/news/pushActivity/index", params);

        this.handleMessage(msg, new ParsedDataParser(this));
        return msg;
    }

    /**
     * The points task, product and total requests all send empty maps and differ only in path and
     * parser.
     */
    public Message loadIntegralTasks(Context context) {
        Map<String, Object> params = new HashMap<String, Object>();
        Message msg = new ApiClient().get(context, "http://api.netschool.example/v1/course/integral/gettask", params);

        this.handleMessage(msg, new IntegralTaskParser(this));
        return msg;
    }

    /**
     * Points details also use "pageSize". IntegralDetailParser returns a PageResult of PointRecord
     * items, with an empty list when "list" is missing.
     */
    public Message loadIntegralDetails(Context context, int type, int page, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", type);
        params.put("page", page);
        params.put("pageSize", pageSize);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/v1/course/integral/getIntegraldetail", params);

        this.handleMessage(msg, new IntegralDetailParser(this));
        return msg;
    }

    public Message loadIntegralProducts(Context context) {
        Map<String, Object> params = new HashMap<String, Object>();
        Message msg = new ApiClient().get(context, "http://api.netschool.example/v1/course/integral/getproduct", params);

        this.handleMessage(msg, new IntegralProductParser(this));
        return msg;
    }

    /**
     * productDigest is sent as "productlist", the source is fixed to "mobile" and fromtype is
     * fixed to 1. OrderMsgParser returns the reply's "msg" string.
     */
    public Message submitIntegralOrder(Context context, String productDigest, String count) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("productlist", productDigest);
        params.put("from", "mobile");
        params.put("fromtype", 1);
        Message msg = new ApiClient().get(context, "http://api.netschool.example/v1/order/build/inteorder", params);

        this.handleMessage(msg, new OrderMsgParser(this));
        return msg;
    }

    /**
     * The total comes back through IntegralTotalParser as the int under "list", or 0 when it is
     * missing.
     */
    public Message loadTotalIntegral(Context context) {
        Map<String, Object> params = new HashMap<String, Object>();
        Message msg = new ApiClient().get(context, "http://api.netschool.example/v1/course/integral/getallintegral", params);

        this.handleMessage(msg, new IntegralTotalParser(this));
        return msg;
    }
}
