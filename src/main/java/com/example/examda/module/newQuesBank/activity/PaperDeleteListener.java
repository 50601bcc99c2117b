/*
 * Deletes one downloaded paper when its delete button is tapped. It clears the paper's rows from
 * the local database tables, removes its audio files and their download records, then drops the
 * item from the adapter's list and asks the fragment to refresh. Every step uses the paper id of
 * the item at the stored position.
 */
package com.example.examda.module.newQuesBank.activity;

import android.text.TextUtils;
import android.view.View;

import com.example.examda.account.AppPreferences;
import com.example.examda.database.NetSchoolDatabaseHelper;
import com.example.examda.model.ExamPaperItem;
import com.example.examda.module.newQuesBank.downcache.DownloadDbHelper;
import com.example.examda.module.newQuesBank.model.QuestionBankItem;

import java.io.File;
import java.util.List;

class PaperDeleteListener implements View.OnClickListener {
	final PaperListAdapter2 adapter;
	private final int position;

	PaperDeleteListener(PaperListAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The position must still be in range and both the item and its paper id non-null;
		// otherwise the click does nothing.
		if (adapter.papers != null && position < adapter.papers.size()
				&& adapter.papers.get(position) != null
				&& ((ExamPaperItem) adapter.papers.get(position)).getPaperId() != null) {
			// 删除已经下载的试卷列表
			NetSchoolDatabaseHelper.getInstance(adapter.owner.getActivity())
					.deletePaperList(
							((ExamPaperItem) adapter.papers.get(position))
									.getPaperId());
			// 删除已经下载的试卷详情
			NetSchoolDatabaseHelper
					.getInstance(adapter.owner.getActivity())
					.deleteDetailsDown(
							((ExamPaperItem) adapter.papers.get(position))
									.getPaperId());
			// 删除已经下载的题目详情列表
			NetSchoolDatabaseHelper
					.getInstance(adapter.owner.getActivity())
					.deleteQuestionListDown(
							((ExamPaperItem) adapter.papers.get(position))
									.getPaperId());
			// 删除已经答过题目信息
			NetSchoolDatabaseHelper
					.getInstance(adapter.owner.getActivity())
					.deleteQuestionAnswer(
							((ExamPaperItem) adapter.papers.get(position))
									.getPaperId());
			// 删除已经加载过的文案
			NetSchoolDatabaseHelper
					.getInstance(adapter.owner.getActivity())
					.deleteQuestionLoad(
							((ExamPaperItem) adapter.papers.get(position))
									.getPaperId());
			// parseInt throws NumberFormatException on a non-numeric paper id, which stops the
			// click before the file cleanup and the list removal.
			List queryString = DownloadDbHelper.getInstance(
					adapter.owner.getActivity()).queryByPaperId(
					Integer.parseInt(((ExamPaperItem) adapter.papers
							.get(position)).getPaperId()));
			if (queryString != null && queryString.size() > 0) {
				for (Object object : queryString) {
					final String path;
					QuestionBankItem item = (QuestionBankItem) object;
					// A missing local path (null, the text "null" or empty) falls back to the
					// audio directory plus the file name and ".mp3". For example, the name a1
					// gives audioRoad + "/a1.mp3".
					if (item.getLocalPath() == null || item.getLocalPath().equals("null")
							|| TextUtils.isEmpty(item.getLocalPath())) {
						path = AppPreferences.getInstance(
								adapter.owner.getActivity()).getAudioRoad()
								+ "/" + item.getAudioFileName() + ".mp3";
					} else {
						path = item.getLocalPath();
					}
					File file = new File(path);
					if (file != null) {
						// A download record is removed only when its file was deleted, so records
						// of files that could not be deleted remain.
						if (file.delete())
							DownloadDbHelper.getInstance(
									adapter.owner.getActivity())
									.deleteByExamId(item.getExamId());
					}
				}
			}
			// Runs after all deletions; refreshList on the owning fragment then redraws the list.
			adapter.papers.remove(position);
			adapter.owner.refreshList();
		}
	}
}
