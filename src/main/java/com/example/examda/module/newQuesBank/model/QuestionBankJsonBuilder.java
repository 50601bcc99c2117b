/*
 * Turns a RedoResult back into JSON text. toJson nests the exam log's question group under
 * list.dealList. buildGroupObject converts each question in list order through
 * buildQuestionObject, which recurses into linked questions so nested questions keep their shape.
 * Options, the question body and score rules are serialised by ExamOrder.toJson, ReturnInfo.toJson
 * and ScoreRules.toJson. Each level catches JSONException itself, so a failure leaves that object
 * partly filled instead of aborting the whole build.
 */
package com.example.examda.module.newQuesBank.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生成题库试卷json工具类
 */
public class QuestionBankJsonBuilder {

	public QuestionBankJsonBuilder() {

	}

	public String toJson(RedoResult redoResult) {
		JSONObject rootObj = new JSONObject();
		JSONObject listObj = new JSONObject();
		JSONObject rulesObj = new JSONObject();
		try {
			JSONObject dealListObj = buildGroupObject(redoResult.getExamLog());
			// the rules object is filled but not added to the result
			rulesObj.putOpt("rulesList", buildRulesArray(redoResult.getRules()));
			listObj.putOpt("dealList", dealListObj);
			rootObj.putOpt("list", listObj);
		} catch (JSONException e) {
		}
		// Returns text in every case; the result has the shape
		// {"list":{"dealList":{"questionList":[...],"questionNum":...}}}.
		return rootObj.toString();
	}

	private JSONArray buildRulesArray(List<ExamRule> rules) {
		JSONArray rulesArr = new JSONArray();
		try {
			// A null rules list produces an empty array rather than an exception.
			int rulesListCount = rules != null ? rules.size() : 0;
			for (int i = 0; i < rulesListCount; i++) {
				ExamRule rule = rules.get(i);
				JSONObject obj = new JSONObject();
				obj.putOpt("rulesId", rule.getRulesId());
				obj.putOpt("score", rule.getScore());
				obj.putOpt("title", rule.getTitle());
				obj.putOpt("examNum", rule.getExamNum());
				obj.putOpt("beginNo", rule.getBeginNo());
				rulesArr.put(obj);
			}
		} catch (JSONException e) {
		}
		return rulesArr;
	}

	private JSONObject buildGroupObject(ExamLog examLog) {
		JSONObject obj = new JSONObject();
		try {
			JSONArray questionArr = new JSONArray();
			// Whatever getQuestions returns must be an ArrayList or null; any other List type
			// makes this cast throw ClassCastException.
			List<Question> questions = (ArrayList<Question>) examLog.getQuestions();
			// A null question list gives an empty "questionList", and questions are written in
			// list order.
			int questionCount = questions != null ? questions.size() : 0;
			for (int i = 0; i < questionCount; i++) {
				Question question = questions.get(i);
				questionArr.put(buildQuestionObject(question));
			}
			obj.putOpt("questionList", questionArr);
			obj.putOpt("questionNum", examLog.getQuestionNum());
		} catch (JSONException e) {
		}
		return obj;
	}

	private JSONObject buildQuestionObject(Question question) {
		JSONObject obj = new JSONObject();
		try {
			// putOpt skips a key whose value is null, so a null getter result leaves that key out
			// of the object instead of writing null.
			obj.putOpt("addDate", question.getAddDate());
			obj.putOpt("analysis", question.getAnalysis());
			obj.putOpt("analysisNum", question.getAnalysisNum());
			obj.putOpt("answer", question.getAnswer());
			obj.putOpt("classId", question.getClassId());
			// The stem is written under the key "content", not under a key named after the getter.
			obj.putOpt("content", question.getStem());
			obj.putOpt("diggDown", question.getDiggDown());
			obj.putOpt("deNum", question.getDeNum());
			obj.putOpt("diggUp", question.getDiggUp());
			obj.putOpt("examDoNum", question.getExamDoNum());
			obj.putOpt("examRightNum", question.getExamRightNum());
			obj.putOpt("videoAnalysis", question.getVideoAnalysis());
			obj.putOpt("userScore", question.getUserScore());
			obj.putOpt("userAnswer", question.getUserAnswer());
			obj.putOpt("selectNum", question.getSelectNum());
			obj.putOpt("rightOrWrong", question.getRightOrWrong());
			obj.putOpt("score", question.getScore());
			obj.putOpt("paperId", question.getPaperId());
			obj.putOpt("orderId", question.getOrderId());
			obj.putOpt("examId", question.getExamId());
			obj.putOpt("examType", question.getExamType());
			obj.putOpt("orderId", question.getOrderId());
			obj.putOpt("isFav", question.isFavorite());

			JSONObject questionArrObj = ReturnInfo.toJson(question.getQuestionBody());
			JSONArray jsonOptionArr = new JSONArray();
			// Like the question list, the options must be an ArrayList or null, and null gives an
			// empty "options" array.
			ArrayList<ExamOrder> options = (ArrayList<ExamOrder>) question.getOptions();
			int optionCount = options != null ? options.size() : 0;
			for (int i = 0; i < optionCount; i++) {
				ExamOrder option = options.get(i);
				JSONObject o = ExamOrder.toJson(option);
				jsonOptionArr.put(o);
			}
			JSONArray childQuestionArr = new JSONArray();
			ArrayList<Question> childQuestions = (ArrayList<Question>) question.getLinkedQuestions();
			int childQuestionCount = childQuestions != null ? childQuestions.size() : 0;
			// Each linked question goes through this same method, so it gets the full field set,
			// including its own "linkQuestions".
			for (int i = 0; i < childQuestionCount; i++) {
				Question t = childQuestions.get(i);
				childQuestionArr.put(buildQuestionObject(t));
			}
			// ScoreRules.toJson returns null for null rules, and putOpt then omits "scoreRules"
			// entirely.
			obj.putOpt("scoreRules", ScoreRules.toJson(question.getScoreRules()));
			obj.putOpt("questionArr", questionArrObj);
			obj.putOpt("options", jsonOptionArr);
			obj.putOpt("linkQuestions", childQuestionArr);

		} catch (JSONException e) {
		}
		return obj;
	}

}
