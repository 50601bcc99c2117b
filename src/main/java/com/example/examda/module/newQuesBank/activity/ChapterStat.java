/*
 * Holds one row of the exercise report as plain mutable data. The name starts as null and every
 * count starts at 0 until its setter runs. Nothing here links the counts to one another, so right
 * plus wrong is not checked against total. The stored activity reference is final and gives the
 * row no behaviour of its own.
 */
package com.example.examda.module.newQuesBank.activity;

/**
 * One row of the exercise report: a question type's name with its right, wrong and total counts.
 */
class ChapterStat {
    final NQ32_ExerReportActivity activity;
    private String name;
    private int rightCount;
    private int wrongCount;
    private int totalCount;

    ChapterStat(NQ32_ExerReportActivity activity) {
        this.activity = activity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
