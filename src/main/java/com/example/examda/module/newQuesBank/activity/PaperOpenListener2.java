/*
 * Opens NQ08_ExamPaperDetailActivity for the paper at the stored position, passing its paper id
 * and completion value plus the fixed extras examFlag 1 and isDownload true. The item is read at
 * click time, from the list as it stands then.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.model.ExamPaperItem;

class PaperOpenListener2 implements View.OnClickListener {

	private final int position;
	final PaperListAdapter2 adapter;

	PaperOpenListener2(PaperListAdapter2 adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.owner.getActivity(),
				NQ08_ExamPaperDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("paperId", ((ExamPaperItem) adapter.papers.get(position)).getPaperId());
		bundle.putInt("examFlag", 1);
		bundle.putInt("completedTf", ((ExamPaperItem) adapter.papers
				.get(position)).getCompletedTf());
		bundle.putBoolean("isDownload", true);
		intent.putExtras(bundle);
		adapter.owner.startActivity(intent);
	}
}
