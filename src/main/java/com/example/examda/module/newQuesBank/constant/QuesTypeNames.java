/*
 * Converts between the question type codes 1 to 8, the same codes QuesType carries, and their
 * localized display names from string resources.
 */
package com.example.examda.module.newQuesBank.constant;

import android.content.Context;

import com.example.examda.R;

/**
 * 问题类型
 */
public class QuesTypeNames {

    /**
     * An unknown code such as 0 or 9 leaves ruleName null, so callers get null rather than an
     * empty name.
     */
    public static String getTypeName(Context context, int quesType) {
        String ruleName = null;
        switch (quesType) {
            case 1:
                ruleName = context.getString(R.string.singleChoice);
                break;
            case 2:
                ruleName = context.getString(R.string.multipleChoice);
                break;
            case 3:
                ruleName = context.getString(R.string.noneOrientChoice);
                break;
            case 4:
                ruleName = context.getString(R.string.judgementQues);
                break;
            case 5:
                ruleName = context.getString(R.string.declareCustomCode);
                break;
            case 6:
                ruleName = context.getString(R.string.fillBlanksQues);
                break;
            case 7:
                ruleName = context.getString(R.string.simpleReply);
                break;
            case 8:
                ruleName = context.getString(R.string.treatiseQues);
                break;
            default:
                break;
        }
        return ruleName;
    }

    /**
     * The reverse of getTypeName: the name is compared with each resource string in turn and the
     * first match wins. An unknown name yields 0, and a null name throws NullPointerException
     * because equals is called on it. Names must be in the current locale, since the resources are
     * resolved at call time.
     */
    public static int getTypeCode(Context context, String quesTypeName) {
        int quesType = 0;
        if (quesTypeName.equals(context.getString(R.string.singleChoice))) {
            quesType = 1;
        } else if (quesTypeName.equals(context.getString(R.string.multipleChoice))) {
            quesType = 2;
        } else if (quesTypeName.equals(context.getString(R.string.noneOrientChoice))) {
            quesType = 3;
        } else if (quesTypeName.equals(context.getString(R.string.judgementQues))) {
            quesType = 4;
        } else if (quesTypeName.equals(context.getString(R.string.declareCustomCode))) {
            quesType = 5;
        } else if (quesTypeName.equals(context.getString(R.string.fillBlanksQues))) {
            quesType = 6;
        } else if (quesTypeName.equals(context.getString(R.string.simpleReply))) {
            quesType = 7;
        } else if (quesTypeName.equals(context.getString(R.string.treatiseQues))) {
            quesType = 8;
        }
        return quesType;
    }
}
