/*
 * Wraps the exam service's HTTP endpoints as one-call methods: papers, chapters, answers,
 * favourites, notes, tags, rankings and VIP content. Every method takes the same path. It fills a
 * fresh parameter map and sends it through a new ApiClient with get, post or submit. It then
 * passes the returned Message, with a parser built around this instance, to the inherited
 * handleMessage, and returns that same Message. No state is kept between calls beyond the EXAM_URL
 * constant, so the methods can be called in any order. Several endpoints are shared by more than
 * one method and are told apart only by the parameters sent or the parser chosen.
 */
package com.example.examda.api;

import android.content.Context;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * 试卷/练习/考试 API
 */
public class ExamApi extends ResponseHandler {

    /**
     * Base address used as is by fetchExamList, fetchExamsByFilter, fetchPaper and fetchPaperInfo,
     * and with a do path segment appended by fetchExamPage and fetchExamPageBasic. Changing it
     * moves all six requests.
     */
    private static final String EXAM_URL = "http://api.exam-service.example/tiku/exam";

    /**
     * 获取试卷列表
     */
    public Message fetchExamList(Context context, String classId, int pageSize, int listType) {
        // The map is created per call and never reused, so values from one request cannot carry
        // into the next. The int arguments are autoboxed into the Object-valued map, and listType
        // goes out under the key examType.
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("pageSize", pageSize);
        params.put("examType", listType);

        // A new ApiClient is built for every request. The Message it returns is both the object
        // handed to handleMessage and the object returned, so the caller holds whatever
        // handleMessage left in it.
        Message result = new ApiClient().get(context, EXAM_URL, params);
        // Apart from its keys, this method differs from fetchPaper, fetchPaperInfo and
        // fetchExamsByFilter only in its parser, since all four call the same base address.
        // ExamPaperPageParser receives this instance.
        handleMessage(result, new ExamPaperPageParser(this));
        return result;
    }

    /**
     * 获取筛选后的试卷列表（带分页索引）
     */
    public Message fetchExamsByFilter(Context context, String classId, String childId, String kmId, int yearCode, int areaCode, int pageIndex, int pageSize, int listType) {
        // Same endpoint as fetchExamList, with filter and paging keys added. pageIndex is sent
        // here but not by fetchExamList, and the reply goes to QuesPageParser instead.
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("pageSize", pageSize);
        params.put("childId", childId);
        params.put("kmId", kmId);
        params.put("yearCode", yearCode);
        params.put("areaCode", areaCode);
        params.put("pageIndex", pageIndex);
        params.put("examType", listType);

        // Sent by GET to the same base address as fetchExamList; the extra keys are the only
        // difference the server receives.
        Message result = new ApiClient().get(context, EXAM_URL, params);
        handleMessage(result, new QuesPageParser(this));
        return result;
    }

    /**
     * 获取试卷及题目
     */
    public Message fetchPaper(Context context, String paperId) {
        // The only key is paperId. fetchPaperInfo sends the identical request to the same address,
        // so the two calls differ only on the response side.
        Map<String, Object> params = new HashMap<>();
        params.put("paperId", paperId);

        Message result = new ApiClient().get(context, EXAM_URL, params);
        handleMessage(result, new PaperDetailPageParser(this));
        return result;
    }

    /**
     * 获取试卷信息
     */
    public Message fetchPaperInfo(Context context, String paperId) {
        Map<String, Object> params = new HashMap<>();
        params.put("paperId", paperId);

        Message result = new ApiClient().get(context, EXAM_URL, params);
        // RawJsonParser reads the reply here, while fetchPaper reads the same request's reply with
        // PaperDetailPageParser.
        handleMessage(result, new RawJsonParser(this));
        return result;
    }

    /**
     * 检查试做
     */
    public Message checkExamDo(Context context, String paperId, boolean showAnswer, int redo) {
        // Both values are turned into strings with + "", so a true showAnswer is sent as "true"
        // and a redo of 1 as "1". The other methods put boxed values in the map instead.
        // showAnswer goes under isRedo and redo under paperMode.
        Map<String, Object> params = new HashMap<>();
        params.put("paperId", paperId);
        params.put("isRedo", showAnswer + "");
        params.put("paperMode", redo + "");

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/exam/checkdo", params);
        handleMessage(result, new StatusMessageParser(this));
        return result;
    }

    /**
     * 获取章节列表
     */
    public Message fetchChapters(Context context, String classId, String zcId,
                                  String zcPid, int paperYear) {
        // zcId is sent as secondId, zcPid as thirdId and paperYear as yearCode; classId keeps its
        // own name.
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("secondId", zcId);
        params.put("thirdId", zcPid);
        params.put("yearCode", paperYear);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/chapter", params);
        handleMessage(result, new ChapterYearParser(this));
        return result;
    }

