/*
 * Helpers for a question bank that judge user answers against correct answers, count filled,
 * correct and wrong questions, pick questions for redo and save a practice record. Answers are
 * comma-separated strings, and the localized string R.string.noAnswers is a marker answer that
 * counts as not filled. isFilled is the shared test the counting and filtering methods build on.
 * getBrightness, which also switches the system brightness mode, sits alongside them.
 */
package com.example.examda.module.newQuesBank.constant;

import android.content.Context;
import android.provider.Settings;

import com.example.examda.R;
import com.example.examda.database.NetSchoolDatabaseHelper;
import com.example.examda.model.Label;
import com.example.examda.module.newQuesBank.model.ExamLog;
import com.example.examda.module.newQuesBank.model.Question;
import com.example.examda.module.newQuesBank.model.RedoResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 过滤问题的类
 */
public class QuesFilter {

    /**
     * The class holds no fields, so any instance behaves the same.
     */
    public static QuesFilter newInstance() {
        return new QuesFilter();
    }

    /**
     * 判断两个字符串数组是不是相同
     *
     * @param context  上下文
     * @param quesAns  问题的正确答案
     * @param userAns  用户的答案
     * @return true/false
     */
    public boolean isSameAnswers(Context context, String quesAns, String userAns) {
        // An answer isFilled rejects, null, empty or the noAnswers marker, leaves A true, so an
        // unanswered question counts as matching.
        boolean A = true;
        if (isFilled(context, userAns)) {
            //首先分割为数组
            String[] quesAnsArray;
            String[] userAnsArray;
            // The correct answer may be separated by ", " or ","; ", " is tried first so "A, B"
            // splits into "A" and "B" with no leading space.
            if (quesAns != null && quesAns.contains(", ")) {
                quesAnsArray = quesAns.split(", ");
            } else if (quesAns != null && quesAns.contains(",")) {
                quesAnsArray = quesAns.split(",");
            } else {
                quesAnsArray = new String[]{quesAns};
            }
            // The user answer is split only on a bare comma, so a space after a comma stays part
            // of the next item.
            if (userAns != null && userAns.contains(",")) {
                userAnsArray = userAns.split(",");
            } else {
                userAnsArray = new String[]{userAns};
            }
            //转换为List
            List<String> quesAnsList = net.tsz.afinal.b.d.a(quesAnsArray);
            List<String> userAnsList = net.tsz.afinal.b.d.a(userAnsArray);
            //判断集合的长度是否一样
            if (getMissingItems(context, quesAns, userAns).size() == 0 && userAnsList.size() == quesAnsList.size()) {
                A = true;
            } else {
                A = false;
            }
        }
        return A;
    }

    /**
     * 找出集合两者的差集
     *
     * @param context 上下文
     * @param quesAns 问题的正确答案(text)
     * @param userAns 用户的答案（text）
     * @return List<String>
     */
    public List<String> getMissingItems(Context context, String quesAns, String userAns) {
        //首先分割为数组
        String[] quesAnsArray;
        String[] userAnsArray;
        // Splitting follows the same rules as isSameAnswers, so both methods see the same items.
        if (quesAns != null && quesAns.contains(", ")) {
            quesAnsArray = quesAns.split(", ");
        } else if (quesAns != null && quesAns.contains(",")) {
            quesAnsArray = quesAns.split(",");
        } else {
            quesAnsArray = new String[]{quesAns};
        }
        if (userAns != null && userAns.contains(",")) {
            userAnsArray = userAns.split(",");
        } else {
            userAnsArray = new String[]{userAns};
        }
        //转换为List
        List<String> quesAnsList = net.tsz.afinal.b.d.a(quesAnsArray);
        List<String> userAnsList = net.tsz.afinal.b.d.a(userAnsArray);
        //遍历集合，取出不属于数据库答案的A,B,C,D...
        List<String> missingItems = new ArrayList<String>();
        // Only one direction is checked. Example: correct "A,B,C" and user "A,D" give ["D"]; the
        // correct choices B and C that the user skipped are not reported.
        for (String userAnsItem : userAnsList) {
            if (!quesAnsList.contains(userAnsItem)) {
                missingItems.add(userAnsItem);
            }
        }
        return missingItems;
    }

