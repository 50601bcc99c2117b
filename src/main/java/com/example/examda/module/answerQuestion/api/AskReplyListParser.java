/*
 * Builds one page of replies under a single answer. The page holds the question, the one answer
 * being replied to, and the review entries under "reviewList". getMoreReplyList pairs this parser
 * with its response. Counters come from the top level, and the AnswerItem goes into the page's
 * data slot.
 */
package com.example.examda.module.answerQuestion.api;

import com.example.examda.api.JsonParser;
import com.example.examda.model.PageResult;
import com.example.examda.module.answerQuestion.entity.Answer;
import com.example.examda.module.answerQuestion.model.AnswerDetail;
import com.example.examda.module.answerQuestion.entity.AnswerItem;
import com.example.examda.module.answerQuestion.model.ReplyItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class AskReplyListParser implements JsonParser {

    final QuestionApi api;

    AskReplyListParser(QuestionApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        PageResult pageResult = new PageResult();
        pageResult.setCount(json.optInt("count"));
        pageResult.setPageIndex(json.optInt("pgIndex"));
        pageResult.setPageSize(json.optInt("pgSize"));
        JSONObject listObj = json.optJSONObject("list");
        AnswerItem item = new AnswerItem();
        // 解析问题
        Answer ask = new Answer();
        JSONObject askObj = listObj.optJSONObject("ask");
        item.setAsk(ask.parse(askObj));
        // 解析答案
        AnswerDetail answer = new AnswerDetail();
        JSONObject answerObj = listObj.optJSONObject("answer");
        // Unlike the detail parser, this reads a single "answer" object rather than an answer
        // array, and stores it with setAnswer.
        item.setAnswer(answer.parse(answerObj));
        List<ReplyItem> replyItemList = new ArrayList<ReplyItem>();
        JSONArray reviewList = listObj.optJSONArray("reviewList");
        // setReplies is called only inside this block. When "reviewList" is absent, the item's
        // replies are not touched; an empty array still yields an empty list.
        if (reviewList != null) {
        int length = reviewList.length();
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                ReplyItem replyItem = new ReplyItem();
                JSONObject obj = (JSONObject) reviewList.opt(i);
                replyItem = replyItem.parse(obj);
                replyItemList.add(replyItem);
            }
        }
        item.setReplies(replyItemList);
        }
        pageResult.setData(item);
        return pageResult;
    }

}