    /**
     * 获取章节详情
     */
    public Message fetchChapterDetail(Context context, String chapterId) {
        Map<String, Object> params = new HashMap<>();
        params.put("chapterId", chapterId);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/chapter/detail", params);
        handleMessage(result, new DetailParser(this));
        return result;
    }

    /**
     * 设置章节练习
     */
    public Message setChapterExercise(Context context, String chapterId, int year,
                                       int count, int qtype, int ptype) {
        // The keys do not follow the argument names: year goes out as type, count as year, qtype
        // as num and ptype as exerciseType. For example, setChapterExercise(ctx, "7", 1, 2020, 30,
        // 0) sends chapterId=7, type=1, year=2020, num=30 and exerciseType=0.
        Map<String, Object> params = new HashMap<>();
        params.put("chapterId", chapterId);
        params.put("type", year);
        params.put("year", count);
        params.put("num", qtype);
        params.put("exerciseType", ptype);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/chapter/set", params);
        handleMessage(result, new LogIdParser(this));
        return result;
    }

    /**
     * 获取考卷页（testPager 模式）
     */
    public Message fetchExamPage(Context context, String paperId, int index,
                                  int pageSize, boolean showAnswer, boolean showAnalysis,
                                  boolean isRedo, int exerciseType) {
        // showAnswer is sent as isAnalysis, showAnalysis as isRedo and exerciseType as type. The
        // isRedo argument is not put in the map.
        Map<String, Object> params = new HashMap<>();
        params.put("paperId", paperId);
        params.put("pageIndex", index);
        params.put("pageSize", pageSize);
        params.put("isAnalysis", showAnswer);
        params.put("isRedo", showAnalysis);
        params.put("type", exerciseType);

        Message result = new ApiClient().get(context, EXAM_URL + "/do", params);
        // isRedo reaches only the parser. showAnalysis is both sent to the server and given to
        // QuesBankPageParser.
        handleMessage(result, new QuesBankPageParser(this, isRedo, showAnalysis));
        return result;
    }

    /**
     * 获取考卷页
     */
    public Message fetchExamPageBasic(Context context, String paperId, int index,
                                     int pageSize, boolean redo, boolean includeMeta) {
        // Same request shape as fetchExamPage but without type. redo is sent as isAnalysis and
        // includeMeta as isRedo, both as booleans.
        Map<String, Object> params = new HashMap<>();
        params.put("paperId", paperId);
        params.put("pageIndex", index);
        params.put("pageSize", pageSize);
        params.put("isAnalysis", redo);
        params.put("isRedo", includeMeta);

        Message result = new ApiClient().get(context, EXAM_URL + "/do", params);
        // TikuEndPageParser takes no flags, unlike the parser chosen in fetchExamPage for the same
        // address.
        handleMessage(result, new TikuEndPageParser(this));
        return result;
    }

    /**
     * 章节做题
     */
    public Message fetchChapterDo(Context context, String logIdRet, boolean isExercise) {
        // logIdRet goes out as logId and the boolean isExercise as isRedo.
        Map<String, Object> params = new HashMap<>();
        params.put("logId", logIdRet);
        params.put("isRedo", isExercise);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/chapter/do", params);
        handleMessage(result, new TikuPageParser(this));
        return result;
    }

    /**
     * 保存答案
     */
    public Message saveAnswer(Context context, String paperId, int index, String answer, int mode) {
        // paperId is sent as typeId, index as saveTF and answer as postStr.
        Map<String, Object> params = new HashMap<>();
        params.put("typeId", paperId);
        params.put("saveTF", index);
        params.put("postStr", answer);
        // Mode 4 is mapped to 2 before sending, and every other value passes through unchanged. So
        // mode 4 sends examType=2, mode 2 also sends 2, and mode 1 sends 1.
        params.put("examType", mode == 4 ? 2 : mode);

        // post receives null as its third argument and the map as its fourth; every post call in
        // this class follows that shape.
        Message result = new ApiClient().post(context, "http://api.exam-service.example/tiku/answer/saveanswer", null, params);
        handleMessage(result, new ErrorMsgParser(this));
        return result;
    }

    /**
     * 保存暂停的考试
     */
    public Message savePauseExam(Context context, String paperId, int pauseType) {
        // Same address and keys as the pause branch of saveExamProgress, but the reply is read by
        // FailMsgParser instead of PauseExamParser.
        Map<String, Object> params = new HashMap<>();
        params.put("typeId", paperId);
        params.put("pauseType", pauseType);

        Message result = new ApiClient().post(context, "http://api.exam-service.example/tiku/answer/saveexam", null, params);
        handleMessage(result, new FailMsgParser(this));
        return result;
    }

    /**
     * 获取每日做题
     */
    public Message fetchDailyTask(Context context, String classId, String dateStr) {
        // fetchDailyTask and updateDailyStatus call the same address by GET. Only the keys differ:
        // classId and date here, dailyId and status there.
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        // dateStr is sent exactly as given; no date formatting happens here.
        params.put("date", dateStr);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/daily", params);
        handleMessage(result, new QuesBankListParser(this));
        return result;
    }

