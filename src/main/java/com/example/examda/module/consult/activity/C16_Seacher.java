/*
 * Shows the search history screen: an input box, clear and cancel controls, and a list of past
 * searches with a footer view, or an empty-state layout when there is no history. History is
 * stored in AppPreferences as one string of entries separated by "@", with a trailing "@".
 * refreshHistory parses that string into historyItems on every onResume, in reverse so the last
 * stored entry is listed first. Text changes, editor actions and taps go to listener objects that
 * each receive this activity.
 */
package com.example.examda.module.consult.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.account.AppPreferences;
import com.example.examda.activity.BaseActivity;
import com.ruking.library.view.animation.AnimationButton;

import java.util.ArrayList;
import java.util.List;

public class C16_Seacher extends BaseActivity {
	private ImageView backButton;
	private LinearLayout emptyLayout;
	private ListView historyList;
	private TextView cancelText;
	EditText searchInput;
    List historyItems;
    AnimationButton clearButton;
    private SearchHistoryAdapter historyAdapter;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.c16_search_history);
	    initViews();
	}
	
    public void initViews(){
    	historyItems = new ArrayList();
    	clearButton = (AnimationButton)findViewById(R.id.c16_clear);
    	searchInput = (EditText)findViewById(R.id.c16_search_input);
    	cancelText = (TextView)findViewById(R.id.c16_cancel_text);
        emptyLayout = (LinearLayout)findViewById(R.id.c16_empty_layout);
        historyList = (ListView)findViewById(R.id.c16_history_listview);
	    backButton = (ImageView)findViewById(R.id.c16_header_left);
	   
    	// The footer is added before setAdapter and stays below the history entries.
    	View NoMoreView = LayoutInflater.from(activity).inflate(R.layout.item_no_more,null);
    	historyList.addFooterView(NoMoreView);
    	historyAdapter = new SearchHistoryAdapter(this);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(new EmptySearchItemClickListener(this));
	    
	    searchInput.addTextChangedListener(new SearchTextWatcher(this));
	    backButton.setOnClickListener(new SearchBackClickListener(this));
	    clearButton.setOnClickListener(new SearchClearClickListener(this));
	    cancelText.setOnClickListener(new SearchSubmitClickListener(this));
	    findViewById(R.id.c16_search_layout).setOnClickListener(new SearchToolbarBackListener(this));
	    historyList.setOnItemClickListener(new SearchHistoryItemClickListener(this));
	    searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
    	
    }
    
	@Override
	protected void onResume() {
		super.onResume();
		refreshHistory();
	}
	
	final void refreshHistory(){
		// The list is cleared first so repeated resumes do not add the entries again.
		historyItems.clear();
		// An empty stored string shows the empty layout. The adapter is still notified so it sees
		// the cleared list.
		if(AppPreferences.getInstance(activity).getSearchHistory().equals("")){
			emptyLayout.setVisibility(View.VISIBLE);
			historyList.setVisibility(View.GONE);
			historyAdapter.notifyDataSetChanged();
		}else{
			emptyLayout.setVisibility(View.GONE);
			historyList.setVisibility(View.VISIBLE);
			// Looks for another "@" in the text before the last "@"; finding none means a single
			// entry, so "math@" yields "math". A non-empty stored value must contain "@" for this
			// substring to work.
			if(AppPreferences.getInstance(activity).getSearchHistory().substring(0,AppPreferences.getInstance(activity).getSearchHistory().lastIndexOf("@")).indexOf("@")<0){
				//only one
				historyItems.add(AppPreferences.getInstance(activity).getSearchHistory().substring(0,AppPreferences.getInstance(activity).getSearchHistory().lastIndexOf("@")));
			}else{
				String[] history = AppPreferences.getInstance(activity).getSearchHistory().substring(0,AppPreferences.getInstance(activity).getSearchHistory().lastIndexOf("@")).split("@");
				// The split text "a@b@c" is added as c, b, a.
				int i=history.length-1;
				while(i>=0){
				    historyItems.add(history[i]); 
				    i--;
				}
			}
		    historyAdapter.notifyDataSetChanged();
		}
	}
	

}
