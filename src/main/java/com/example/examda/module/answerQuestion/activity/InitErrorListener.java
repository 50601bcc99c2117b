package com.example.examda.module.answerQuestion.activity;

import com.iflytek.cloud.InitListener;
import com.ruking.library.core.util.ToastUtil;

class InitErrorListener implements InitListener {
	    final AQ04_Answer_Details activity;
		InitErrorListener(AQ04_Answer_Details aQ04_Answer_Details) {
			super();
			this.activity = aQ04_Answer_Details;
		}

		/**
		 * A zero code means the speech engine started, so nothing is shown. Any other code is
		 * shown in a toast with the number, so the failure can be looked up.
		 */
		public void onInit(int error) {
            if (error != 0)
                ToastUtil.show(activity.activity, "初始化失败，错误码：" + error);
        }
	}
