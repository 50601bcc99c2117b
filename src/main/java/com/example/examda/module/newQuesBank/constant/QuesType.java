package com.example.examda.module.newQuesBank.constant;

/**
 * 问题的种类
 */
public enum QuesType {
    /**
     * Codes 1 to 8 match the cases in QuesTypeNames.
     */
    SINGLECHOICE(1),
    //单选题
    MULTIPLECHOICE(2),
    //多选题
    NONEORIENTCHOICE(3),
    //不定项
    JUDGEMENTQUES(4),
    //判断题
    DECLARECUSTOMCODE(5),
    //:申报海关编码
    FILLBLANK(6),
    //填空
    SIMPLEREPLY(7),
    //简答
    TREATISEQUES(8);
    //论述

    public int code;
    QuesType(int code) {
        this.code = code;
    }
}
