/*
 * Parses one paper list entry into a PaperSummary on top of BaseItem's fields, and toDisplayItem
 * converts it into an ExamPaperItem. Beyond the base fields it keeps the question count, the
 * completion state, three tag flags, a paper mode, a download integral, a file size and the
 * entry's raw JSON. The rank field serves two uses. fromJson never sets it, and setProgress writes
 * download progress into it. getRank, getDownloadProgress and toDisplayItem then read that value
 * back.
 */
package com.example.examda.module.newQuesBank.model;

import org.json.JSONObject;

import com.example.examda.model.ExamPaperItem;

public class PaperSummary extends BaseItem {
	private int questionNum;
	private int completedTf;
	private boolean isRec;
	private boolean isNew;
	private boolean isCourse;
	private int rank;
	private int paperMode;
	private int downloadIntegral;
	private String rawJson;
	private long size;
	
	public int getDownloadIntegral() {
		return downloadIntegral;
	}

	public void setDownloadIntegral(int downloadIntegral) {
		this.downloadIntegral = downloadIntegral;
	}

	public int getPaperMode() {
		return this.paperMode;
	}
	
	public void setPaperMode(int paperMode) {
		this.paperMode = paperMode;
	}
	
	public void setRawJson(String rawJson) {
		this.rawJson = rawJson;
	}
	
	public int getRank() {
		return this.rank;
	}
	
	public void setRank(int n) {
		this.rank = n;
	}
	
	public void setQuestionNum(int n) {
		this.questionNum = n;
	}
	
	public int getCompletedTf() {
		return this.completedTf;
	}
	
	public void setCompletedTf(int n) {
		this.completedTf = n;
	}
	
	public boolean getIsRec() {
		return this.isRec;
	}
	
	public void setIsRec(boolean tf) {
		this.isRec = tf;
	}
	
	public boolean getIsNew() {
		return this.isNew;
	}
	
	public void setIsNew(boolean tf) {
		this.isNew = tf;
	}
	
	public boolean getIsCourse() {
		return this.isCourse;
	}
	
	public void setIsCourse(boolean tf) {
		this.isCourse = tf;
	}
	
	public static PaperSummary fromJson(JSONObject jobj, boolean isClassExamList) {
		PaperSummary obj = new PaperSummary();
		obj.setId(jobj.optString("id"));
		obj.setAddDate(jobj.optString("addDate"));
		obj.setClickNum(jobj.optInt("clickNum"));
		obj.setIsRec(jobj.optBoolean("isRec"));
		obj.setIsNew(jobj.optBoolean("isNew"));
		// A paper from a class exam list is always flagged as a course paper, whatever its
		// "isCourse" key says.
		if (isClassExamList) {
			obj.setIsCourse(true);
		}
		else {
			obj.setIsCourse(jobj.optBoolean("isCourse"));
		}
		obj.setCompletedTf(jobj.optInt("completedTf"));	
		obj.setDownloadIntegral(jobj.optInt("downloadIntegral"));
		String paperId = jobj.optString("linkPaperId");
		// linkPaperId wins unless it is "0": a linkPaperId of "45" gives paperId "45", while "0"
		// with paperId "123" gives "123". A missing linkPaperId reads as an empty string, not "0",
		// so paperId becomes empty.
		paperId = paperId.equals("0") ? jobj.optString("paperId") : paperId;
		obj.setPaperId(paperId);
		obj.setLinkPaperId(jobj.optString("linkPaperId"));
		obj.setScore(jobj.optInt("score"));
		obj.setExamTime(jobj.optInt("examTime"));
		obj.setPaperMode(jobj.optInt("paperMode"));
		obj.setQuestionNum(jobj.optInt("questionNum"));
		obj.setPaperName(jobj.optString("paperName"));
		// size has no setter, so it is assigned directly; a missing key gives 0.
		obj.size = jobj.optLong("size");
		obj.setRawJson(jobj.toString());
		return obj;
	}
	
	public static ExamPaperItem toDisplayItem(PaperSummary obj) {
		ExamPaperItem item = new ExamPaperItem();
		item.setAddDate(obj.getAddDate());
		// Gives the class text with its "class " prefix, such as "class
		// com.example.examda.module.newQuesBank.model.PaperSummary".
		item.setSourceClass(obj.getClass() + "");
		item.setClickNum(obj.getClickNum());
		item.setCompletedTf(obj.getCompletedTf());
		item.setIsCourse(obj.getIsCourse() + "");
		item.setExamTime(obj.getExamTime());
		// String concatenation turns a null id or paper id into the text "null" rather than
		// passing null on.
		item.setId(obj.getId() + "");
		item.setIsNew(obj.getIsNew() + "");
		item.setPaperId(obj.getPaperId() + "");
		item.setPaperName(obj.getPaperName());
		item.setRank(obj.getRank());
		return item;
	}

	public String getTitle() {
		return getPaperName();
	}

	public int getQuestionCount() {
		return questionNum;
	}

	public int getPageCount() {
		return downloadIntegral;
	}

	/** The tag icons: primary 专 (a course's own paper), secondary 新, tertiary 推荐. */
	public boolean hasPrimaryTag() {
		return isCourse;
	}

	public boolean hasSecondaryTag() {
		return isNew;
	}

	public boolean hasTertiaryTag() {
		return isRec;
	}

	public int getCompleteState() {
		return completedTf;
	}

	/** The download state is kept in rank: 0 none, 1 queued, then the progress. */
	public int getDownloadProgress() {
		return rank;
	}

	public void setProgress(int progress) {
		this.rank = progress;
	}

	public long getSize() {
		return size;
	}
}