    /**
     * 更新每日做题状态
     */
    public Message updateDailyStatus(Context context, String id, String isDone) {
        Map<String, Object> params = new HashMap<>();
        // isDone is a String and is sent unchanged under status.
        params.put("dailyId", id);
        params.put("status", isDone);

        // Same GET address as fetchDailyTask, with the reply read by TikuDetailParser.
        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/daily", params);
        handleMessage(result, new TikuDetailParser(this));
        return result;
    }

    /**
     * 获取收藏夹列表
     */
    public Message fetchFavList(Context context, String classId) {
        // fetchFavListPage uses the same address with paging keys. This call sends only classId
        // and reads the reply with FirstItemParser.
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/fav/getFavList", params);
        handleMessage(result, new FirstItemParser(this));
        return result;
    }

    /**
     * 获取收藏夹列表（带分页索引）
     */
    public Message fetchFavListPage(Context context, String classId,
                                                 int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        // Paging goes under page rather than pageIndex, as in the history and note calls in this
        // class.
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/fav/getFavList", params);
        handleMessage(result, new TikuSinglePageParser(this));
        return result;
    }

    /**
     * 添加收藏
     */
    public Message addFavorite(Context context, String relationId, int isExam, int addOrRemove) {
        Map<String, Object> params = new HashMap<>();
        // relationId is sent as id, isExam as types and addOrRemove as userDiyId. The address is
        // always addFav, whatever addOrRemove holds; toggleFavorite is the method that chooses
        // between addFav and delFav.
        params.put("id", relationId);
        params.put("types", isExam);
        params.put("userDiyId", addOrRemove);

        Message result = new ApiClient().post(context, "http://api.exam-service.example/tiku/fav/addFav", null, params);
        handleMessage(result, new ResultMsgParser(this));
        return result;
    }

    /**
     * 删除我的收藏
     */
    public Message deleteFavorite(Context context, String id, int fromType) {
        // Posts to delFav with id and types only, and fromType supplies types.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("types", fromType);

        Message result = new ApiClient().post(context, "http://api.exam-service.example/tiku/fav/delFav", null, params);
        handleMessage(result, new SubmitMsgParser(this));
        return result;
    }

    /**
     * 获取考试历史记录
     */
    public Message fetchHistory(Context context, int classId, String chapterId,
                                 int paperMode, int pageIndex, int pageSize) {
        // The int classId goes out as status and the String chapterId as classId, with paperMode
        // as type, followed by page and pageSize.
        Map<String, Object> params = new HashMap<>();
        params.put("status", classId);
        params.put("classId", chapterId);
        params.put("type", paperMode);
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/history", params);
        handleMessage(result, new QuesPageListParser(this));
        return result;
    }

    /**
     * 按题型获取错题集
     */
    public Message fetchErrorsByType(Context context, String classId) {
        // The map stays empty, and classId is joined into the path instead. By Java string
        // concatenation, a null classId becomes the text null inside the address.
        HashMap<String, Object> params = new HashMap<>();

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/history/error/type/" + classId, params);
        handleMessage(result, new QuesListParser(this));
        return result;
    }

    /**
     * 按章节获取错题集
     */
    public Message fetchErrorsByChapter(Context context, String classId) {
        // Same path-based scheme as fetchErrorsByType, using a chapter segment, with the reply
        // read by ChapterListParser.
        HashMap<String, Object> params = new HashMap<>();

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/history/error/chapter/" + classId, params);
        handleMessage(result, new ChapterListParser(this));
        return result;
    }

    /**
     * 获取用户错题列表
     */
    public Message fetchUserErrorQuestions(Context context, String classId, String chapterId,
                                            int pageIndex, int pageSize, int examMode, boolean isRedo) {
        // The keys are shifted against the argument names: pageIndex is sent as examType, pageSize
        // as page and examMode as pageSize. isRedo is not sent and reaches only
        // TikuDetailWithFlagParser.
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("chapterId", chapterId);
        params.put("examType", pageIndex);
        params.put("page", pageSize);
        params.put("pageSize", examMode);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/history/getUserErrorQuestionList", params);
        handleMessage(result, new TikuDetailWithFlagParser(this, isRedo));
        return result;
    }

    /**
     * 删除错题
     */
    public Message deleteExamError(Context context, String id) {
        Map<String, Object> params = new HashMap<>();
        // id is sent under examId.
        params.put("examId", id);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/history/error/delete", params);
        handleMessage(result, new NoticeMsgParser(this));
        return result;
    }

    /**
     * 获取分类
     */
    public Message fetchCategory(Context context, String classId) {
        // fetchCategoryByClass sends the identical request to the same address and differs only in
        // using CategoryByClassCallback.
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/category/getCategory", params);
        handleMessage(result, new ClassTreeListParser(this));
        return result;
    }

