/*
 * Builds a RankGroup from the response's "list" object. "myDoneExamCount" is stored as the group
 * type, "myRank" as the group name, and each "rankList" entry is parsed by RankItem.parseRank and
 * added in order.
 */
package com.example.examda.api;

import com.example.examda.module.newQuesBank.model.RankGroup;
import com.example.examda.module.newQuesBank.model.RankItem;

import org.json.JSONArray;
import org.json.JSONObject;

class RankParser implements JsonParser {
    final ExamApi owner;

    RankParser(ExamApi owner) {
        this.owner = owner;
    }

    @Override
    public Object parse(JSONObject response) {
        RankGroup result = new RankGroup();
        JSONObject list = response.optJSONObject("list");
        // Every branch returns the same group, so a missing object, a missing array or an empty
        // array still gives a non-null RankGroup, with fewer values set.
        if (list != null) {
            result.setGroupType(list.optString("myDoneExamCount"));
            result.setGroupName(list.optString("myRank"));
            JSONArray array = list.optJSONArray("rankList");
            if (array != null) {
                int length = array.length();
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        RankItem item = RankItem.parseRank(array.optJSONObject(i));
                        result.addRankItem(item);
                    }
                    return result;
                } else {
                    return result;
                }
            } else {
                return result;
            }
        } else {
            return result;
        }
    }
}
