/*
 * List adapter for downloaded exam papers in ClassListFragment. Each row shows a title, question
 * count, normalized time and status icon, plus a delete button only in delete mode. Row views are
 * cached in a PaperViewHolder2 stored as the view's tag. Tapping the text area opens the paper
 * through PaperOpenListener2, and the delete button runs PaperDeleteListener, which edits papers
 * and calls the owner to refresh.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.ExamPaperItem;
import com.example.examda.util.StringUtils;

import java.util.List;

class PaperListAdapter2 extends BaseAdapter
{
	final ClassListFragment owner;

	/**
	 * Package-visible so the click listeners can read and remove items; elements are cast to
	 * ExamPaperItem.
	 */
	List papers;
	
	private boolean deleteMode;
	
	private Context context;
	
	
	public PaperListAdapter2(ClassListFragment owner, Context c, List papers) {
		this.owner = owner;
		this.context = c;
		this.papers = papers;
	}
	
	public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        notifyDataSetChanged();
    }

    public void setPapers(List papers) {
        this.papers = papers;
        notifyDataSetChanged();
    }
	
	@Override
	public int getCount() {	
		// A null or empty list gives zero rows; otherwise the list size.
		return papers!=null && papers.size()>=1 ? papers.size() : 0;
	}
	
	@Override
	public Object getItem(int position) {
		// Unlike getCount, this does not check papers for null.
		return papers.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PaperViewHolder2 holder;
        // On first inflation the child views are looked up once and stored as the tag; recycled
        // views reuse them.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_exam_paper, null);
            holder = new PaperViewHolder2(this);
            holder.countView = (TextView) convertView
                    .findViewById(R.id.item_exam_paper_tv_count);
      
            holder.timeView = (TextView) convertView
                    .findViewById(R.id.item_exam_paper_tv_time);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.item_exam_paper_tv_title);
            holder.statusIcon = (ImageView) convertView
                    .findViewById(R.id.item_exam_paper_iv_complete);
            holder.deleteButton = (ImageView) convertView
                    .findViewById(R.id.item_exam_paper_btn_delete);
            holder.clickArea = convertView
            		.findViewById(R.id.item_exam_paper_text_area);
            convertView.setTag(holder);
        } else {
            holder = (PaperViewHolder2) convertView.getTag();
        }
        // Set on every bind because a recycled row may have been drawn in the other mode.
        if (!deleteMode) {
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
        if (papers.get(position) != null) {
        	
        	boolean isCounted = false;
        	// Flags are compared with the text "true", so each flag getter must return non-null.
        	// isCounted is true when any one flag is set.
        	if (((ExamPaperItem)papers.get(position)).getUncompletedFlag().equals("true")
        		|| ((ExamPaperItem)papers.get(position)).getRightFlag().equals("true")
        		|| ((ExamPaperItem)papers.get(position)).getWrongFlag().equals("true"))
        	{
        		isCounted = true;
        	}
        	
        	String titleStr;
        	if (isCounted) {
        		// When the status icon is shown, the title is prefixed with three tab characters;
        		// with no flag set it is shown unprefixed.
        		titleStr = "\t\t\t" + ((ExamPaperItem)papers.get(position)).getTitle();
        	} else {
        		titleStr = ((ExamPaperItem)papers
                    .get(position)).getTitle();
        	}
        	holder.titleView
        			.setText(titleStr);
        	
        	int resId;
        	// Priority is uncompleted, then right, then wrong; a paper with both right and wrong
        	// "true" shows right_icon. With no flag set, wrong_icon is chosen but the icon is
        	// hidden.
        	if (((ExamPaperItem)papers.get(position)).getUncompletedFlag().equals("true")) {
        		resId = R.drawable.uncompleted_icon;
	        } else if (((ExamPaperItem)papers.get(position)).getRightFlag().equals("true")) {
	        	resId = R.drawable.right_icon;
	        } else if (((ExamPaperItem)papers.get(position)).getWrongFlag().equals("true")) {
	        	resId = R.drawable.wrong_icon;
	        } else {
	        	resId = R.drawable.wrong_icon;
	        }
        	if (isCounted) {
        		holder.statusIcon.setVisibility(View.VISIBLE);
        	} else {
        		holder.statusIcon.setVisibility(View.GONE);
        	}        	
        	holder.statusIcon.setImageDrawable(owner.getResources().getDrawable(resId));
        	
            // The count text is the question count followed by the count string resource, for
            // example 20 followed by that suffix.
            holder.countView.setText(((ExamPaperItem)papers
                    .get(position)).getQuestionCount() + owner.getString(R.string.count));
       
            String timeStr = StringUtils.normalizeDateTime(((ExamPaperItem)papers
                    .get(position)).getTime());
            holder.timeView
            		.setText(String.valueOf(timeStr));
            
            // Attached only for non-null items, while the delete listener below is attached to
            // every row and checks the item itself.
            holder.clickArea.setOnClickListener(new PaperOpenListener2(this, position));
            
        }
        holder.deleteButton.setOnClickListener(new PaperDeleteListener(this, position));
        return convertView;
	}

}
