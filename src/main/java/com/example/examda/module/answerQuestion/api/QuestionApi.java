/*
 * Wraps each question-and-answer endpoint in a method that builds a parameter map and sends it
 * through a new ApiClient. The returned Message is then handed, with an endpoint-specific parser,
 * to handleMessage inherited from ResponseHandler. Creating questions, answers and replies, and
 * editing a question, go by POST. Reading, liking, deleting, searching and choosing a best answer
 * go by GET. The same Message is returned to the caller once handleMessage has been called with
 * it, and every parser is given this instance.
 */
package com.example.examda.module.answerQuestion.api;

import android.content.Context;
import android.os.Message;

import com.example.examda.api.ApiClient;
import com.example.examda.api.ResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends ResponseHandler to use its handleMessage. Every public method follows the same build,
 * send, handle, return sequence, so a new endpoint copies that pattern with its own keys and a
 * parser in this package.
 */
public class QuestionApi extends ResponseHandler {

    /**
     * 发布问题
     * @param myclassId 我的课堂编号
     * @param words	问题文字
     * @param dcourseId	小节Id
     * @param recordTime 上传录音时间
     * @param images 图片
     * @param audio	语音录音
     * @param timeSpan 发布问题的时间戳
     */
    public Message saveAsk(Context context, String myclassId, String words, String dcourseId, String recordTime,
            String images, String audio, int timeSpan) {
         // Map keys are the lower-case request names, so renaming a Java argument never changes
         // the request; timeSpan goes in as an Integer.
         Map<String, Object> params = new HashMap<String, Object>();
         params.put("myclassid", myclassId);
         params.put("words", words);
         params.put("dcourseid", dcourseId);
         params.put("recordtime", recordTime);
         params.put("images", images);
         params.put("audio", audio);
         params.put("timespan", timeSpan);
        // A fresh ApiClient is made for each call, and this class keeps no client state between
        // requests.
        ApiClient client = new ApiClient();
        // post takes a fourth argument that every caller in this class passes as null.
        Message msg = client.post(context, "http://api.study-portal.example/study/ask/savaask", params, null);
        handleMessage(msg, new SaveAskCallback(this));
        return msg;
    }

    /**
     * 在班级中提问(不属于某一小节)
     */
    public Message submitClassQuestion(Context context, String myclassId, String words, String images, String audio, int timeSpan) {
        // Reuses saveAsk with empty strings for dcourseId and recordTime, so a class question goes
        // to the same endpoint and parser as a section question.
        return saveAsk(context, myclassId, words, "", "", images, audio, timeSpan);
    }

    /**
     * 获取问题详情
     * @param sid 问题编号
     * @param page 页码
     * @param pagesize	每页显示条数
     */
    public Message getAsk(Context context, int sid, int page, int pagesize) {
        // Uses the same sid, page and pagesize keys as getMoreReplyList; only the endpoint and the
        // parser, AskDetailParser with its answer array, differ.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sid", sid);
        params.put("page", page);
        params.put("pagesize", pagesize);
        ApiClient client = new ApiClient();
        Message msg = client.get(context, "http://api.study-portal.example/study/ask/getaskapi", params);
        handleMessage(msg, new AskDetailParser(this));
        return msg;
    }

    /**
     * 加载回答列表
     * @param sid 问题编号
     * @param page 页码
     * @param pagesize	每页显示条数
     */
    public Message getMoreReplyList(Context context, int sid, int page,
            int pagesize) {
        // AskReplyListParser expects a single "answer" plus a "reviewList", so the result shape
        // differs from getAsk although the parameters match.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sid", sid);
        params.put("page", page);
        params.put("pagesize", pagesize);
        ApiClient client = new ApiClient();
        Message msg = client.get(context, "http://api.study-portal.example/study/ask/getmorereplylist", params);
        handleMessage(msg, new AskReplyListParser(this));
        return msg;
    }

