/*
 * Downloads and installs an app upgrade. Built from an AppVersion, it works out whether the update
 * is forced and where the file goes in the APK folder. It then shows a progress dialog that can't
 * be cancelled and starts a DownloadThread, which reports through a DownloadProgressHandler bound
 * to the dialog's bar and text. Both the cancel button and installApk finish through
 * SessionManager: a forced update exits the app, otherwise the stored pending version is cleared.
 */
package com.example.examda.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.examda.model.AppVersion;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.ruking.library.core.util.AppPathProvider;

import java.io.File;

public class ApkDownloadDialog {
	static final String apkDirectory = new AppPathProvider().getRootPath()
			+ "/.examapp/examapp/APK";
	Dialog progressDialog;
	Context appContext;
	boolean cancelled = false;
	String productName;
	String apkPath;
	private Boolean upgradeFlag = false;

	public ApkDownloadDialog(Context context, AppVersion version) {
		this.appContext = context;
		this.productName = version.getUpdateAddress();
		// The file is named after the version string, so a version v is saved as .../APK/v.apk
		// under the root path.
		this.apkPath = (apkDirectory + "/" + version.getVersion() + ".apk");
		// The update is forced when the server's force threshold is at or above the installed
		// version code: threshold 20 with installed 20 is forced, while installed 21 is not.
		this.upgradeFlag = version.getForceUpdate() >= AppPreferences
				.getInstance(context).getVersionCode();
	}

	public void show() {
		showDialogView();
	}

	final void onConfirmed() {
		if (this.upgradeFlag) {
			SessionManager.getInstance().startMessageHandler(this.appContext);
		} else {
			SessionManager.getInstance().setProduct(this.appContext, null);
		}
	}

	private void showDialogView() {
		View rootView = LayoutInflater.from(this.appContext).inflate(
				2130903200, null);
		progressDialog = new Dialog(this.appContext, 2131230729);
		progressDialog.setContentView(rootView);
		// Neither outside touches nor the back key close it; DialogCancelListener is the path that
		// dismisses it.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);

		TextView promptTextView = (TextView) rootView
				.findViewById(2131362580);
		Button cancelButton = (Button) rootView.findViewById(2131362584);
		promptTextView.setText(2131165253);
		cancelButton
				.setText(this.upgradeFlag.booleanValue() ? 2131165251
						: 2131165254);
		cancelButton.setOnClickListener(new DialogCancelListener(this));

		progressDialog.show();
		startDownloadProgress(rootView);
	}

	private void startDownloadProgress(View rootView) {
		ProgressBar progressBar = (ProgressBar) rootView
				.findViewById(2131362230);
		TextView progressText = (TextView) rootView
				.findViewById(2131362231);
		DownloadProgressHandler progressHandler = new DownloadProgressHandler(this,
				progressBar, progressText);
		new DownloadThread(this, progressHandler).start();
	}

	/**
	 * Clears the stored pending version first, so the prompt is not offered again. If the file
	 * exists, it opens the package installer on it and then exits the app; a missing file does
	 * nothing more. Any exception shows ConfirmDialog2 with a DownloadClickListener.
	 */
	final void installApk(Context context, String apkPath) {
		SessionManager.getInstance().setProduct(this.appContext, null);
		try {
			File file = new File(apkPath);
			if (file.exists()) {
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setDataAndType(
						Uri.parse("file://" + file.toString()),
								"application/vnd.android.package-archive");
				context.startActivity(intent);
				SessionManager.getInstance()
								.startMessageHandler(this.appContext);
			}
		} catch (Exception e) {
			ConfirmDialog2.show(this.appContext, 2131165226,
					this.appContext.getString(2131165259),
					2131165228, new DownloadClickListener(this));
		}
	}
}
