/*
 * Shows a filter label over an expandable list, and loads its data only once the view exists and
 * the fragment is visible to the user. onCreateView inflates the layout, sets pendingLoad and
 * calls loadData. loadData goes on only when userVisible is also true; it then clears the flag and
 * hands tag 1 and the callback to requestHelper. showPopup builds a full-width drop-down under an
 * anchor, whose two lists show the chapter nodes and the children of the selected chapter, and
 * toggleArrow flips the label's arrow icon. The three state helpers switch the loading, empty and
 * error views of a given root, and onResume passes tag 2 to requestHelper when the collect
 * activity's collectEdited flag is set.
 */
package com.example.examda.module.newQuesBank.activity;

import com.example.examda.module.newQuesBank.model.Chapter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.account.SessionManager;
import com.example.examda.activity.BaseFragment;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;
import com.example.examda.view.owmDefile.MyExpandListView;

import java.util.List;

public class ChapterFilterFragment extends BaseFragment {
    String courseId;
    TextView filterView;
    View headerView;
    PopupWindow popup;
    String selectedId;

    /**
     * Top-level tree nodes for the popup's first list; the second list shows the getChildren()
     * list of one of these nodes.
     */
    List<ClassTreeNode> chapters;
    MyExpandListView expandList;
    ExpandableQuestAdapter chapterAdapter;
    List<Chapter> groups;
    View rootView = null;
    /**
     * Set in onCreateView and cleared by the first loadData call that finds the fragment visible,
     * so the first-time call runs at most once per view creation.
     */
    private boolean pendingLoad = false;
    /**
     * Index into chapters whose children fill the popup's second list; a value out of range falls
     * back to the first chapter's children.
     */
    int selectedChapter = 0;
    /**
     * Position the popup's second list is moved to when it opens; a negative value skips the
     * setSelection call.
     */
    int selectedSection = 0;
    /**
     * Picks the arrow drawable in toggleArrow: false matches chapter_down and true matches
     * chapter_up.
     */
    private boolean arrowUp = false;
    /**
     * Shared by loadData, onResume and showErrorState, together with the callback below, which is
     * built around this fragment.
     */
    protected com.ruking.library.common.task.NetworkRequest requestHelper = new com.ruking.library.common.task.NetworkRequest();
    com.ruking.library.core.task.RequestCallback callback = new BankRequestCallback(this);

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        this.rootView = inflater.inflate(R.layout.nq_21_collect_tab1, container, false);
        // Marks a load as owed before loadData runs; if the fragment is not yet visible, the flag
        // stays set so a later loadData call can still act on it.
        this.pendingLoad = true;
        initViews();
        loadData();
        return this.rootView;
    }

    private void initViews() {
        this.headerView = this.rootView.findViewById(R.id.view_my_favourite);
        this.filterView = (TextView) this.rootView.findViewById(R.id.spinner_my_favourites_filter);
        this.expandList = (MyExpandListView) this.rootView.findViewById(R.id.expand_item_viewlist);
        this.expandList.setGroupIndicator(null);
        this.filterView.setOnClickListener(new ReloadClickListener4(this));
    }


    @Override
    protected void loadData() {
        // Both conditions are needed: a hidden fragment keeps pendingLoad for later, and a visible
        // one whose flag is already cleared does not call requestHelper a second time.
        if (this.userVisible && this.pendingLoad) {
            this.pendingLoad = false;
            // courseId is read from the session's current course on each load, so a course switch
            // between loads is picked up.
            this.courseId = SessionManager.getInstance().getCurrentCourse(getActivity()).getId();
            this.requestHelper.a(1, this.callback);
        }
    }

    /**
     * Builds a new PopupWindow on every call, replaces this.popup with it and shows it under the
     * given anchor. Only index 0 sets up the two lists; any other index shows the content layout
     * without list setup.
     */
    final void showPopup(View anchor, int index) {

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.nq_content_popup_menu, (ViewGroup) null);
        // The width matches the display and the height wraps content (-2 is WRAP_CONTENT), so the
        // menu spans the screen below the anchor.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(display.getWidth(), -2));
        this.popup = new PopupWindow(getActivity());
        this.popup.setWidth(display.getWidth());
        this.popup.setHeight(-2);
        this.popup.setBackgroundDrawable(new ColorDrawable(17170445));
        this.popup.setContentView(contentView);
        this.popup.setTouchable(true);
        // Outside-touchable and focusable, together with the background drawable set above, let a
        // touch outside the menu dismiss it.
        this.popup.setOutsideTouchable(true);
        this.popup.setFocusable(true);

        this.popup.showAsDropDown(anchor);
        LinearLayout popupContainer = (LinearLayout) contentView.findViewById(R.id.popup_container);
        popupContainer.setOnClickListener(new PopupCloseClickListener(this));
        if (index == 0) {
            ListView marksList = (ListView) contentView.findViewById(R.id.popup_list_tab);
            ListView subsList = (ListView) contentView.findViewById(R.id.popup_list_child_tab);
            LinearLayout subsContainer = (LinearLayout) contentView.findViewById(R.id.popup_list_sub_container);
            if (marksList != null) {
                PopupOptionAdapter sourceAdapter = new PopupOptionAdapter(this, index);
                sourceAdapter.setItems(this.chapters);
                marksList.setAdapter(sourceAdapter);
                if (this.selectedSection >= 0) {
                    subsList.setSelection(this.selectedSection);
                }

                sourceAdapter.bindViews(subsList, subsContainer);
                sourceAdapter.notifyDataSetChanged();
                List<ClassTreeNode> _items = null;
                // Worked case: with three chapters and selectedChapter 1, the second list shows
                // the children of chapters.get(1). With selectedChapter 5, or a null entry at the
                // index, it falls back to chapters.get(0). A null or empty chapters list leaves
                // _items null.
                if (this.selectedChapter > -1 && this.chapters != null && this.selectedChapter < this.chapters.size() && this.chapters.get(this.selectedChapter) != null) {
                    _items = ((ClassTreeNode) this.chapters.get(this.selectedChapter)).getChildren();
                } else if (this.chapters != null && this.chapters.size() > 0 && this.chapters.get(0) != null) {
                    //默认显示第一项的子项
                    _items = ((ClassTreeNode) this.chapters.get(0)).getChildren();
                }
                // With no children to show, the sub-list container is hidden (8 is GONE) instead
                // of showing an empty list; otherwise it is made visible (0 is VISIBLE).
                if (_items != null) {
                    if (subsContainer != null) {
                        subsContainer.setVisibility(0);
                    }

                    OptionAdapter subAdapter = new OptionAdapter(this, _items);
                    subsList.setAdapter(subAdapter);
                    subAdapter.notifyDataSetInvalidated();
                } else if (subsContainer != null) {
                    subsContainer.setVisibility(8);
                }
            }
        }

        // The dismiss listener is attached after showing. Then a message with what 1, wrapped by a
        // handler that holds the content view, is posted 10 ms later instead of being handled
        // inline.
        this.popup.setOnDismissListener(new PopupDismissListener7(this));
        LayoutHeightHandler6 handler = new LayoutHeightHandler6(this, contentView);
        handler.sendMessageDelayed(handler.obtainMessage(1), 10L);
    }

    /**
     * Flips arrowUp, then sets chapter_up or chapter_down as the label's end drawable if the label
     * exists; two calls bring back the starting icon.
     */
    final void toggleArrow() {
        this.arrowUp = !this.arrowUp;
        if (this.filterView != null) {
            Drawable image0 = this.arrowUp ? getResources().getDrawable(R.drawable.chapter_up) : getResources().getDrawable(R.drawable.chapter_down);
            this.filterView.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, image0, (Drawable) null);
        }
    }

    /**
     * Each state helper shows exactly one of loading_view, empty_view and error_view under the
     * anchor, and swallows any exception, such as a missing view.
     */
    protected void showLoading(View anchor) {
        try {
            anchor.findViewById(R.id.loading_view).setVisibility(View.VISIBLE);
            anchor.findViewById(R.id.empty_view).setVisibility(View.GONE);
            anchor.findViewById(R.id.error_view).setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    protected void showEmpty2(View anchor) {
        try {
            anchor.findViewById(R.id.loading_view).setVisibility(View.GONE);
            anchor.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
            anchor.findViewById(R.id.error_view).setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    /**
     * Passes 1 to requestHelper.a, then switches to the error view and sets the optional icon and
     * text; a null errorResId or errorStr keeps what the layout already shows.
     */
    protected void showErrorState(Integer errorResId, String errorStr, com.ruking.library.core.task.RequestCallback callback, boolean showRetryBtn, View anchor, com.ruking.library.common.task.NetworkRequest requestHelper) {
        try {
            requestHelper.a(1);
            anchor.findViewById(R.id.loading_view).setVisibility(View.GONE);
            anchor.findViewById(R.id.empty_view).setVisibility(View.GONE);
            anchor.findViewById(R.id.error_view).setVisibility(View.VISIBLE);
            if (errorResId != null) {
                ((ImageView) anchor.findViewById(R.id.icon_error)).setImageResource(errorResId.intValue());
            }
            if (errorStr != null) {
                ((TextView) anchor.findViewById(R.id.text_error)).setText(errorStr);
            }
            // With showRetryBtn and a non-null callback, a tap on the error view goes to a
            // RunActionClickListener built from the same helper and callback. Otherwise the
            // listener is cleared, so a retry set by an earlier call no longer fires.
            if (showRetryBtn && callback != null) {
                anchor.findViewById(R.id.error_view).setOnClickListener(new RunActionClickListener(this, requestHelper, callback));
            } else {
                anchor.findViewById(R.id.error_view).setOnClickListener((View.OnClickListener) null);
            }
        } catch (Exception e) {
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onResume() {
        // collectEdited is static on the collect activity. It is cleared before the call, so each
        // time it is set it triggers one requestHelper.a(2, ...), and this check runs before
        // super.onResume.
        if (NQ21_CollectActivity.collectEdited) {
            NQ21_CollectActivity.collectEdited = false;
            this.requestHelper.a(2, this.callback);
        }
        super.onResume();
    }
}
