/*
 * Request callback for the details screen's network calls, branching on the loader's current type:
 * 1 to 3 fetch a page of replies, 4 saves a reply, 5 agrees with the answer, 6 agrees and 7
 * disagrees with a reply, and 10 uploads the recorded audio file. doRequest builds the message,
 * onSuccess fills the header and list or chains the next request, and the error callbacks fall
 * through from no network to timeout to server error to failure. A recording runs as 10, then 4,
 * then 2, so the upload is sent as a reply and the list refreshes.
 */
package com.example.examda.module.answerQuestion.activity;

import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.AccountApi;
import com.example.examda.model.PageResult;
import com.example.examda.module.answerQuestion.api.QuestionApi;
import com.example.examda.module.answerQuestion.model.AnswerDetail;
import com.example.examda.module.answerQuestion.entity.AnswerItem;
import com.example.examda.module.answerQuestion.model.ReplyItem;
import com.example.examda.module.answerQuestion.media.ImageStrip;
import com.example.examda.view.dialog.LoadingDialog;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;
import com.ruking.library.handler.ImageLoader;

import java.io.File;
import java.util.List;

class GuideWebViewClient extends RequestCallback {
    final AQ05_Ask_Details details;

    GuideWebViewClient(AQ05_Ask_Details details) {
        this.details = details;
    }

    @Override
    public void onStart() {
        // Type 1 shows the full-screen progress, types 4 and anything above 6 open a sending
        // dialog, and 2, 3, 5 and 6 show nothing here.
        if (details.loader.getType() == 1) {
            details.showProgress();
        } else if (details.loader.getType() == 4 ||
                details.loader.getType() > 6) {
            details.loadingDialog = new LoadingDialog(details.activity, R.string.send, false);
        }

    }

    @Override
    public void onFinish() {
        if (details.loader.getType() != 1)
            details.listView.onLoad();
        details.hideProgress();
    }

    @Override
    public Message doRequest() {
        // Stays null for any type without a case, such as 8 or 9.
        Message msg = null;
        switch (details.loader.getType()) {
            // first load, refresh and load more
            case 1:
            case 2:
            case 3:
                QuestionApi questionApi = new QuestionApi();
                // Asks for pages of 10 using pageIndex as it stands; nothing here advances it.
                msg = questionApi.getMoreReplyList(details.activity, details.questionId, details.pageIndex, 10);
                break;

            // send the reply
            case 4:
                // When the submit view is gone, as in the text mode set by ToggleInputListener,
                // the edit box text is sent; otherwise recognizedText keeps its value.
                if (details.findViewById(R.id.submit).getVisibility() == View.GONE) {
                    details.recognizedText = details.inputEdit.getText().toString();
                }
                questionApi = new QuestionApi();
                // After an upload, lastText holds the value returned for type 10 rather than the
                // local AMR path.
                msg = questionApi.saveReply(details.activity, details.questionId, details.recognizedText, details.replyId, "", details.lastText, details.speechDuration);
                break;

            case 5:
                questionApi = new QuestionApi();
                // Uses the id of detail, the reply answer loaded by the last page request.
                msg = questionApi.agreeAnswer(details.activity, details.detail.getId());
                break;

            case 6:
                questionApi = new QuestionApi();
                msg = questionApi.agreeReply(details.activity, details.replyId);
                break;

            case 7:
                questionApi = new QuestionApi();
                msg = questionApi.disagreeReply(details.activity, details.replyId);
                break;

            // upload the recorded audio
            case 10:
                AccountApi api = new AccountApi();
                // lastText here is the AMR path the recognizer listener wrote before it started
                // type 10.
                File[] files = {new File(details.lastText)};
                msg = api.uploadFiles(details.activity, files);
                break;
        }
        return msg;
    }

