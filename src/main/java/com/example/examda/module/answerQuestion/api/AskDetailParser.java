/*
 * Builds one page of a question's detail: page counters come from the top level, then the question
 * and its answers come from the nested "list" object. QuestionApi.getAsk pairs this parser with
 * its response. The result is a PageResult whose data slot holds a single AnswerItem rather than a
 * list of items.
 */
package com.example.examda.module.answerQuestion.api;

import com.example.examda.api.JsonParser;
import com.example.examda.model.PageResult;
import com.example.examda.module.answerQuestion.entity.Answer;
import com.example.examda.module.answerQuestion.model.AnswerDetail;
import com.example.examda.module.answerQuestion.entity.AnswerItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class AskDetailParser implements JsonParser {

    final QuestionApi api;

    AskDetailParser(QuestionApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        PageResult pageResult = new PageResult();
        // optInt yields 0 for any missing counter, so an absent "count" reads as zero results.
        pageResult.setCount(json.optInt("count"));
        pageResult.setPageIndex(json.optInt("pgIndex"));
        pageResult.setPageSize(json.optInt("pgSize"));
        JSONObject listObj = json.optJSONObject("list");
        AnswerItem item = new AnswerItem();
        // 解析问题
        Answer ask = new Answer();
        JSONObject askObj = listObj.optJSONObject("ask");
        ask = ask.parse(askObj);
        item.setAsk(ask);
        // 解析回答列表
        List<AnswerDetail> answierDetails = new ArrayList<AnswerDetail>();
        JSONArray answerList = listObj.optJSONArray("answerList");
        // A missing "answerList" counts as length 0, which leaves the item with an empty answer
        // list instead of null.
        int length = answerList == null ? 0 : answerList.length();
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                AnswerDetail answerDetail = new AnswerDetail();
                JSONObject obj = (JSONObject) answerList.opt(i);
                answerDetail = answerDetail.parse(obj);
                answierDetails.add(answerDetail);
            }
        }
        item.setAnswers(answierDetails);
        pageResult.setData(item);
        return pageResult;
    }

}