    /**
     * 根据key取得value，并组成字符串
     *
     * @param map 需要读取的map
     * @param key 需要取
     * @return String
     */
    public String joinValuesByKey(Map<String, List<String>> map, String key) {
        String value = "";
        if (map != null && map.containsKey(key)) {
            // Collections.sort reorders the list held in the map itself, so the caller's list
            // stays sorted after this call.
            List<String> itemValues = map.get(key);
            //排序
            Collections.sort(itemValues);
            List<String> itemValuesResult = new ArrayList<String>();
            //过滤重复值
            for (String itemValue : itemValues) {
                if (!itemValuesResult.contains(itemValue)) {
                    itemValuesResult.add(itemValue);
                }
            }
            //拼接字符串，用于查数据库或显示titleInfo
            for (String itemValue : itemValuesResult) {
                // Example: ["C","A","C"] sorts to A, C, C, loses the duplicate and joins to
                // "A,C,", which the trim below turns into "A,C".
                value += itemValue + ",";
            }
        }
        // Only the trailing comma is cut; with a null map, a missing key or an empty list nothing
        // was appended, so the result is the empty string.
        if (value.contains(",")) {
            value = value.substring(0, value.lastIndexOf(","));
        } else {
            value = "";
        }
        return value;
    }

    /**
     * 人为标记为 "不会做" + 错误的问题
     *
     * @param context 上下文
     * @param list    需要过滤的集合
     * @param wrongQues  将人为判断错误的问题添加到wrongQues中
     * @return List
     */
    public List<Question> collectSpecialItems(Context context, List<Question> list, List<Question> wrongQues) {
        if (list != null && list.size() != 0) {
            for (Question item : list) {
                // Collected only when the user answer is exactly the noAnswers marker and the
                // correct answer differs from it; wrongQues is changed in place and also returned.
                if (item.getUserAnswer() != null && item.getUserAnswer()
                        .equals(context.getString(R.string.noAnswers)) && !item.getAnswer().equals(item.getUserAnswer())) {
                    wrongQues.add(item);
                }
            }
        }
        return wrongQues;
    }

    /**
     * 保存模考或章节联系记录
     *
     * @param context             上下文
     * @param list                需要过滤的集合
     * @param questionNumResult   需要更新的问题
     * @param examId              框架ID
     */
    public void saveQuesRecord(Context context, List<Question> list, int questionNumResult, String examId) {
        if (list != null && list.size() != 0) {
            //构造RedoResult对象
            RedoResult redoResult = new RedoResult();
            ExamLog examLog = new ExamLog();
            for (Question quesItem : list) {
                examLog.addQuestion(quesItem);
            }
            examLog.setQuestionNum(questionNumResult);
            redoResult.setExamLog(examLog);
            NetSchoolDatabaseHelper.getInstance(context).updateQuestionListDown(examId + "", redoResult);
            // The record date has day precision in the device's default time zone, so two saves on
            // the same day store the same text.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String addTime = simpleDateFormat.format(new Date());
            List<Label> labels = NetSchoolDatabaseHelper.getInstance(context).getQuestionLoad(examId);
            Label label = null;
            // Only the first label returned for examId is checked; with none a new record is
            // saved, otherwise the existing one gets the new date.
            if (labels != null && labels.size() > 0) {
                label = labels.get(0);
            }
            //添加模考或章节练习记录
            if (label == null) {
                NetSchoolDatabaseHelper.getInstance(context).saveQuestionLoad(examId, addTime);
            } else {
                NetSchoolDatabaseHelper.getInstance(context).updateQuestionLoad(examId,
                        addTime);
            }
        }
    }

    /**
     * 判断此问题作答了吗
     *
     * @param quesAns 问题的答案
     * @return true:回答了，false:没有回答
     */
    public boolean isFilled(Context context, String quesAns) {
        boolean value = false;
        // The marker is compared with the string resolved from resources now, so a stored marker
        // only matches if it was written in the same locale.
        if (quesAns != null && quesAns.length() > 0
                && !quesAns.equals(context.getString(R.string.noAnswers))) {
            value = true;
        }
        return value;
    }

    /**
     * 判断是填了不同的答案
     *
     * @param quesAns 需要判断的答案
     * @param userAns 用来比较的答案
     */
    public boolean isFilledAndDiffers(Context context, String quesAns, String
            userAns) {
        boolean A = false;
        // Only the first argument is tested for being filled; the second is compared by plain
        // string equality, so "A,B" and "B,A" differ here though isSameAnswers treats them as
        // equal.
        if (quesAns != null && quesAns.length() > 0 && !quesAns.equals(context.getString(R.string.noAnswers))
                && !quesAns.equals(userAns)) {
            A = true;
        }
        return A;
    }

    /**
     * 计算填写了多少道问题
     *
     * @param context 上下文
     * @param list    问题集合
     */
    public int countFilled(Context context, List<Question> list) {
        int A = 0;
        if (list != null && list.size() != 0) {
            for (Question quesItem : list) {
                // A null or empty list gives 0.
                if (isFilled(context, quesItem.getUserAnswer())) {
                    A = A + 1;
                }
            }
        }
        return A;
    }