    @Override
    public void onSuccess(Message msg) {
        // Types 1 and 2 clear the list and rebuild it from the response, while type 3 appends the
        // new page's answers.
        if (details.loader.getType() <= 3) {
            if (details.loader.getType() != 3) {
                details.answerList.clear();
            }
            PageResult result = (PageResult) msg.obj;
            AnswerItem answerItem = (AnswerItem) result.getData();
            try {
                details.detail = answerItem.getReplyAnswer();
                // isMine is set only when the user type is 2; nothing in this class sets it back
                // to false.
                if (details.detail != null && details.detail.getUserType() == 2) {
                    details.isMine = true;
                }
                if (details.loader.getType() != 3) {
                    // The returned list becomes answerList with the reply answer put at index 0,
                    // so row 0 holds detail, even when detail is null.
                    details.answerList = (List<AnswerDetail>) answerItem.getAnswerList();
                    details.answerList.add(0, details.detail);
                } else if (details.loader.getType() == 3) {
                    List<AnswerDetail> temp = (List<AnswerDetail>) answerItem.getAnswerList();
                    if (temp != null) {
                        details.answerList.addAll(temp);
                    }
                }
            } catch (Exception ignored) {
            }
            if (details.loader.getType() != 3) {
                details.answer = answerItem.getHeader();
            }
            // Type 3 keeps the earlier header, so the header views are redrawn from it; a null
            // header shows the error status with a retry action.
            if (details.answer != null) {
                ImageLoader.getImageLoader().loadImageCache2SD(details.answer.getPhotoUrl(), details.answer.getPhotoName(), "/.233/233/USERIMAGE", details.headerPicView, 0x808085, R.drawable.default_user_photo);
                details.titleText.setText(details.answer.getTitle());
                // getMinutes is a string: "0" hides the time text, and "15", for example, shows 15
                // followed by the minutes label.
                if (!details.answer.getMinutes().equals("0")) {
                    details.timeText.setText(details.answer.getMinutes() + details.getResources().getString(R.string.minutes));
                } else {
                    details.timeText.setVisibility(View.GONE);
                }
                if (details.answer.getDetail() == null || details.answer.getDetail().equals("")) {
                    details.detailText.setVisibility(View.GONE);
                } else {
                    details.detailText.setText(details.getResources().getString(R.string.detail_content) + details.answer.getDetail());
                    details.detailText.setVisibility(View.VISIBLE);
                }
                // getAnswers must not be null; an empty list hides the answer container.
                if (details.answer.getAnswers().size() > 0) {
                    details.refreshAnswers(details.answerContainer);
                } else {
                    details.answerContainer.setVisibility(View.GONE);
                }
                details.emptyText.setVisibility(View.GONE);
                // An answer with audio gets a freshly inflated audio row, old children removed
                // first so repeated loads don't stack rows, whose click toggles playback through
                // VoicePlayListener. Without audio, the content is shown unless it is the literal
                // string "null".
                if (details.answer.getAudio() != null) {
                    details.extraLayout.removeAllViews();
                    View childview = LayoutInflater.from(details.activity).inflate(R.layout.item_detail_audio, null);
                    details.voiceLayout = (RelativeLayout) childview.findViewById(R.id.item_audio_layout);
                    details.voiceIcon = (ImageView) childview.findViewById(R.id.item_audio_icon);
                    //音频的秒数
                    details.voiceDurationText = (TextView) childview.findViewById(R.id.audio_time);
                    //添加小标题
                    details.voiceLabelText = (TextView) childview.findViewById(R.id.item_audio_label);
                    details.voiceLabelText.setText(details.answer.getContent());
                    // Duration is shown in grey with a trailing double quote, so 12 becomes 12".
                    Spanned temp = (Html.fromHtml("<font color=#a0a0a0>" + details.answer.getAudio().getDuration() + "\"</font>"));
                    details.voiceDurationText.setText(temp);
                    details.voiceLayout.setOnClickListener(new VoicePlayListener(this));
                    details.extraLayout.addView(childview);
                    details.extraLayout.setVisibility(View.VISIBLE);
                    details.scoreText.setVisibility(View.GONE);
                } else {
                    details.extraLayout.setVisibility(View.GONE);
                    if (details.answer.getContent().equals("null")) {
                        details.scoreText.setVisibility(View.GONE);
                    } else {
                        details.scoreText.setText(details.answer.getContent());
                        details.scoreText.setVisibility(View.VISIBLE);
                    }
                }
                // Images are drawn into scoreLayout by ImageStrip, and a null image list skips
                // this.
                if (details.answer.getImages() != null) {
                    ImageStrip imageStrip = new ImageStrip();
                    imageStrip.showImages(details.activity, details.answer.getImages(), details.scoreLayout, true);
                }
            } else {
                details.showStatusMessageWithAction(R.drawable.neterror_icon, details.getString(R.string.neterror_hint), details.callback, true);
            }
            // Only type 1 needs a non-empty list before it takes pageIndex from the result and
            // updates the adapter; types 2 and 3 always hand the list over.
            if (details.answerList != null) {
                switch (details.loader.getType()) {
                    case 1:
                        if (details.answerList.size() > 0) {
                            details.pageIndex = result.getPage();
                            details.adapter.setItems(details.answerList);
                        }
                        break;

                    case 2:
                        details.adapter.setItems(details.answerList);
                        break;

                    case 3:
                        details.adapter.setItems(details.answerList);
                        break;
                }
                // Pull-to-load stays on while pageIndex is below the count from getPageCount; for
                // example pageIndex 2 with a count of 3 keeps it on, and 3 of 3 turns it off.
                if (details.pageIndex < details.getPageCount(result.getTotalCount())) {
                    details.listView.setPullLoadEnable(true);
                } else {
                    details.listView.setPullLoadEnable(false);
                }
            }
        } else if (details.loader.getType() == 10) {
            if (details.loadingDialog != null) {
                details.loadingDialog.close();
            }
            // The upload's result text replaces the local path in lastText and is sent as the
            // audio by the type 4 request started next.
            details.lastText = msg.obj.toString();
            details.loader.start(4, details.callback);
        } else if (details.loader.getType() == 6) {
            ((ReplyItem) details.answerList.get(details.selectedPosition)).setAgreed(true);
            details.adapter.notifyDataSetChanged();
        } else if (details.loader.getType() == 5) {
            details.answerList.get(details.selectedPosition).setAgreed(true);
            details.adapter.notifyDataSetChanged();
        } else {
            // Remaining types land here: 4 and 7 set result 1, then the input is cleared, success
            // is toasted and a type 2 request reloads the list.
            if (details.loader.getType() == 7 || details.loader.getType() == 4) {
                details.setResult(1);
            }
            details.inputEdit.setText("");
            ToastUtil.show(details.activity, details.activity.getResources().getString(R.string.neterror_success));
            if (details.loadingDialog != null) {
                details.loadingDialog.close();
            }
            details.loader.start(2, details.callback);
        }
    }

