/*
 * Supplies note rows to the note list, reading every value straight from activity.subItems, so the
 * adapter keeps no list of its own. Through the PagedAdapter hooks, createItemView inflates a row
 * and wires its delete button, and bindItemView fills in avatar, texts and click targets.
 * QuestNoteTaskCallback replaces or extends subItems and then calls notifyDataSetChanged on this
 * adapter.
 */
package com.example.examda.module.newQuesBank.activity;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ExamComment;
import com.example.examda.module.newQuesBank.utils.PagedAdapter;
import com.ruking.library.handler.ImageLoader;

public class NoteItemAdapter extends PagedAdapter {

    final NQ22_QuestNoteActivity activity;

    public NoteItemAdapter(NQ22_QuestNoteActivity activity){
        this.activity=activity;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return activity.subItems != null ? activity.subItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return activity.subItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemLayoutId(int position) {
        // Returns the same resource id for every position, so all rows share one layout type.
        return 2131363085;
    }

    @Override
    public View createItemView(int position, ViewGroup parent) {
        int layoutId=R.layout.item_question_note;
        // Passing parent with attach set to false applies the parent's layout params without
        // adding the view to it.
        View convertView=LayoutInflater.from(activity.activity).inflate(layoutId,parent,false);
        //点击删除该笔记
        convertView.findViewById(2131363086).setOnClickListener(new NoteDeleteClickListener(this,position));
        return convertView;
    }

    @Override
    public void bindItemView(int position, View convertView) {

        //获取控件对象
        ImageView itemImg= (ImageView) convertView.findViewById(R.id.item_question_noteimg);

        RelativeLayout measys=(RelativeLayout)convertView.findViewById(2131363094);

        TextView soures= (TextView) convertView.findViewById(R.id.item_question_notesources);
        TextView note= (TextView) convertView.findViewById(R.id.item_question_noteinfo);
        TextView support= (TextView) convertView.findViewById(R.id.item_question_notesupport);
        TextView addDate= (TextView) convertView.findViewById(R.id.item_question_noteaddDate);
        TextView userName= (TextView) convertView.findViewById(R.id.item_question_noteusername);

        //赋值
        ImageLoader.getImageLoader().loadImageCache2SD(((ExamComment) activity.subItems.get(position)).getAvatar(), "", "/.233/233/USERIMAGE", itemImg, 8421509, 0);
        // Concatenating the converted Spanned with a String turns it into plain text, so any
        // styling from the source markup is lost.
        soures.setText("来源： " +Html.fromHtml(((ExamComment) activity.subItems.get(position)).getSource()));
        note.setText(Html.fromHtml(((ExamComment) activity.subItems.get(position)).getContent()));
        support.setText(""+((ExamComment) activity.subItems.get(position)).getDiggUp());
        // substring(5, 10) keeps characters 5 to 9 and needs at least ten characters. Example: a
        // value shaped like yyyy-MM-dd HH:mm yields MM-dd.
        addDate.setText(((ExamComment) activity.subItems.get(position)).getAddDate().substring(5, 10).toString());
        //没有回复对象时只显示昵称
        if (((ExamComment) activity.subItems.get(position)).getReplayUserName().equals("null")){
            userName.setText(((ExamComment) activity.subItems.get(position)).getNickName());
        }else {
            // Shows both names in grey, with the reply word between them in darker text.
            userName.setText(Html.fromHtml("<font color=#808080>" +((ExamComment) activity.subItems.get(position)).getNickName()+ "</font><font color=#333333>  回复  </font><font color=#808080>" +((ExamComment) activity.subItems.get(position)).getReplayUserName() + "</font>"));
        }

        //给来源区域加点击事件
        measys.setOnClickListener(new ExamOpenClickListener(this,position));
        //给笔记 加点击事件
        note.setOnClickListener(new NoteDetailClickListener(this,soures,position));
    }
}