    /**
     * 获取老师的提问列表
     * @param ower 教师Id
     * @param page 页码
     * @param pageSize 每页显示条数
     * @param myclassId 我的课堂编号
     * @param classId 班级编号
     */
    public Message getTeacherAskList(Context context, int ower, int page,
            int pageSize, String myclassId, int time, String classId, String bzNum) {
        // The teacher id is sent under the key "ower". Time and bzNum are passed through without
        // checks, and HashMap keeps null string values as they are.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ower", ower);
        params.put("myclassid", myclassId);
        params.put("time", time);
        params.put("classid", classId);
        params.put("bznum", bzNum);
        params.put("page", page);
        params.put("pagesize", pageSize);
        ApiClient client = new ApiClient();
        Message msg = client.get(context, "http://api.study-portal.example/study/ask/getteacherasklist", params);
        handleMessage(msg, new TeacherAskListParser(this));
        return msg;
    }

    /**
     * 帮助我回答，主界面用户
     * @param isa 是否是帮助我回答1：是，0：否
     * @param page 页码
     * @param pageSize 每页显示条数
     */
    public Message getMyAskList(Context context, int isa, int page, int pageSize) {
        // MyAskListParser handles the response and puts its items in the page's list slot.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("isa", isa);
        params.put("page", page);
        params.put("pagesize", pageSize);
        ApiClient client = new ApiClient();
        Message msg = client.get(context, "http://api.study-portal.example/study/ask/getmyasklist", params);
        handleMessage(msg, new MyAskListParser(this));
        return msg;
    }

    /**
     * 点赞
     */
    public Message agreeAnswer(Context context, int sid) {
        // Only the target sid is sent, and AgreeAnswerCallback yields the response's "s" string.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sid", sid);
        ApiClient client = new ApiClient();
        Message msg = client.get(context, "http://api.study-portal.example/study/ask/answeragree", params);
        handleMessage(msg, new AgreeAnswerCallback(this));
        return msg;
    }

    /**
     * 回复点赞
     */
    public Message agreeReply(Context context, int sid) {
        // Liking a reply and cancelling that like share AgreeReplyCallback; only the endpoint
        // differs between them.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sid", sid);
        ApiClient client = new ApiClient();
        Message msg = client.get(context, "http://api.study-portal.example/study/ask/replyagree", params);
        handleMessage(msg, new AgreeReplyCallback(this));
        return msg;
    }

    /**
     * 取消回复点赞
     */
    public Message disagreeReply(Context context, int sid) {
        // Reuses AgreeReplyCallback, so agree and disagree results cannot be told apart by parser
        // type alone.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sid", sid);
        ApiClient client = new ApiClient();
        Message msg = client.get(context, "http://api.study-portal.example/study/ask/replydisagree", params);
        handleMessage(msg, new AgreeReplyCallback(this));
        return msg;
    }

    /**
     * 删除问题
     * @param sid 问题Id
     */
    public Message deleteAsk(Context context, int sid) {
        // Deletes the question alone; deleteAskRelated is a separate call with its own endpoint
        // and a group key.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sid", sid);
        ApiClient client = new ApiClient();
        Message msg = client.get(context, "http://api.study-portal.example/study/ask/delask", params);
        handleMessage(msg, new DeleteAskCallback(this));
        return msg;
    }

    /**
     * 删除答案
     */
    public Message deleteAnswer(Context context, int sid) {
        // Like deleteAsk and deleteReply, this sends just sid over GET and yields the "s" string.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sid", sid);
        ApiClient client = new ApiClient();
        Message msg = client.get(context, "http://api.study-portal.example/study/ask/delanswer", params);
        handleMessage(msg, new DeleteAnswerCallback(this));
        return msg;
    }

    /**
     * 删除追问
     */
    public Message deleteReply(Context context, int sid) {
        // Deletes a follow-up reply by its sid over GET; DeleteReplyCallback yields the response's
        // "s" string.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sid", sid);
        ApiClient client = new ApiClient();
        Message msg = client.get(context, "http://api.study-portal.example/study/ask/delreply", params);
        handleMessage(msg, new DeleteReplyCallback(this));
        return msg;
    }