    @Override
    public void onNoNetwork(Message msg) {
        if (details.loadingDialog != null) {
            details.loadingDialog.close();
        }
        // Type 1 gets a link-error status with retry; other types fall through onTimeout and
        // onServerError to onFailure.
        if (details.loader.getType() == 1) {
            details.showStatusMessageWithAction(R.drawable.timeout_icon, details.getString(R.string.neterror_link), details.callback, true);
        } else {
            onTimeout(msg);
        }
    }

    @Override
    public void onTimeout(Message msg) {
        if (details.loadingDialog != null) {
            details.loadingDialog.close();
        }
        if (details.loader.getType() == 1) {
            details.showStatusMessageWithAction(R.drawable.timeout_icon, details.getString(R.string.neterror_link), details.callback, true);
        } else {
            onServerError(msg);
        }
    }

    @Override
    public void onServerError(Message msg) {
        if (details.loadingDialog != null) {
            details.loadingDialog.close();
        }
        if (details.loader.getType() == 1) {
            details.showStatusMessageWithAction(R.drawable.error_icon, details.getString(R.string.neterror_open), details.callback, true);
        } else {
            onFailure(msg);
        }
    }

    @Override
    public void onFailure(Message msg) {
        if (details.loadingDialog != null) {
            details.loadingDialog.close();
        }
        if (details.loader.getType() == 3) {
            // A failed load-more steps the page index back so the same page can be asked for
            // again.
            --details.pageIndex;
        } else if (details.loader.getType() == 6 || details.loader.getType() == 5) {
            ToastUtil.show(details.activity, (String) msg.obj);
        } else {
            // Type 1 shows the empty-data status, while other types, like the agree requests
            // above, toast the text in msg.obj.
            if (details.loader.getType() == 1) {
                details.showStatusMessageWithAction(R.drawable.nodata_icon, details.getString(R.string.data_empty), details.callback, true);
            } else {
                ToastUtil.show(details.activity, (String) msg.obj);
            }
        }
    }
}
