/*
 * Does nothing when clicked. LearningPointTaskCallback passes it as the first button's listener in
 * its 10001 dialog.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
		final LearningPointTaskCallback parent;

		NoOpClickListener( LearningPointTaskCallback parent) {
			this.parent = parent;
		}

		@Override
		public void onClick(View v) {
			// DO NOTHING
		}
		
	}