    /**
     * 获取销售试卷列表
     */
    public Message fetchSalesPaperList(Context context, String goodsId, int goodsType, int pageInde) {
        Map<String, Object> params = new HashMap<>();
        // goodsType is sent as pageIndex and pageInde as pageSize. For example, (ctx, "g1", 2, 20)
        // sends objectId=g1, pageIndex=2 and pageSize=20.
        params.put("objectId", goodsId);
        params.put("pageIndex", goodsType);
        params.put("pageSize", pageInde);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/salses/paperList", params);
        handleMessage(result, new QuesPageWithAnswerParser(this));
        return result;
    }

    /**
     * 提交积分
     */
    public Message submitIntegral(Context context, int score) {
        Map<String, Object> params = new HashMap<>();
        // submitIntegral and fetchIntegralForPaper share this GET address. One sends integral and
        // the other paperId, and each uses its own parser.
        params.put("integral", score);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/Integral", params);
        handleMessage(result, new ResultStringParser(this));
        return result;
    }

    /**
     * 获取试卷积分
     */
    public Message fetchIntegralForPaper(Context context, String paperId) {
        Map<String, Object> params = new HashMap<>();
        params.put("paperId", paperId);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/Integral", params);
        handleMessage(result, new ScoreResultParser(this));
        return result;
    }

    /**
     * 添加纠错
     */
    public Message addExamError(Context context, String examId, int errorType, String content) {
        Map<String, Object> params = new HashMap<>();
        // Sent by POST, with errorType as a number and the free text under content.
        params.put("examId", examId);
        params.put("errorType", errorType);
        params.put("content", content);

        Message result = new ApiClient().post(context, "http://api.exam-service.example/tiku/exam/AddExamError", null, params);
        handleMessage(result, new HintMsgParser(this));
        return result;
    }

    /**
     * 获取用户分析结果
     */
    public Message fetchUserAnalysis(Context context, String examId, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // Paging here uses page and pageSize, not pageIndex.
        params.put("examId", examId);
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/exam/getuseranalyse", params);
        handleMessage(result, new QuesBankPagerParser(this));
        return result;
    }

    /**
     * 点赞笔记
     */
    public Message diggNote(Context context, String noteId) {
        Map<String, Object> params = new HashMap<>();
        // Only noteId is sent, and WarnMsgParser reads the reply.
        params.put("noteId", noteId);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/exam/digg", params);
        handleMessage(result, new WarnMsgParser(this));
        return result;
    }

    /**
     * 添加笔记
     */
    public Message addNote(Context context, String examId, String content,
                            String noteColor, String sectionId, String questId, int topicIndex) {
        // topicId is always 1. sectionId goes out as replyId, questId as pagerId and topicIndex as
        // rank.
        Map<String, Object> params = new HashMap<>();
        params.put("examId", examId);
        params.put("content", content);
        params.put("topicId", 1);
        params.put("replyId", sectionId);
        params.put("pagerId", questId);
        params.put("rank", topicIndex);

        Message result = new ApiClient().post(context, "http://api.exam-service.example/tiku/notes/AddNote", null, params);
        handleMessage(result, new TipMsgParser(this));
        return result;
    }

    /**
     * 获取笔记回复列表
     */
    public Message fetchNoteReplies(Context context, String questId, String bookType, int chapterId, int notesId) {
        Map<String, Object> params = new HashMap<>();
        // Arguments map to keys by position, not by name: questId is examId, bookType is notesId,
        // chapterId is page and notesId is pageSize.
        params.put("examId", questId);
        params.put("notesId", bookType);
        params.put("page", chapterId);
        params.put("pageSize", notesId);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/exam/getreply", params);
        handleMessage(result, new QuesBankPagerAltParser(this));
        return result;
    }

    /**
     * 删除笔记
     */
    public Message deleteNote(Context context, String noteId) {
        Map<String, Object> params = new HashMap<>();
        // Posts id to delNote. removeNote sends the same key by GET to a separate DeleteNote
        // address and reads the reply with StatusCodeParser.
        params.put("id", noteId);

        Message result = new ApiClient().post(context, "http://api.exam-service.example/tiku/notes/delNote", null, params);
        handleMessage(result, new ToastMsgParser(this));
        return result;
    }

    /**
     * 更新笔记
     */
    public Message updateNote(Context context, String note, String noteId,
                               int noteType) {
        Map<String, Object> params = new HashMap<>();
        // note is sent as id and noteId as content, so callers pass the note's id first and its
        // new text second. noteType goes under rank.
        params.put("id", note);
        params.put("content", noteId);
        params.put("rank", noteType);

        Message result = new ApiClient().post(context, "http://api.exam-service.example/tiku/notes/updNote", null, params);
        handleMessage(result, new DialogMsgParser(this));
        return result;
    }

