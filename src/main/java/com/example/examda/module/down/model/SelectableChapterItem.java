/*
 * Selectable chapter record carrying course, chapter, class and teacher ids and names, plus a
 * checked flag. It is filled through the full constructor, or through the no-argument one and the
 * setters, and has no behaviour beyond getting and setting.
 */
package com.example.examda.module.down.model;

public class SelectableChapterItem {
    private String courseId;
    private String courseName;
    private String chapterName;
    private String chapterId;
    private String myClassId;
    private String myClassName;
    /**
     * Present here but not in SelectableCourseItem, which keeps only the teacher's name.
     */
    private String teacherId;
    private String teacherName;
    /**
     * Starts false under both constructors; only setChecked changes it.
     */
    private boolean checked;

    /**
     * Leaves every string null until the matching setter is called.
     */
    public SelectableChapterItem() {
    }

    /**
     * Takes chapterName before chapterId and teacherId before teacherName. Every argument is a
     * String, so a call with the arguments in the wrong order still compiles.
     */
    public SelectableChapterItem(String courseId, String courseName,
            String chapterName, String chapterId, String myClassId,
            String myClassName, String teacherId, String teacherName) {
        this.courseId = courseId;
        this.courseName = courseName;
        this.chapterName = chapterName;
        this.chapterId = chapterId;
        this.myClassId = myClassId;
        this.myClassName = myClassName;
        this.teacherId = teacherId;
        this.teacherName = teacherName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getMyClassId() {
        return myClassId;
    }

    public void setMyClassId(String myClassId) {
        this.myClassId = myClassId;
    }

    public String getMyClassName() {
        return myClassName;
    }

    public void setMyClassName(String myClassName) {
        this.myClassName = myClassName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

}
