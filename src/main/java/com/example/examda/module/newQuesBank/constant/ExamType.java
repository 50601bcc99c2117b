/*
 * Names the exam and practice modes by the numeric code each carries.
 */
package com.example.examda.module.newQuesBank.constant;

public enum ExamType {

    MOCKEXAMTYPE(1),
    //模考
    CHAPTEREXAMTYPE(2),
    DAILYEXAMTYPE(3),
    //每日一练
    ERROREXAMTYPE(4),
    //历史错误
    EASYERROR(5),
    SPECIALEXAMTYPE(7),
    //特训
    BATTLEWININTEGRAL(6),
    FAVEXAMTYPE(9),
    //收藏
    RECORDEXAMTYPE(11),
    QNOTESEXAMTYPE(12),
    //笔记
    MESSAGEEXAMTYPE(15),
    //我的消息

    VIPQUES(100),
    VIPERRORQUES(101),
    VIPFAVQUES(102),
    VIPSPOTQUES(103),
    VIPHISTORYQUES(104),
    VIPZHENTI(105),

    //考试历史记录
    EXERCISEHISTORY(110),
    EXAMHISTORY(120);

    /**
     * Codes are neither in declaration order nor contiguous, for example 7 is declared before 6,
     * so compare code rather than ordinal().
     */
    public int code;

    ExamType(int code) {
        this.code = code;
    }
}
