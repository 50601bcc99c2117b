/*
 * Parses a page of a teacher's question list in the same shape as MyAskListParser. Each "list"
 * entry holds an "ask" object and an "answerList" array and becomes one AnswerItem. Counters come
 * from the top level, and the items go into the page's list slot. getTeacherAskList supplies the
 * response.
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

class TeacherAskListParser implements JsonParser {

    final QuestionApi api;

    TeacherAskListParser(QuestionApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        PageResult pageResult = new PageResult();
        pageResult.setCount(json.optInt("count"));
        pageResult.setPageIndex(json.optInt("pgIndex"));
        pageResult.setPageSize(json.optInt("pgSize"));
        JSONArray list = json.optJSONArray("list");
        List<AnswerItem> itemList = new ArrayList<AnswerItem>();
        for (int i = 0; i < list.length(); i++) {
            AnswerItem item = new AnswerItem();
            List<AnswerDetail> answierDetails = new ArrayList<AnswerDetail>();
            JSONArray answerList = ((JSONObject) list.opt(i))
                    .optJSONArray("answerList");
            // A missing "answerList" counts as zero, so that question is kept with an empty answer
            // list.
            int length = answerList == null ? 0 : answerList.length();
            if (length > 0) {
                // This loop is reached only when length is positive, so answerList is non-null
                // when length() is called again.
                for (int j = 0; j < answerList.length(); j++) {
                    JSONObject obj = (JSONObject) answerList.opt(j);
                    AnswerDetail detail = new AnswerDetail();
                    detail = detail.parse(obj);
                    answierDetails.add(detail);
                }
            }
            Answer items = new Answer();
            // The same entry is read twice, once for answers and once for the question, with
            // opt(i) cast each time.
            items = items.parse(((JSONObject) list.opt(i)).optJSONObject("ask"));
            item.setAsk(items);
            item.setAnswers(answierDetails);
            itemList.add(item);
        }
        pageResult.setList(itemList);
        return pageResult;
    }

}