    /**
     * 提交回答
     * @param sid 问题Id
     * @param words 言语内容
     * @param images 图片信息
     * @param audio 录音信息
     * @param timeSpan 回答时间
     */
    public Message saveAnswer(Context context, String sid, String words,
            String images, String audio, int timeSpan) {
        Map<String, Object> params = new HashMap<String, Object>();
        // sid is a String here while the other methods take an int, yet both end up under the same
        // "sid" key.
        params.put("sid", sid);
        params.put("words", words);
        params.put("images", images);
        params.put("audio", audio);
        params.put("timespan", timeSpan);
        ApiClient client = new ApiClient();
        Message msg = client.post(context, "http://api.study-portal.example/study/ask/savaanswer", params, null);
        handleMessage(msg, new SaveAnswerCallback(this));
        return msg;
    }

    /**
     * 新增追问
     * @param sid 答案Id
     * @param words 文字信息
     * @param towho 回复用户
     * @param images 图片信息
     * @param audio 录音信息
     * @param timespan 时间戳
     */
    public Message saveReply(Context context, int sid, String words, int towho,
            String images, String audio, int timespan) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("sid", sid);
        params.put("words", words);
        // Sent by POST like saveAsk and saveAnswer; the key set is saveAnswer's plus towho.
        params.put("towho", towho);
        params.put("images", images);
        params.put("audio", audio);
        params.put("timespan", timespan);
        ApiClient client = new ApiClient();
        Message msg = client.post(context, "http://api.study-portal.example/study/ask/savareply", params, null);
        handleMessage(msg, new SaveReplyCallback(this));
        return msg;
    }

    /**
     * 设置最佳答案
     */
    public Message setAnswer(Context context, int sid) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Choosing a best answer goes over GET with just the sid, and SetAnswerCallback yields the
        // "s" string.
        params.put("sid", sid);
        ApiClient client = new ApiClient();
        Message msg = client.get(context, "http://api.study-portal.example/study/ask/setanswer", params);
        handleMessage(msg, new SetAnswerCallback(this));
        return msg;
    }

    /**
     * 编辑问题
     * @param sid 问题Id
     * @param words 文字信息
     * @param images 图片信息
     * @param audio 录音信息
     * @param timeSpan 时间戳
     */
    public Message updateAsk(Context context, int sid, String words,
            String images, String audio, int timeSpan, String audiofont,
            String imgfont) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Besides saveAnswer's media fields, audiofont and imgfont are also sent, passed through
        // unchanged.
        params.put("sid", sid);
        params.put("words", words);
        params.put("images", images);
        params.put("audio", audio);
        params.put("timespan", timeSpan);
        params.put("audiofont", audiofont);
        params.put("imgfont", imgfont);
        ApiClient client = new ApiClient();
        Message msg = client.post(context, "http://api.study-portal.example/study/ask/updateask", params, null);
        handleMessage(msg, new UpdateAskCallback(this));
        return msg;
    }

    /**
     * 条件查询
     * @param cid 课程Id
     * @param xzid 学院Id
     */
    public Message search(Context context, String cid, String xzid) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Both filters are Strings sent as given; SearchResultParser turns the response into four
        // lists that are never null.
        params.put("cid", cid);
        params.put("xzid", xzid);
        ApiClient client = new ApiClient();
        Message msg = client.get(context, "http://api.study-portal.example/study/ask/getsearch", params);
        handleMessage(msg, new SearchResultParser(this));
        return msg;
    }

    /**
     * 删除问题相关类
     * @param sid 问题Id
     * @param class_group 分组
     */
    public Message deleteAskRelated(Context context, int sid, String class_group) {
        Map<String, Object> params = new HashMap<String, Object>();
        // class_group is sent under the shorter key "group".
        params.put("sid", sid);
        params.put("group", class_group);
        ApiClient client = new ApiClient();
        Message msg = client.get(context, "http://api.study-portal.example/study/ask/delaskrelated", params);
        handleMessage(msg, new DeleteAskRelatedCallback(this));
        return msg;
    }

}
