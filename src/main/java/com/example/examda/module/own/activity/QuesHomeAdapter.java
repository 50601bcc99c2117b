/*
 * Feeds O16_QuesHome's question-bank list into a ListView as swipeable SlideView rows, recycled
 * through QuesHomeViewHolder tags. Each bind links the row's SlideItem to its view, collapses it,
 * and sets the paper name and time. It then attaches delete and open-paper listeners for that
 * row's PushMessage2.
 */
package com.example.examda.module.own.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.model.PushMessage2;
import com.ruking.library.bean.SlideItem;
import com.ruking.library.view.animation.SlideView;

/**
 * @Description: 我的题库列表适配器
 *
 */
class QuesHomeAdapter extends BaseAdapter {


    final O16_QuesHome home;

    QuesHomeAdapter(O16_QuesHome outer) {
        home=outer;
    }

    @Override
    public int getCount() {
        // home.items must hold SlideItems whose data is a PushMessage2, since getView casts both.
        return home.items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return home.items.get(position);
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        SlideView item = (SlideView) converView;
        QuesHomeViewHolder holder = null;

        if(item == null){
            View view = home.activity.getLayoutInflater().inflate(R.layout.question_home_listviewitem, null);
            item = new SlideView(home.activity);
            item.setContentView(view);
            holder = new QuesHomeViewHolder(this,item);
            item.setOnSlideListener(new QuesHomeSlideListener(this));
            item.setTag(holder);
        }else{
            holder =  (QuesHomeViewHolder)item.getTag();
        }

        // The display width is read on every bind.
        WindowManager wm = (WindowManager) home.activity.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        // The content part is sized to the full display width with a height of -2 (WRAP_CONTENT).
        holder.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(width, -2));

        SlideItem itemData = (SlideItem) home.items.get(position);
        PushMessage2 data = (PushMessage2)((SlideItem)home.items.get(position)).getData();
        itemData.setSlideView(item);
        // Shrinking the view resets any open state left from the row this recycled view showed
        // before.
        itemData.getSlideView().shrink();

        holder.titleText.setText(data.getPaperName());//paperName
        holder.subtitleText.setText(data.getTime());

        //绑定删除按钮
        QuesHomeDeleteListener onclick = new QuesHomeDeleteListener(this, data,position);

        // Delete is attached only for a user with a cached profile.
        if(!home.appManager.isUserProfileEmpty(home.activity)){
            itemData.getSlideView().setDeleteOnClickListener(onclick);
        }
        //绑定试卷详情
        holder.swipeLayout.setOnClickListener(new QuesHomePaperClickListener(this, data));

        // Tapping the swipe layout or the whole SlideView opens the same paper detail screen,
        // because both listeners build identical intents.
        itemData.getSlideView().setOnClickListener(new QuesHomeItemClickListener(this, data));

        return item;
    }

}
