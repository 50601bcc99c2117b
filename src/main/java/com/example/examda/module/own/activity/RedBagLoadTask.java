/*
 * Loads vouchers for the red packet screen and shows them either as a plain list or as a selection
 * list. The selection list, used when the intent's "type" extra is 1, adds a toggle icon bound to
 * isLoading and a confirm button. The loader's load type decides the UI. Type 1 shows full-screen
 * progress and full-screen errors, while other types pass errors down the handler chain to a
 * toast. The attached listeners read isLoading and redBagAdapter from the same activity.
 */
package com.example.examda.module.own.activity;

import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.api.StudyApi;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.List;

class RedBagLoadTask extends RequestCallback {
    final O23_RedBagActivity owner;

    RedBagLoadTask(O23_RedBagActivity o23_redbagactivity) {
        owner = o23_redbagactivity;
    }

    // On later loads the error falls through to the next, more general handler.
    @Override
    public void onNetworkUnavailable(Message message) {
        // For example, with load type 2 a "network unavailable" error passes through
        // onNetworkError and onServerError to onFailure, which toasts message.obj.
        if (owner.loader.getLoadType() == 1)
            owner.showStatusMessageWithAction(Integer.valueOf(2130837587), owner.getString(2131165233), owner.redBagHandler, true);
        else
            onNetworkError(message);
    }

    @Override
    public void onNetworkError(Message message) {
        if (owner.loader.getLoadType() == 1)
            owner.showStatusMessageWithAction(Integer.valueOf(2130837587), owner.getString(2131165233), owner.redBagHandler, true);
        else
            onServerError(message);
    }

    @Override
    public void onServerError(Message message) {
        if (owner.loader.getLoadType() == 1)
            owner.showStatusMessageWithAction(Integer.valueOf(2130837584), owner.getString(2131165232), owner.redBagHandler, true);
        else
            onFailure(message);
    }

    @Override
    public void onFailure(Message message) {
        // Without a profile a toast is shown and finish is called, and execution then continues
        // into the load-type check below.
        if (owner.appManager.isUserProfileEmpty(owner.activity))
        {
            ToastUtil.showTextRes(owner.activity, 2131165324);
            owner.finish();
        }
        if (owner.loader.getLoadType() == 1)
            owner.showStatusMessageWithAction(Integer.valueOf(2130837531), owner.getString(2131165234), owner.redBagHandler, true);
        else
            ToastUtil.showText(owner.activity, (String)message.obj);
    }

    @Override
    public void onPostExecute() {
        // Runs after every request outcome, so the list's onLoad is always called.
        owner.redBagList.onLoad();
    }

    @Override
    public void onPreExecute() {
        if (owner.loader.getLoadType() == 1)
            owner.showProgress();
    }

    @Override
    public void onSuccess(Message message) {
        // A String result is a message shown in the message panel in place of the voucher list.
        if (message.obj instanceof String) {
            owner.hideProgress();
            owner.findViewById(2131363642).setVisibility(0);
            owner.findViewById(2131363644).setVisibility(8);
            ((TextView)owner.findViewById(2131363643)).setText((String)message.obj);
            return;
        }
        List list = (List)message.obj;
        // An empty list counts as empty only on load types 1 and 2. For example, a type 2 refresh
        // that returns zero items shows the empty status, while any other type shows the empty
        // list.
        if ((owner.loader.getLoadType() != 1 && owner.loader.getLoadType() != 2) || list.size() > 0) {
            owner.hideProgress();
            owner.findViewById(2131363644).setVisibility(0);
            owner.findViewById(2131363642).setVisibility(8);
            owner.redBagAdapter.setItems(list);
            // Without an intent, without extras or with a type other than 1, the selection
            // controls stay hidden and the method returns here.
            if (owner.getIntent() == null || owner.getIntent().getExtras() == null || owner.getIntent().getExtras().getInt("type", 0) != 1)
            {
                owner.findViewById(2131363646).setVisibility(8);
                owner.findViewById(2131363647).setVisibility(8);
                return;
            }
            owner.findViewById(2131363646).setVisibility(0);
            owner.findViewById(2131363647).setVisibility(0);
            // Preselects the voucher whose id came in through the intent, then restores isLoading
            // from the "isB" extra so the icon below matches it.
            owner.redBagAdapter.selectById(owner.getIntent().getStringExtra("id"));
            owner.isLoading = owner.getIntent().getExtras().getBoolean("isB", false);
            ImageView imageview = (ImageView)owner.findViewById(2131363648);
            if (owner.isLoading)
                imageview.setImageResource(2130838638);
            else
                imageview.setImageResource(2130838637);
            // New listeners are attached on every successful load in selection mode.
            imageview.setOnClickListener(new BookmarkClickListener(this, imageview));
            owner.findViewById(2131363649).setOnClickListener(new ConfirmSelectClickListener(this));
        } else {
            owner.showStatusMessage(Integer.valueOf(2130837562), owner.getString(2131165241));
        }
    }

    @Override
    public Message doInBackground() {
        String s;

        // Without an intent the orders id is an empty string. With an intent that lacks the extra
        // it is null.
        if (owner.getIntent() != null)
            s = owner.getIntent().getStringExtra("ordersId");
        else
            s = "";
        return (new StudyApi()).getVouchers(owner.activity, s);
    }

}
