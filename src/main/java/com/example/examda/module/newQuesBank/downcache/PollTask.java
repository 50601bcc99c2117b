/*
 * Each run copies the service's queue into the shared DownloadQueue and posts itself again on the
 * service handler one second later. Once no task runs and no item is in state 4 or 12, it posts
 * nothing more, so polling resumes only when the task is posted again.
 */
package com.example.examda.module.newQuesBank.downcache;

import com.example.examda.module.newQuesBank.model.QuestionBankItem;

/**
 * Runs on the service's handler: starts waiting downloads while fewer than three run, publishes
 * the queue to the list screens, and polls again each second while something runs or waits.
 */
class PollTask implements Runnable {
	final DownloadAudioService service;

	PollTask(DownloadAudioService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.startPendingDownloads(null);
		DownloadQueue.getInstance().setItems(service.downloadQueue);
		boolean busy = !service.runningTasks.isEmpty();
		for (Object o : service.downloadQueue) {
			// The state is read from the item's question count field.
			int state = ((QuestionBankItem) o).getQuestionCount();
			busy |= state == 4 || state == 12;
		}
		if (busy) {
			service.handler.postDelayed(this, 1000);
		}
	}
}
