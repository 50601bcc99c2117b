/*
 * Starts payment for the VIP products selected on VA02_OpenVipListActivity. When selectedCount is
 * above 0, it builds the order parameters and passes the returned String to queryServerForPayment.
 * With nothing selected, it only shows a prompt toast.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;

import com.example.examda.R;
import com.ruking.library.core.util.ToastUtil;

class PayClickListener implements View.OnClickListener {
		final VA02_OpenVipListActivity activity;

		PayClickListener(VA02_OpenVipListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			if (activity.selectedCount > 0) {
				String orderId = activity.buildOrderParams();
				activity.queryServerForPayment(orderId);
			} else {
				ToastUtil.show(activity.activity, activity.getString(R.string.message_select_vip_product));
			}
		}

		
	}
