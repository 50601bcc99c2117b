/*
 * Praises the note shown in the more-comments header. If the note is not yet praised, it looks up
 * the header's count, hint and icon views into activity fields and starts request 4 on the
 * activity's listener, whose diggNote call sends notesId.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class HeaderClickListener implements android.view.View.OnClickListener {
	HeaderClickListener(NQ25_MoreComments n) {
		activity=n;
	}
	final NQ25_MoreComments activity;

	@Override
	public void onClick(View v) {
		if (!activity.isDigg.equals("true")) {
			activity.praiseCount = (TextView) activity.findViewById(R.id.nq24_comments_praise_count_01);
			activity.tipView = (TextView) activity.findViewById(R.id.nq24_comments_hint_01);
			activity.diggIcon = (ImageView) activity.findViewById(R.id.nq24_comments_praise_icon_01);
			activity.notesId = activity.notesId;
			activity.loader.execute(4, activity.listener);
		}
	}
}
