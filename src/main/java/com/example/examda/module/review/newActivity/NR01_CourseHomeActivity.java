/*
 * Drives the course home screen. onCreate uses the launching intent's type extra to set up the
 * header button and a dismissible banner, then wires the header shortcuts. onResume and
 * onAttachContext decide whether the header must be rebuilt or only refreshed. refreshHeader shows
 * the user's role and current course title and starts CourseHomeLoadTask on loader 1.
 * buildCourseTabs turns courseGroups into one tab and one list page per visible ClassPackage
 * inside a ViewPager. visibleItems, currentIndex and courseGroups are package-private, so the
 * listener and task classes built with this activity can reach them. lastAccount records which
 * user the header was last built for, so switching accounts forces a full refresh.
 */
package com.example.examda.module.review.newActivity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.account.AppPreferences;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.review.model.ClassPackage;

import java.util.ArrayList;
import java.util.List;

public class NR01_CourseHomeActivity extends BaseActivity {
    /**
     * Holds only the tabs actually shown, in tab order; its indices match ViewPager pages and can
     * differ from courseGroups indices when classes are hidden.
     */
    List<ClassPackage> visibleItems;
    /**
     * Index into visibleItems of the current page; buildCourseTabs resets it to 0, and onResume
     * refreshes the group at this index.
     */
    int currentIndex;
    /**
     * Raw list whose elements are cast to ClassPackage, including the bzNum -1 entry; while it is
     * null, buildCourseTabs falls back to refreshHeader.
     */
    List courseGroups;
    private ImageView tipImage;
    /**
     * Starts empty, so the first onResume takes the refreshHeader branch unless the user's name is
     * itself empty.
     */
    private String lastAccount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review_home);
        ImageButton backButton = (ImageButton) findViewById(R.id.home_back_button);
        // getExtras() must be non-null here. Type 1 makes the header button a back button with
        // double padding on the left and none on the right.
        if (getIntent().getExtras().getInt("type") == 1) {
            int paddingSize = (int) getResources().getDimension(R.dimen.padding_small);
            backButton.setPadding(paddingSize * 2, paddingSize, 0, paddingSize);
            backButton.setImageResource(R.drawable.bt_back_selector);
            backButton.setOnClickListener(new CourseHomeBackListener(NR01_CourseHomeActivity.this));
        } else {
            // For any other type, the button shows a menu icon with no click listener and
            // icon_default_size_big padding on every side.
            int paddingSize = (int) getResources().getDimension(R.dimen.icon_default_size_big);
            backButton.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            backButton.setImageResource(R.drawable.course_ic_menu_normal);
            backButton.setOnClickListener(null);
        }
        View separatorView = findViewById(R.id.banner_separator);
        separatorView.setOnTouchListener(new ConsumeTouchListener(NR01_CourseHomeActivity.this));
        // The banner is shown only when the screen was not opened as type 1 and isR29Pending is
        // true; only then does the close button get DismissBannerListener.
        if (getIntent().getExtras().getInt("type") == 1
                || !AppPreferences.getInstance(activity).isR29Pending()) {
            separatorView.setVisibility(View.GONE);
        } else {
            separatorView.setVisibility(View.VISIBLE);
            findViewById(R.id.home_close_btn).setOnClickListener(new DismissBannerListener(this, separatorView));
        }
        initViews();
    }

    private void initViews() {
        // The tip image starts hidden, and each header shortcut gets its own listener holding this
        // activity.
        tipImage = (ImageView) findViewById(R.id.tip_image);
        tipImage.setVisibility(View.GONE);
        findViewById(R.id.header_purchase_record).setOnClickListener(
                new PurchaseOrdersListener(NR01_CourseHomeActivity.this));
        findViewById(R.id.my_course_text).setOnClickListener(
                new MyCourseListener(NR01_CourseHomeActivity.this));
        findViewById(R.id.learning_record_text).setOnClickListener(
                new LearningRecordListener(NR01_CourseHomeActivity.this));
        findViewById(R.id.my_order_text).setOnClickListener(
                new MyOrdersListener(NR01_CourseHomeActivity.this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        TextView titleText = (TextView) findViewById(R.id.home_title_text);

        // The fast path needs two things: the title still reads as the app name or the current
        // course title, and the account name is unchanged. Otherwise the header is rebuilt and
        // lastAccount is updated.
        if ((titleText.getText().toString().trim()
                .equals(getString(R.string.app_name)) || titleText.getText()
                .toString().trim()
                .equals(appManager.getCurrentCourse(activity).getTitle()))
                && lastAccount.equals(appManager.getUserInfo(activity).getName())) {
            // The pending-payment flag is cleared here, so tabs are rebuilt once after a payment
            // and not on later resumes.
            if (appManager.isPaymentPending()) {
                appManager.setPaymentPending(false);

                buildCourseTabs();
            } else {

                // With no pending payment, only the current tab's group is refreshed and each real
                // class's selected flag is resynced with isClassHidden; the -1 entry is left as it
                // is.
                if (visibleItems != null) {
                    ((ClassPackage) visibleItems.get(currentIndex)).refresh();
                }
                if (courseGroups != null) {

                    for (Object courseGroup : courseGroups) {
                        ClassPackage cg = (ClassPackage) courseGroup;

                        if (!cg.getBzNum().equals("-1")) {
                            if (appManager.isClassHidden(cg.getBzNum())) {
                                cg.setSelected(false);
                            } else {
                                cg.setSelected(true);
                            }
                        }
                    }
                }
            }
        } else {
            refreshHeader();
            lastAccount = appManager.getUserInfo(activity).getName();
        }
        // The cart badge is redrawn and pulsed on every resume, whichever branch ran.
        playBadgeAnimation();
    }

    @Override
    protected void onAttachContext(Context context, int what) {
        TextView titleText = (TextView) findViewById(R.id.home_title_text);
        // Value 2 redraws the cart badge. Values 3 and 8 rebuild the header using the inverse of
        // onResume's fast-path test, so nothing happens while title and account are unchanged. All
        // other values are ignored.
        switch (what) {
            case 2:
                // 刷新购物车角标
                playBadgeAnimation();
                break;
            case 3:
            case 8:
                // 标题或账户变化时刷新头部
                if (!(titleText.getText().toString().trim()
                        .equals(getString(R.string.app_name)) || titleText
                        .getText().toString().trim()
                        .equals(appManager.getCurrentCourse(activity).getTitle()))
                        || !lastAccount.equals(appManager.getUserInfo(activity)
                        .getName())) {
                    refreshHeader();
                    lastAccount = appManager.getUserInfo(activity)
                            .getName();
                }
                break;
        }
    }

    final void refreshHeader() {
        ImageView userIcon = (ImageView) findViewById(R.id.user_icon);
        TextView userTypeLabel = (TextView) findViewById(R.id.user_label);
        // userType 1 gets the green icon and the student label; any other value gets the orange
        // icon and the courtesy label.
        if (appManager.getUserInfo(activity).getUserType() == 1) {
            userIcon.setImageResource(R.drawable.icon_small_roll_green);
            userTypeLabel.setText(R.string.student_label);
        } else {
            userIcon.setImageResource(R.drawable.icon_small_roll_orange);
            userTypeLabel.setText(R.string.courtesy_student_label);
        }
        findViewById(R.id.ebook_layout).setOnClickListener(new EBookListener(NR01_CourseHomeActivity.this));
        Drawable rightIcon = getResources().getDrawable(
                R.drawable.icon_default_arrow);
        // getDrawable may return null, so bounds are set only when the drawable exists;
        // setCompoundDrawables draws a drawable only within bounds already set on it.
        if (rightIcon != null) {
            rightIcon.setBounds(0, 0, (int) getResources().getDimension(
                    R.dimen.width_small_big), (int) getResources()
                    .getDimension(R.dimen.height_small_big));
        }
        TextView titleText = (TextView) findViewById(R.id.home_title_text);
        titleText.setCompoundDrawables(null, null, rightIcon, null);
        // The title is replaced only when a user profile exists, and a tab character is appended
        // after the course title; otherwise the previous text stays.
        if (!appManager.isUserProfileEmpty(activity)) {
            titleText.setText(new StringBuilder().append(appManager.getCurrentCourse(activity).getTitle()).append("\t")
                    .toString());
        }
        findViewById(R.id.home_top_icon).setOnClickListener(new ShowPopupListener(NR01_CourseHomeActivity.this));
        // Every header refresh restarts loader 1 with a new CourseHomeLoadTask.
        loader.load(1, new CourseHomeLoadTask(this));
    }

    private void playBadgeAnimation() {
        TextView cartCounter = (TextView) findViewById(R.id.cart_counter);
        // A count of zero or less hides the badge and clears its text.
        if (appManager.getCourseCount() > 0) {
            cartCounter.setVisibility(View.VISIBLE);
            cartCounter.setText("" + appManager.getCourseCount());
        } else {
            cartCounter.setVisibility(View.GONE);
            cartCounter.setText("");
        }
        // The set runs two 100 ms scales around the view's centre: up to 1.1 from 0 to 100 ms,
        // then by 1/1.1 from 100 to 200 ms. With fillAfter, the net scale is 1.1 × (1/1.1) = 1, so
        // the header icon pulses and ends at its original size.
        AnimationSet scaleSet = new AnimationSet(false);
        scaleSet.setFillAfter(true); // 设置保持动画最后的状态
        ScaleAnimation scale = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(100);
        scale.setStartOffset(0);
        scale.setFillAfter(true);
        scaleSet.addAnimation(scale);
        ScaleAnimation scale2 = new ScaleAnimation(1.0f, 1.0f / 1.1f, 1.0f, 1.0f / 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale2.setDuration(100);
        scale2.setStartOffset(100);
        scale2.setFillAfter(true);
        scaleSet.addAnimation(scale2);
        // The pulse plays on the purchase-record header view, not on the counter text.
        findViewById(R.id.header_purchase_record).startAnimation(scaleSet);
    }

    /**
     * 创建班级分组tab
     */
    final void buildCourseTabs() {
        // With no groups loaded, the method only refreshes the header, which starts loader 1
        // again.
        if (courseGroups != null) {
            findViewById(R.id.home_pull_down).setOnClickListener(new CourseHomeClickListener(NR01_CourseHomeActivity.this));
            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) findViewById(R.id.tab_root);
            LinearLayout tabLayout = (LinearLayout) findViewById(R.id.tab_layout);
            ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
            // visibleItems, the tab views and the pages are all rebuilt from scratch on every
            // call.
            visibleItems = new ArrayList();
            visibleItems.clear();
            tabLayout.removeAllViews();

            ViewGroup.LayoutParams tabLayoutParams = new ViewGroup.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ArrayList<View> listViews = new ArrayList<View>();
            // beforeNum counts the tabs shown so far, and its value becomes each tab's page index.
            // For groups [all, A hidden, B], B gets tab and page index 1, not 2.
            int beforeNum = 0;
            for (int index = 0; index < courseGroups.size(); index++) {
                final ClassPackage cg = (ClassPackage) courseGroups.get(index);
                // The -1 entry is never hidden; other classes are skipped when isClassHidden
                // reports them.
                if (!cg.getBzNum().equals("-1") && appManager.isClassHidden(cg.getBzNum())) {
                    cg.setSelected(false);
                } else {
                    cg.setSelected(true);
                    final int mIndex = beforeNum;
                    beforeNum++;
                    View tabView = getLayoutInflater().inflate(
                            R.layout.review_home_tab, null);
                    tabView.setLayoutParams(tabLayoutParams);
                    tabView.setOnClickListener(new TabClickListener2(this, viewPager, mIndex));

                    TextView tabText = (TextView) tabView
                            .findViewById(R.id.tab_text);
                    TextView tabTag = (TextView) tabView.findViewById(R.id.tab_tag);
                    tabText.setText(cg.getBzName());
                    cg.setTextView(tabText);
                    cg.setTagView(tabTag);
                    cg.setView(tabView);
                    visibleItems.add(cg);
                    tabLayout.addView(tabView);
                    // Highlighting and the initial scroll depend on courseGroups index 0, not on
                    // the first visible tab.
                    if (index == 0) {
                        cg.setHighlighted(true);
                        horizontalScrollView.scrollTo(
                                tabView.getLeft() - tabView.getWidth() * 2, 0);
                    } else {
                        cg.setHighlighted(false);
                    }
                    // Each visible group gets its own ListView and CourseListAdapter, and the
                    // adapter is stored on the group through setAdapter.
                    ListView listView = (ListView) getLayoutInflater().inflate(
                            R.layout.review_home_list, null);
                    CourseListAdapter listAdapter = new CourseListAdapter(NR01_CourseHomeActivity.this,
                            activity);
                    cg.setAdapter(listAdapter);
                    listView.setAdapter(listAdapter);
                    listAdapter.setItems(cg.getChildren());
                    // Only the first group's adapter is notified right away.
                    if (index == 0) {
                        listAdapter.notifyDataSetChanged();
                    }
                    listViews.add(listView);
                }
            }
            // Pages in listViews line up one-to-one with visibleItems and with the tab indices
            // from beforeNum.
            viewPager.setAdapter(new HomePagerAdapter(NR01_CourseHomeActivity.this, listViews));
            viewPager
                    .setOnPageChangeListener(new TabPageChangeListener2(this, horizontalScrollView));
            // Each rebuild resets the selection to the first page, and currentIndex is reset to
            // match.
            currentIndex = 0;
            viewPager.setCurrentItem(0);
        } else {
            refreshHeader();
        }
    }
}
