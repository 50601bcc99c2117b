/*
 * Holds one VA06_ExamPointDetailActivity reference, set once by its constructor.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

class ExamPointDetailHolder {
		final VA06_ExamPointDetailActivity activity;

		ExamPointDetailHolder(VA06_ExamPointDetailActivity activity){
			this.activity = activity;
		}

	}