    /**
     * 获取我的笔记列表
     */
    public Message fetchMyNoteList(Context context, String examId, int orderId, int page) {
        Map<String, Object> params = new HashMap<>();
        // examId is sent as classId, orderId as page and page as pageSize.
        params.put("classId", examId);
        params.put("page", orderId);
        params.put("pageSize", page);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/notes/GetMyNoteList", params);
        handleMessage(result, new ExamPageParser(this));
        return result;
    }

    /**
     * 获取笔记详情
     */
    public Message fetchMyNoteDetail(Context context, String noteId, int kid, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // noteId is sent as examId, kid as page, and pageSize keeps its name.
        params.put("examId", noteId);
        params.put("page", kid);
        params.put("pageSize", pageSize);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/notes/GetMyNoteDetail", params);
        handleMessage(result, new NestedExamPageParser(this));
        return result;
    }

    /**
     * 删除笔记
     */
    public Message removeNote(Context context, String noteId) {
        Map<String, Object> params = new HashMap<>();
        // Same id key as deleteNote, but sent by GET to a different address.
        params.put("id", noteId);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/note/DeleteNote", params);
        handleMessage(result, new StatusCodeParser(this));
        return result;
    }

    /**
     * 获取笔记新闻
     */
    public Message fetchNoteNews(Context context, String noteId, int paperId) {
        Map<String, Object> params = new HashMap<>();
        // Here paperId is an int and is sent as eType, while noteId goes as examId.
        params.put("examId", noteId);
        params.put("eType", paperId);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/notes/GetMyNoteNews", params);
        handleMessage(result, new TikuDetailAltParser(this));
        return result;
    }

    /**
     * 获取试卷报告
     */
    public Message fetchPaperReport(Context context, String paperId) {
        Map<String, Object> params = new HashMap<>();
        // The key is lowercase paperid. Map keys are case-sensitive, so this is a different key
        // from the paperId used by the other paper calls.
        params.put("paperid", paperId);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/exam/GetPaperReport", params);
        handleMessage(result, new ResultObjectParser(this));
        return result;
    }


    /**
     * 设置默认标签
     */
    public Message setDefaultTag(Context context, String classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/usertag/setdefaulttag", params);
        handleMessage(result, new ErrorTextParser(this));
        return result;
    }

    /**
     * 添加用户标签
     */
    public Message addUserTag(Context context, String tagContent) {
        Map<String, Object> params = new HashMap<>();
        // tagContent is sent under classId, the same key that setDefaultTag and deleteUserTag use.
        params.put("classId", tagContent);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/usertag/addusertag", params);
        handleMessage(result, new InfoMsgParser(this));
        return result;
    }

    /**
     * 获取所有标签列表
     */
    public Message fetchTags(Context context) {
        // No parameters are sent. InfoListParser also receives the Context, unlike most parsers in
        // this class.
        HashMap<String, Object> params = new HashMap<>();

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/category/tags", params);
        handleMessage(result, new InfoListParser(this, context));
        return result;
    }

    /**
     * 删除用户标签
     */
    public Message deleteUserTag(Context context, String userList) {
        Map<String, Object> params = new HashMap<>();
        // userList is sent as classId to the delusertag address, matching the key addUserTag uses.
        params.put("classId", userList);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/usertag/delusertag", params);
        handleMessage(result, new AlertMsgParser(this));
        return result;
    }

    /**
     * 获取报告结果
     */
    public Message fetchReportResult(Context context, String reportId) {
        Map<String, Object> params = new HashMap<>();
        // reportId is sent under lowercase classid, not classId.
        params.put("classid", reportId);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/report/GetReportResult", params);
        handleMessage(result, new EmptyQuesBankParser(this));
        return result;
    }

    /**
     * 按分类编号获取分类
     */
    public Message fetchCategoryByClass(Context context, String classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/category/getCategory", params);
        // Same address and key as fetchCategory; only the response handler differs.
        handleMessage(result, new CategoryByClassCallback(this));
        return result;
    }

    /**
     * 获取迷你导航
     */
    public Message fetchMiniNav(Context context, String caption) {
        Map<String, Object> params = new HashMap<>();
        // caption is sent under lowercase classid, as in fetchReportResult.
        params.put("classid", caption);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/category/miniNav", params);
        handleMessage(result, new MiniNavCallback(this));
        return result;
    }

    /**
     * 获取用户标签
     */
    public Message fetchUserLabels(Context context) {
        // As in fetchTags, the map is empty and the parser also receives the Context.
        HashMap<String, Object> params = new HashMap<>();

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/category/userlabels", params);
        handleMessage(result, new CategoryListParser(this, context));
        return result;
    }

    // ======== 会员系统 VIP 接口 ========

