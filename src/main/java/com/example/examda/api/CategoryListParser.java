/*
 * Parses the category tree from the response's "list" object and brings local course state in line
 * with it. For each category's child nodes, the one whose class id equals "defautAppId" becomes
 * the current course, and each other node is stored as a mark after the old marks have been wiped.
 * If the current course is then missing from the recent courses, the first recent course becomes
 * current and a background thread passes it on. The response object itself is what parse returns.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.account.SessionManager;
import com.example.examda.database.GetMarksDbHelper;
import com.example.examda.model.ClassNode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CategoryListParser implements JsonParser {
    private final Context context;
    final ExamApi owner;

    CategoryListParser(ExamApi owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public Object parse(JSONObject response) {
        List items = new ArrayList();

        JSONObject listObj = response.optJSONObject("list");
        JSONArray categoryArray = listObj.optJSONArray("cateList");
        // Stored marks are cleared only when at least one category arrived, so an empty reply
        // leaves the earlier data in place.
        if (categoryArray != null && categoryArray.length() > 0) {
            // 清空旧数据
            GetMarksDbHelper.getInstance(context).deleteAll();

            for (int i = 0; i < categoryArray.length(); i++) {
                // 解析分类
                ClassNode category = ClassNode.fromJson(context, (JSONObject) categoryArray.opt(i));
                items.add(category);

                for (ClassNode classNode : (List<ClassNode>) category.getChildList()) {
                    if (listObj.optString("defautAppId").equals(classNode.getClassId())) {
                        // 设置默认课程
                        SessionManager.getInstance().setCurrentCourse(context, classNode);
                    } else {
                        // 保存静态数据
                        GetMarksDbHelper.getInstance(context).insertMark(classNode);
                    }
                }
            }

            // Example: recent courses with ids A and B and a current course C leave
            // hasCurrentCourse false, so course A is synced and made current.
            List<ClassNode> temp = SessionManager.getInstance().loadRecentCourses(context);
            boolean hasCurrentCourse = false;
            for (int i = 0; i < temp.size(); i++) {
                if (SessionManager.getInstance().getCurrentCourse(context).getClassId().equals(temp.get(i).getClassId())) {
                    hasCurrentCourse = true;
                }
            }
            if (!hasCurrentCourse && temp.size() > 0) {
                new CategorySyncThread(this, context, temp).start();
                SessionManager.getInstance().setCurrentCourse(context, temp.get(0));
            }
        }
        return response;
    }
}
