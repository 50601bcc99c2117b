/*
 * Row model of the offline-cache list. OfflineCachingAdapter shows its course name, chapter id and
 * class id. Its checked flag is read and set by the adapter's bulk helpers and by
 * BatchDownloadClickListener, which passes the course id and chapter name of checked rows to the
 * database.
 */
package com.example.examda.module.down.model;

public class SelectableCourseItem {
    private String courseId;
    private String courseName;
    private String chapterName;
    private String chapterId;
    private String myClassId;
    private String myClassName;
    private String teacherName;
    /**
     * False until setChecked is called; the adapter's setAllChecked writes it on every item at
     * once.
     */
    private boolean checked;
    private int position;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setMyClassName(String myClassName) {
        this.myClassName = myClassName;
    }

    public void setMyClassId(String myClassId) {
        this.myClassId = myClassId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getMyClassName() {
        return myClassName;
    }

    public String getMyClassId() {
        return myClassId;
    }

    public String getChapterId() {
        return chapterId;
    }

    /**
     * Leaves all strings null, checked false and position 0 until the setters are called.
     */
    public SelectableCourseItem() {

    }

    /**
     * Sets neither checked nor position, which start at false and 0. Here too chapterName comes
     * before chapterId.
     */
    public SelectableCourseItem(String courseId, String courseName, String chapterName, String chapterId, String myClassId, String myClassName, String teacherName) {
        this.courseId = courseId;
        this.courseName = courseName;
        this.chapterName = chapterName;
        this.chapterId = chapterId;
        this.myClassId = myClassId;
        this.myClassName = myClassName;
        this.teacherName = teacherName;
    }

}