    /**
     * 获取VIP课程列表
     */
    public Message fetchVipClassList(Context context, String classId) {
        // Most VIP addresses from here on carry a v1 prefix, while the request and handling
        // pattern stays the same.
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/v1/tiku/vip/class/list", params);
        handleMessage(result, new ItemListParser(this));
        return result;
    }

    /**
     * 获取VIP章节列表
     */
    public Message fetchVipChapterList(Context context, String chapterId, boolean classId,
                                        int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // chapterId is sent as classId, and the boolean parameter named classId is sent as
        // isKnowledge.
        params.put("classId", chapterId);
        params.put("isKnowledge", classId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/v1/tiku/vip/chapter/list/v1", params);
        handleMessage(result, new PagedListParser(this));
        return result;
    }

    /**
     * 获取VIP错题列表
     */
    public Message fetchVipErrorList(Context context, String categoryId,
                                      String classId, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // categoryId is sent as classId and the String classId as isKnowledge.
        // fetchVipErrorListByFlag calls the same address with a boolean isKnowledge and
        // PagedAqListParser.
        params.put("classId", categoryId);
        params.put("isKnowledge", classId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/v1/tiku/vip/error/list/v1", params);
        handleMessage(result, new ArrayListParser(this));
        return result;
    }

    /**
     * 获取VIP历史列表
     */
    public Message fetchVipHistoryList(Context context, String page,
                                        int classId, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // page is sent as classId and the int classId as pageIndex.
        params.put("classId", page);
        params.put("pageIndex", classId);
        params.put("pageSize", pageSize);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/v1/tiku/vip/history/list", params);
        handleMessage(result, new PagedIndexListParser(this));
        return result;
    }

    /**
     * 获取VIP收藏列表
     */
    public Message fetchVipFavList(Context context, String chapterId,
                                    String classId, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // Same key layout and parser as fetchVipErrorList: chapterId goes as classId and classId
        // as isKnowledge.
        params.put("classId", chapterId);
        params.put("isKnowledge", classId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/v1/tiku/vip/fav/list/v1", params);
        handleMessage(result, new ArrayListParser(this));
        return result;
    }

    /**
     * 获取VIP商品列表
     */
    public Message fetchVipProducts(Context context, String classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/v1/tiku/vip/products/list", params);
        handleMessage(result, new IndexedListParser(this));
        return result;
    }

    /**
     * 获取VIP滞留考试
     */
    public Message fetchDetainedExams(Context context, String classId,
                                       int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // Standard classId with pageIndex and pageSize paging, read by CountedPagedListParser.
        params.put("classId", classId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/v1/tiku/vip/exam/detainExam", params);
        handleMessage(result, new CountedPagedListParser(this));
        return result;
    }

    /**
     * 获取VIP学习历史
     */
    public Message fetchStudyHistory(Context context, String id) {
        Map<String, Object> params = new HashMap<>();
        // id is sent under sourceId.
        params.put("sourceId", id);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/v1/tiku/vip/history/studyHistory", params);
        handleMessage(result, new StatInfoParser(this));
        return result;
    }

    /**
     * 获取VIP知识点
     */
    public Message fetchKnowledge(Context context, String classId, String knowledgeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("knowledgeId", knowledgeId);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/v1/tiku/knowledge", params);
        handleMessage(result, new ContentParser(this));
        return result;
    }

    /**
     * 获取VIP章节知识点
     */
    public Message fetchKnowledgeList(Context context, String classId,
                                      String chapterId, boolean isKnowledge) {
        Map<String, Object> params = new HashMap<>();
        // The boolean isKnowledge is sent under isChapter.
        params.put("classId", classId);
        params.put("chapterId", chapterId);
        params.put("isChapter", isKnowledge);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/v1/tiku/vip/chapter/knowledgeList", params);
        handleMessage(result, new IndexedItemListParser(this));
        return result;
    }

    /**
     * 构建考试订单
     */
    public Message buildExamOrder(Context context, String products) {
        Map<String, Object> params = new HashMap<>();
        // fromtype is always 1. This is the only method that sends through submit rather than get
        // or post.
        params.put("productlist", products);
        params.put("fromtype", 1);

        Message result = new ApiClient().submit(context, "http://api.exam-service.example/study/orders/buildexamorder", params);
        handleMessage(result, new MessageParser(this));
        return result;
    }

    /**
     * 提取章节考试
     */
    public Message extractChapterExam(Context context, String typeId, int type,
                                       int fromType, int examType, int count,
                                       int mode, boolean redo,
                                       int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // Every argument is sent under its own name, including fromType and redo.
        params.put("typeId", typeId);
        params.put("type", type);
        params.put("fromType", fromType);
        params.put("examType", examType);
        params.put("count", count);
        params.put("mode", mode);
        params.put("redo", redo);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/v1/tiku/vip/exam/chapter/extract", params);
        // fromType and redo are passed to TypedPagedParser as well, so the response side gets the
        // same values the server received.
        handleMessage(result, new TypedPagedParser(this, fromType, redo));
        return result;
    }

    /**
     * 暂停VIP考试
     */
    public Message pauseVipExam(Context context, String typeId, int pauseType) {
        Map<String, Object> params = new HashMap<>();
        // Same keys as savePauseExam but sent by GET to a VIP pause address, with the reply read
        // by PauseExamParser, the same parser saveExamProgress uses.
        params.put("typeId", typeId);
        params.put("pauseType", pauseType);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/v1/tiku/vip/exam/pause", params);
        handleMessage(result, new PauseExamParser(this));
        return result;
    }

    /**
     * 按类型获取VIP错题
     */
    public Message fetchVipErrorListByFlag(Context context, String classId,
                                            boolean isKnowledge, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("isKnowledge", isKnowledge);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/v1/tiku/vip/error/list/v1", params);
        handleMessage(result, new PagedAqListParser(this));
        return result;
    }

    /**
     * 保存VIP用户答案
     */
    public Message saveUserAnswer(Context context, String typeId, int examType,
                                   int saveTf, String postStr) {
        Map<String, Object> params = new HashMap<>();
        // Keys keep their argument names. saveTf here differs in case from saveTF in saveAnswer,
        // and keys are case-sensitive.
        params.put("typeId", typeId);
        params.put("examType", examType);
        params.put("saveTf", saveTf);
        params.put("postStr", postStr);

        Message result = new ApiClient().post(context, "http://api.exam-service.example/v1/tiku/save/user/answer", null, params);
        handleMessage(result, new NullParser(this));
        return result;
    }

    /**
     * 添加VIP收藏
     */
    public Message addVipFav(Context context, String caption) {
        Map<String, Object> params = new HashMap<>();
        // caption is sent under examId.
        params.put("examId", caption);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/v1/tiku/fav/add", params);
        handleMessage(result, new MessageParserE(this));
        return result;
    }

    /**
     * 删除VIP收藏
     */
    public Message deleteVipFav(Context context, String fromType) {
        Map<String, Object> params = new HashMap<>();
        // fromType is sent under examId.
        params.put("examId", fromType);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/v1/tiku/fav/delete", params);
        handleMessage(result, new MessageParserF(this));
        return result;
    }

    /**
     * 获取VIP押题考试
     */
    public Message fetchYatiExam(Context context, String examId, String dayModeRet,
                                  boolean dayMode, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // examId goes out as classId, dayModeRet as paperId and the boolean dayMode as redo.
        params.put("classId", examId);
        params.put("paperId", dayModeRet);
        params.put("redo", dayMode);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/v1/tiku/vip/exam/chapter/yatiExam", params);
        handleMessage(result, new PagedDetailParser(this));
        return result;
    }

    /**
     * 获取VIP考试历史
     */
    public Message fetchVipExamHistory(Context context, String classId, String typeId,
                                        int fromType, int type,
                                        int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // All six arguments are sent under their own names.
        params.put("classId", classId);
        params.put("typeId", typeId);
        params.put("fromType", fromType);
        params.put("type", type);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/v1/tiku/vip/exam/history", params);
        handleMessage(result, new PagedDetailParserB(this));
        return result;
    }

    /**
     * 保存考试进度
     * pauseType > -2 时保存考试，否则 errorHandle > -2 时保存练习
     */
    public Message saveExamProgress(Context context, String paperId, int pauseType, int errorHandle) {
        // result starts as null and stays null when neither branch runs. With pauseType -2 and
        // errorHandle -2, no request is sent and null is both handed to handleMessage and
        // returned.
        Message result = null;
        Map<String, Object> params = new HashMap<>();
        params.put("typeId", paperId);

        // pauseType takes priority. With pauseType -1 and errorHandle 5, only saveexam is posted
        // and errorHandle is ignored; errorHandle is checked only when pauseType is -2 or lower.
        if (pauseType > -2) {
            // 暂停考试
            params.put("pauseType", pauseType);
            result = new ApiClient().post(context, "http://api.exam-service.example/tiku/answer/saveexam", null, params);
        } else if (errorHandle > -2) {
            // 保存练习
            params.put("fromType", errorHandle);
            // Practice progress goes to saveexcise with fromType. For example, pauseType -2 and
            // errorHandle 0 post typeId and fromType=0.
            result = new ApiClient().post(context, "http://api.exam-service.example/tiku/answer/saveexcise", null, params);
        }

        // Both branches share PauseExamParser, so the caller handles either reply the same way.
        handleMessage(result, new PauseExamParser(this));
        return result;
    }

    /**
     * 添加/取消收藏
     * userDiyId > -1 时收藏（addFav），否则取消收藏（delFav）
     */
    public Message toggleFavorite(Context context, String examId, int types,
                                   int userDiyId) {
        // id and types are sent to both addresses; userDiyId is added only when adding.
        Map<String, Object> params = new HashMap<>();
        params.put("id", examId);
        params.put("types", types);

        Message result;
        // A userDiyId of 0 or more selects addFav, so 3 sends userDiyId=3. A value of -1 or below
        // posts to delFav without userDiyId.
        if (userDiyId > -1) {
            params.put("userDiyId", userDiyId);
            result = new ApiClient().post(context, "http://api.exam-service.example/tiku/fav/addFav", null, params);
        } else {
            result = new ApiClient().post(context, "http://api.exam-service.example/tiku/fav/delFav", null, params);
        }

        handleMessage(result, new MessageParserB(this));
        return result;
    }

    /**
     * 获取销售列表
     */
    public Message fetchSalesList(Context context, String classId,
                                   int xOffset, int yOffset) {
        Map<String, Object> params = new HashMap<>();
        // xOffset is sent as salesType and yOffset as buyType.
        params.put("classId", classId);
        params.put("salesType", xOffset);
        params.put("buyType", yOffset);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/salses/salsesList", params);
        handleMessage(result, new SalesClassParser(this));
        return result;
    }

    /**
     * 获取易错列表
     */
    public Message fetchEasyErrorList(Context context, String paperId) {
        Map<String, Object> params = new HashMap<>();
        // paperId is sent under classId.
        params.put("classId", paperId);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/easyError/list", params);
        handleMessage(result, new EasyErrorParser(this));
        return result;
    }

    /**
     * 设置易错练习
     */
    public Message setEasyError(Context context, String errorId, String mode,
                                 int showAnswer, int isRedo, int tvAnalyse) {
        Map<String, Object> params = new HashMap<>();
        // errorId goes as classId, mode as chapterId, showAnswer as isEandom, isRedo as isRedo and
        // tvAnalyse as isContinue.
        params.put("classId", errorId);
        params.put("chapterId", mode);
        params.put("isEandom", showAnswer);
        params.put("isRedo", isRedo);
        params.put("isContinue", tvAnalyse);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/easyError/set", params);
        // isRedo is both sent to the server and passed to TypedPagedDetailParser.
        handleMessage(result, new TypedPagedDetailParser(this, isRedo));
        return result;
    }

    /**
     * 获取排行榜列表
     */
    public Message fetchRankList(Context context, String classId,
                                  String catId, String orderBy, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // catId is sent as rankType and orderBy as areaId. classId being put last has no effect,
        // because a HashMap does not keep insertion order.
        params.put("rankType", catId);
        params.put("areaId", orderBy);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("classId", classId);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/rank/list", params);
        handleMessage(result, new RankParser(this));
        return result;
    }

    /**
     * 点赞排行榜
     */
    public Message praiseRank(Context context, String classId) {
        Map<String, Object> params = new HashMap<>();
        // classId is sent under rankId.
        params.put("rankId", classId);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/rank/praise", params);
        handleMessage(result, new MessageParserC(this));
        return result;
    }

    /**
     * 获取挑战列表
     */
    public Message fetchChallengeList(Context context, String classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/challenge/list", params);
        handleMessage(result, new ChallengeListCallback(this));
        return result;
    }

    /**
     * 设置挑战（带分页）
     */
    public Message setChallenge(Context context, String classId, int deType,
                                  int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        // deType goes out as deNum, alongside the usual paging keys.
        params.put("deNum", deType);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/challenge/set", params);
        handleMessage(result, new PagedDetailParserC(this));
        return result;
    }

    /**
     * 获取VIP试卷库
     */
    public Message fetchVipPaperList(Context context, String paperId, int pageIndex, int showTable) {
        Map<String, Object> params = new HashMap<>();
        // paperId is sent as classId and showTable as pageSize.
        params.put("classId", paperId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", showTable);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/v1/tiku/vip/paper/list", params);
        handleMessage(result, new PagedAvListParser(this));
        return result;
    }

    /**
     * 获取练习记录做题（带分页）
     */
    public Message fetchExerciseDo(Context context, String logId, int paperId,
                                    int showColumn, boolean isRedo) {
        Map<String, Object> params = new HashMap<>();
        // paperId, an int, is sent as pageIndex and showColumn as pageSize. The reply uses
        // TikuSinglePageParser, the same parser as fetchFavListPage.
        params.put("logId", logId);
        params.put("pageIndex", paperId);
        params.put("pageSize", showColumn);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/tiku/history/exerciseDo", params);
        handleMessage(result, new TikuSinglePageParser(this));
        return result;
    }

    /**
     * 更新首页数据状态
     */
    public Message updateHomeStatus(Context context, String classId) {
        Map<String, Object> params = new HashMap<>();
        // Only classId is sent, and VipCountParser reads the reply.
        params.put("classId", classId);

        Message result = new ApiClient().get(context, "http://api.exam-service.example/v1/tiku/home/updateStatus", params);
        handleMessage(result, new VipCountParser(this));
        return result;
    }

}
