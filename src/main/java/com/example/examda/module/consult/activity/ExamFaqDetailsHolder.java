/*
 * Holds a reference to a C08_ExamFAQ_Details instance and nothing else.
 */
package com.example.examda.module.consult.activity;

class ExamFaqDetailsHolder {
    final C08_ExamFAQ_Details details;

    ExamFaqDetailsHolder(C08_ExamFAQ_Details exam) {
        details = exam;
    }
}