    /**
     * 计算正确的题目数量
     *
     * @param context 上下文
     * @param list    问题集合
     */
    public int countCorrect(Context context, List<Question> list) {
        int rightCount = 0;
        if (list != null && list.size() != 0) {
            for (Question quesItem : list) {
                String userAns = quesItem.getUserAnswer();
                String quesAns = quesItem.getAnswer();
                if (isFilled(context, userAns)) {
                    // A filled answer is correct if the split answers match or getRightOrWrong()
                    // is 1; either check is enough.
                    if (this.isSameAnswers(context,quesAns, userAns) || quesItem.getRightOrWrong() == 1) {
                        rightCount = rightCount + 1;
                    }
                }
            }
        }
        return rightCount;
    }

    /**
     * 计算错误的题目数量
     *
     * @param context 上下文
     * @param list    问题集合
     */
    public int countWrong(Context context, List<Question> list) {
        int wrongCount = 0;
        if (list != null && list.size() != 0) {
            for (Question quesItem : list) {
                String userAns = quesItem.getUserAnswer();
                String quesAns = quesItem.getAnswer();
                if (isFilled(context, userAns)) {
                    // A filled answer is wrong if getRightOrWrong() is 0 or the split answers do
                    // not match; unfilled answers are counted by neither method.
                    if (quesItem.getRightOrWrong() == 0 || !isSameAnswers(context, quesAns, userAns)) {
                        wrongCount = wrongCount + 1;
                    }
                }
            }
        }
        return wrongCount;
    }

    /**
     * 是否是收藏或笔记模式
     *
     * @param favMode:    是否是收藏
     * @param quesNoteMode: 是否是笔记
     * @param examType:   模型ID
     */
    public boolean isFavOrNoteMode(boolean favMode, boolean quesNoteMode, int examType) {
        // True for either flag or for the exam codes 9 and 12, FAVEXAMTYPE and QNOTESEXAMTYPE.
        return favMode || quesNoteMode || examType == ExamType.FAVEXAMTYPE.code
                || examType == ExamType.QNOTESEXAMTYPE.code;
    }

    /**
     * 过滤数据
     *
     * @param context    上下文
     * @param quesFilter 问题过滤器
     * @param list       需要过滤的集合
     * @return List
     */
    public List<Question> filterItems(Context context, QuesFilter quesFilter, List<Question> list) {
        List<Question> items = new ArrayList<Question>();
        if (list != null && list.size() != 0) {
            for (Question item : list) {
                String userAns = item.getUserAnswer();
                String quesAns = item.getAnswer();
                // Keeps unfilled questions and those whose user answer text differs from the
                // correct answer. Example: correct "A" with user "B" is kept, user "A" is dropped,
                // and an unanswered question is kept.
                if (!quesFilter.isFilled(context, userAns)
                        || quesFilter.isFilledAndDiffers(context, userAns, quesAns)) {
                    // Questions with an empty exam id are left out even when they pass the answer
                    // test.
                    if (item.getExamId().length() > 0) {
                        items.add(item);
                    }
                }
            }
        }
        return items;
    }

    /**
     * 判断是否是VIP模式
     *
     * @param valueOfExam 模式Id
     * @return true/false
     */
    public boolean isVipType(int valueOfExam) {
        // True exactly for codes 100 to 105, the six VIP entries of ExamType.
        return valueOfExam == ExamType.VIPERRORQUES.code
                || valueOfExam == ExamType.VIPHISTORYQUES.code
                || valueOfExam == ExamType.VIPQUES.code
                || valueOfExam == ExamType.VIPSPOTQUES.code
                || valueOfExam == ExamType.VIPZHENTI.code
                || valueOfExam == ExamType.VIPFAVQUES.code;
    }

    /**
     * 获取屏幕亮度
     *
     * @param context 上下文
     */
    public int getBrightness(Context context){
        int brightnessMax = 255;
        // If the brightness mode is automatic it is switched to manual in the system settings, not
        // just read; writing system settings needs the WRITE_SETTINGS permission.
        try {
            //亮度模式
            //自动：SCREEN_BRIGHTNESS_MODE_AUTOMATIC
            //手动：SCREEN_BRIGHTNESS_MODE_MANUAL
            //设置手动模式
            if (Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE) ==
                    Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                Settings.System.putInt(context.getContentResolver(), Settings
                        .System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            }
        } catch (Settings.SettingNotFoundException e) {
            // When the mode setting is missing the switch is skipped and the brightness is still
            // read below.
            e.printStackTrace();
        }
        // nowBrightnessValue：0-255
        int nowBrightnessValue = android.provider.Settings.System.getInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, brightnessMax);
        // A missing brightness setting yields the default 255.
        return nowBrightnessValue;
    }
}
