/*
 * Plain holder for one downloadable chapter of a course: course, chapter and class ids and names,
 * plus a checked flag. It can be filled through the no-argument constructor and the setters, or
 * through the full constructor.
 */
package com.example.examda.module.down.model;

public class DownloadCourseItem {
    private String courseId;// 具体课程Id
    private String courseName;// 具体课程名
    private String chapterId;// 章节ID
    private String chapterName;// 章节名
    private String myClassId;// 班级班级ID
    private String myClassName;// 班级名
    /**
     * Neither constructor sets this, so it starts false.
     */
    private boolean checked;

    /**
     * Leaves every string null and checked false until the setters are called.
     */
    public DownloadCourseItem() {

    }

    /**
     * The argument order puts chapterName before chapterId, unlike the field order. Because both
     * are Strings, swapping them still compiles without error.
     */
    public DownloadCourseItem(String courseId, String courseName, String chapterName, String chapterId, String myClassId, String myClassName) {
        this.courseId = courseId;
        this.courseName = courseName;
        this.chapterName = chapterName;
        this.chapterId = chapterId;
        this.myClassId = myClassId;
        this.myClassName = myClassName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getMyClassId() {
        return myClassId;
    }

    public String getMyClassName() {
        return myClassName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setMyClassId(String myClassId) {
        this.myClassId = myClassId;
    }

    public void setMyClassName(String myClassName) {
        this.myClassName = myClassName;
    }

}
