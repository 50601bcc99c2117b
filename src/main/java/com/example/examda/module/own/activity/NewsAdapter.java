/*
 * Feeds O17_NewsAction's message list into a ListView and wraps each row's layout in a swipeable
 * SlideView. Rows are recycled through a NewsViewHolder stored as the view's tag. Each bind links
 * the SlideItem to its current view, collapses it and fills the texts and image. It then attaches
 * new delete and detail listeners that capture the row's PushMessage2 and position.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.model.PushMessage2;
import com.ruking.library.bean.SlideItem;
import com.ruking.library.handler.ImageLoader;
import com.ruking.library.view.animation.SlideView;

/**
 * @Description: 消息列表适配器
 *
 */
class NewsAdapter extends BaseAdapter {



    final O17_NewsAction activity;

    NewsAdapter(O17_NewsAction outer) {
        activity=outer;
    }

    @Override
    public int getCount() {
        // newsList is owned and refilled by the activity's callback. Every entry must be a
        // SlideItem holding a PushMessage2, because getView casts both.
        return activity.newsList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return activity.newsList.get(position);
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        // A recycled view is cast to SlideView, and its tag is cast to NewsViewHolder, so only
        // views built by this adapter may come back here.
        SlideView item = (SlideView) converView;
        NewsViewHolder holder = null;

        if(item == null){
            View view = activity.activity.getLayoutInflater().inflate(R.layout.o17_news_listview_item, null);
            item = new SlideView(activity.activity);
            item.setContentView(view);
            holder = new NewsViewHolder(this,item);
            item.setOnSlideListener(new NewsSlideListener(this));
            item.setTag(holder);
        }else{
            holder =  (NewsViewHolder)item.getTag();
        }

        // The SlideItem is pointed at the view now showing it. Shrinking the view resets any open
        // state left from the row it showed before.
        SlideItem itemData = (SlideItem) activity.newsList.get(position);
        PushMessage2 data = (PushMessage2)((SlideItem)activity.newsList.get(position)).getData();
        itemData.setSlideView(item);
        itemData.getSlideView().shrink();

        holder.titleText.setText(data.getTitle());
        holder.contentText.setText(data.getContent());
        holder.subtitleText.setText(data.getTime());
        //图片显示
        ImageLoader imageLoader = ImageLoader.getImageLoader();
        // The image comes through the shared ImageLoader with the SD cache path given here, and
        // image_default is passed as the fallback drawable.
        imageLoader.loadImageCache2SD(data.getImageUrl(), "", "/.233/233/CONSULT", holder.image, 0x00808081, R.drawable.image_default);

        //绑定删除按钮
        NewsDeleteListener onclick = new NewsDeleteListener(this, data, position);

        // Delete is attached only for a user with a cached profile, since the delete request sends
        // that profile's user id.
        if(!activity.appManager.isUserProfileEmpty(activity.activity)){
            itemData.getSlideView().setDeleteOnClickListener(onclick);
        }
        //绑定详情
        itemData.getSlideView().setOnClickListener(new NewsItemClickListener(this, data));

        return item;
    }
}
