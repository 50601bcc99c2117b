/*
 * Builds a paper's detail from one JSON object: the "paper" object becomes a single PaperInfo,
 * "rules" becomes a list of strings, and "rulesScore" becomes ExamScoreSummary entries. fromJson
 * also keeps the whole input as a pretty-printed string in json.
 */
package com.example.examda.module.newQuesBank.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaperDetail
implements Serializable
{
  private String json;
  private List papers;
  private List<String> rules;
  private List ruleScores;

  public PaperDetail()
  {
    // rules is created here, so getRules never returns null, while papers and ruleScores stay null
    // until their first add.
    this.rules = new ArrayList();
  }

  public List getPapers()
  {
    return this.papers;
  }

  public List<String> getRules()
  {
    return this.rules;
  }

  public List getRuleScores()
  {
    return this.ruleScores;
  }

  public void addPaper(PaperInfo paramPaperInfo)
  {
    if (this.papers == null)
      this.papers = new ArrayList();
    this.papers.add(paramPaperInfo);
  }

  public void addRule(String paramString)
  {
    this.rules.add(paramString);
  }

  public void addRuleScore(ExamScoreSummary paramExamScoreSummary)
  {
    if (this.ruleScores == null)
      this.ruleScores = new ArrayList();
    this.ruleScores.add(paramExamScoreSummary);
  }

  public void setJson(String paramString)
  {
    this.json = paramString;
  }

  public static PaperDetail fromJson(JSONObject paramJSONObject)
  {
    PaperDetail localPaperDetail = new PaperDetail();
    JSONObject localPaperObject;
    if (paramJSONObject != null)
      localPaperObject = paramJSONObject.optJSONObject("paper");
    else
      localPaperObject = null;
    if (localPaperObject != null)
      localPaperDetail.addPaper(PaperInfo.fromJson(localPaperObject));
    JSONArray localJSONArray = paramJSONObject.optJSONArray("rules");
    if (localJSONArray != null)
    {
      // Each element is stored through optString, so non-string entries are kept in their string
      // form.
      for (int k = 0; k < localJSONArray.length(); k++)
        localPaperDetail.addRule(localJSONArray.optString(k));
    }
    JSONArray localScoreArray;
    if (paramJSONObject != null)
      localScoreArray = paramJSONObject.optJSONArray("rulesScore");
    else
      localScoreArray = null;
    int j;
    // An absent or empty "rulesScore" gives a bound of 0 and leaves ruleScores null.
    if ((localScoreArray != null) && (localScoreArray.length() > 0))
      j = localScoreArray.length();
    else
      j = 0;
    for (int i = 0; i < j; i++)
      localPaperDetail.addRuleScore(ExamScoreSummary.fromJson(localScoreArray.optJSONObject(i)));
    try
    {
      // toString(4) indents each nested level by four spaces; if it throws JSONException, json
      // keeps its previous value, which is null for a new object.
      localPaperDetail.setJson(paramJSONObject.toString(4));
    }
    catch (JSONException localJSONException)
    {
    }
    return localPaperDetail;
  }
}
