/*
 * Builds the personal page. onResume redraws the user header and sign-in area from the cached
 * profile, asks the network for a fresh profile when one exists, and loads a course banner. The
 * banner list is fetched once through PronListLoader and then turned into ImageViews shown by
 * BannerPagerAdapter, with a row of dot indicators tracking the current page and an
 * AutoScrollHandler started in onCreate. The resumed flag tracks whether the page is in the
 * foreground, and a pending social login result is forwarded to the Tencent handler in
 * onActivityResult.
 */
package com.example.examda.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.model.Advertisement;
import com.example.examda.model.UserInfo;
import com.example.examda.wxapi.ShareManager;
import com.ruking.library.common.task.NetworkRequest;
import com.ruking.library.core.util.ScreenMetrics;
import com.ruking.library.handler.ImageLoader;
import com.ruking.library.view.animation.AnimationButton;

import java.util.List;
import com.example.examda.R;

/**
 * 我的发音界面<br>
 * 使用自定义广告轮播插件
 * 
 */
public class E07_MyPronActivity extends BaseActivity {
  /**
   * Banner entries; loadCourses treats null as not loaded and an empty list as nothing to show.
   */
  List<Advertisement> courses;

  /**
   * Two rows built by buildCourseViews, each holding one ImageView per course in the same order.
   */
  View[][] courseViews;

  ViewPager viewPager;

  BannerPagerAdapter pagerAdapter;

  /**
   * One dot per banner column; the disabled dot marks the current page.
   */
  ImageView[] indicators;

  /**
   * Index of the dot currently disabled, kept between 0 and the column count minus one.
   */
  int currentIndicator;

  /**
   * True between onResume and onPause.
   */
  boolean resumed = true;

  /**
   * Gates the banner request so it is sent only once; it is cleared before the request starts.
   */
  boolean needLoad = true;

  /**
   * Created with the activity; its first message 1 is queued 5000 ms after onCreate.
   */
  final Handler autoScrollHandler = new AutoScrollHandler(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.e07_mypron_layout);
    bindClickListeners();
  }

  @Override
  protected void onResume() {
    super.onResume();
    resumed = true;
    refreshUserView();
    // 获取新的用户信息，完成后再刷新一次
    if (!appManager.isUserProfileEmpty(activity))
      new NetworkRequest().request(5, new MyPronTaskCallback(this));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Runs only while a login is pending and clears the flag afterward, so a later unrelated
    // result is not passed to the Tencent handler.
    if (appManager.pendingLogin) {
      new ShareManager().syncReviewData(activity);
      appManager.getTencent((Context) activity).handleResult(requestCode, resultCode, data);
      appManager.pendingLogin = false;
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onPause() {
    resumed = false;
    super.onPause();
  }

  private void refreshUserView() {
    View loginParent = findViewById(R.id.my_pron_img_avatar_parent);
    ImageView img = (ImageView) findViewById(R.id.my_pron_img_avatar);
    ImageView blurImg = (ImageView) findViewById(R.id.my_pron_img_blur);
    TextView username = (TextView) findViewById(R.id.my_pron_txt_username);
    // The blur image is a square as wide as the display, pinned to the bottom of its parent.
    int size = new ScreenMetrics().getDisplayWidth(activity);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    blurImg.setLayoutParams(params);

    // When logged out, the profile and points sections are hidden, the login entry is shown and
    // both bitmaps are cleared so a previous user's avatar does not linger.
    if (appManager.isUserProfileEmpty(activity)) {
      findViewById(R.id.my_pron_integral_sign_detail_parent).setVisibility(View.GONE);
      findViewById(R.id.my_pron_integral_details_parent).setVisibility(View.GONE);
      username.setVisibility(View.GONE);
      img.setVisibility(View.GONE);
      loginParent.setVisibility(View.VISIBLE);
      img.setImageBitmap(null);
      blurImg.setImageBitmap(null);
      loginParent.setOnClickListener(new LoginClickListener(this));
    } else {
      findViewById(R.id.my_pron_integral_sign_detail_parent).setVisibility(View.VISIBLE);
      findViewById(R.id.my_pron_integral_details_parent).setVisibility(View.VISIBLE);
      UserInfo info = appManager.getUserProfile(activity);
      username.setVisibility(View.VISIBLE);
      img.setVisibility(View.VISIBLE);
      loginParent.setVisibility(View.GONE);
      username.setText(info.getNickName());

      Drawable role = null;
      // A shenfen of 0 gives no badge, 1 gives the picture_help drawable, and any other value
      // gives the handler drawable.
      if (info.getShenfen() == 0) {
        role = null;
      } else if (info.getShenfen() == 1) {
        role = getResources().getDrawable(R.drawable.picture_help);
      } else {
        role = getResources().getDrawable(R.drawable.handler);
      }

      if (role != null) {
        // Bounds must be set because setCompoundDrawables uses the drawable's own bounds; the
        // trailing tab spaces the name from the badge.
        role.setBounds(0, 0, (int) getResources().getDimension(R.dimen.bottom_icon_size),
          (int) getResources().getDimension(R.dimen.bottom_icon_size));
        username.setText(username.getText() + "\t");
      }

      // Passing a null right drawable also clears a badge left over from an earlier refresh.
      username.setCompoundDrawables(null, null, role, null);
      // The same avatar, cached under the user id, is loaded into both the avatar view and the
      // blurred background.
      ImageLoader.getImageLoader().loadImageCache2SD(info.getAvatar(), info.getUserId(),
        "/.sample/sample/USERIMAGE", img, 0x808085, 0);
      ImageLoader.getImageLoader().loadImageCache2SD(info.getAvatar(), info.getUserId(),
        "/.sample/sample/USERIMAGE", blurImg, 0x808081, 0);

      AnimationButton btn = (AnimationButton) findViewById(R.id.my_pron_btn_sign_integral);
      TextView txt = (TextView) findViewById(R.id.my_pron_txt_integral_sign_detail);
      // Link movement is enabled on the points text so that spans in it can respond to taps.
      txt.setMovementMethod(LinkMovementMethod.getInstance());

      // When the login reward is already taken, the button becomes a square signed badge;
      // otherwise it is a rounded yellow sign-in button.
      if (info.isLoginRewardNum()) {
        btn.setRectAdius(0);
        btn.setBackgroundResource(R.drawable.picture_already_sign);
        btn.setTextColor(getResources().getColor(R.color.global_white));
        btn.setText(R.string.my_pron_sign_integral_have_signed);
        SpannableString ss = new SpannableString(getString(
          R.string.my_pron_sign_for_integral_detail, "" + info.getIntegralValue()));
        // Colours the points value red, assuming the formatted string places it at character 5;
        // for example, a value of 120 gives a span from 5 to 8.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.global_red)), 5, ("" + info.getIntegralValue()).length()
          + 5, 0x21);
        txt.setText(ss);
      } else {
        btn.setRectAdius(getResources().getDimensionPixelSize(R.dimen.page_game_strokeWidth) / 2);
        btn.setBackgroundColor(getResources().getColor(R.color.global_yellow));
        btn.setTextColor(getResources().getColor(R.color.global_text));
        btn.setText(R.string.my_pron_sign_integral);
        SpannableString ss = new SpannableString(getString(R.string.my_pron_sign_for_integral,
          "" + info.getIntegralValue()));
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.global_red)), 5, ("" + info.getIntegralValue()).length()
          + 5, 0x21);

        txt.setText(ss);
      }
      btn.setOnClickListener(new SignInClickListener(this));
    }

    // With no current course, the user is sent to cluster selection with type 0 instead of the
    // cluster label being filled.
    if (appManager.isCurrentCourseEmpty(activity)) {
      Intent intent = new Intent(activity, E10_SelectClustersActivity.class);
      intent.putExtra("type", 0);
      startActivity(intent);
    } else {
      TextView cluster = (TextView) findViewById(R.id.my_pron_txt_cluster);
      cluster.setText(appManager.getCurrentCourse(activity).getClassCname());
    }

    // Runs after every header refresh, so each resume either starts the single banner request or
    // rebuilds the banner from loaded data.
    loadCourses(false);
  }

  /**
   * Rebuilds the dot row from scratch to match the adapter's column count, hiding the dot when
   * there is a single column. Dot 0 starts disabled to mark the first page, and each dot's tag
   * holds its index.
   */
  private void initIndicators() {
    indicators = new ImageView[pagerAdapter.getColumnCount()];
    LinearLayout indicatorLayout = (LinearLayout) findViewById(R.id.common_indicator);
    indicatorLayout.removeAllViews();

    for (int i = 0; i < pagerAdapter.getColumnCount(); i++) {
      ImageView imgView = new ImageView(activity);
      imgView.setImageResource(R.drawable.selector_dots);
      imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      imgView.setLayoutParams(new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelOffset(
          R.dimen.indicator_size)));

      imgView.setClickable(true);
      imgView.setPadding(getResources().getDimensionPixelOffset(R.dimen.indicator_padding_size),
        0, getResources().getDimensionPixelOffset(R.dimen.indicator_padding_size), 0);
      if (pagerAdapter.getColumnCount() == 1)
        imgView.setVisibility(View.GONE);

      indicatorLayout.addView(imgView);
      indicators[i] = imgView;
      indicators[i].setEnabled(true);
      indicators[i].setTag(i);
    }

    currentIndicator = 0;
    indicators[currentIndicator].setEnabled(false);
  }

  /**
   * 加载课程轮播数据，force为true时重新请求
   */
  private void loadCourses(boolean force) {
    View loadFailedView = findViewById(R.id.load_failed_layout_parent);
    // A request is sent only while needLoad holds, and then only when no data exists or force is
    // set. For example, the first resume requests, later resumes with data rebuild the views, and
    // an empty list just hides the failure view.
    if ((needLoad) && (courses == null || force)) {
      needLoad = false;
      // Only a non-forced load hides the failure view before requesting.
      if (!force)
        loadFailedView.setVisibility(View.GONE);
      new NetworkRequest().request(1, new PronListLoader(this,
        loadFailedView));
    } else if (courses != null && courses.size() > 0) {
      buildCourseViews();
    } else if (courses != null && courses.size() <= 0) {
      loadFailedView.setVisibility(View.GONE);
    }

    // viewPager must already be set, which bindClickListeners does in onCreate.
    viewPager.invalidate();
  }

  /**
   * Each course image gets its own click listener carrying its Advertisement and is cached under
   * the ad's image name.
   */
  final void buildCourseViews() {
    courseViews = new View[2][];
    courseViews[0] = new View[courses.size()];
    courseViews[1] = new View[courses.size()];

    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

    for (int i = 0; i < courseViews.length; i++) {
      for (int j = 0; j < courseViews[i].length; j++) {
        Advertisement ad = courses.get(j);
        ImageView img = new ImageView(activity);
        img.setLayoutParams(params);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.getImageLoader().loadImageCache2SD(ad.getImageUrl(), ad.getImageName(),
          "/.sample/sample/COURSE", img, 0x808081, R.drawable.default_cover);

        img.setOnClickListener(new ActionJsonClickListener(this, ad));

        courseViews[i][j] = img;
      }
    }

    if (pagerAdapter == null) {
      pagerAdapter = new BannerPagerAdapter(this);
      viewPager.setAdapter(pagerAdapter);
      // Starting at the column count times 10000 leaves room to move either way, and that item
      // modulo the count is 0, matching dot 0; for example, 3 courses start at item 30000.
      viewPager.setCurrentItem(pagerAdapter.getColumnCount() * 10000);
      initIndicators();
    } else {
      pagerAdapter.refresh();
      // With one column or fewer there are no visible dots to move, so only the page listener is
      // reattached.
      if (pagerAdapter.getColumnCount() <= 1) {
        viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
        return;
      }

      // After a refresh, the dot for the pager's real position is re-selected; for example, item
      // 30004 with 3 columns gives 1, so dot 1 is disabled and the old dot enabled.
      int currentPostion = viewPager.getCurrentItem() % pagerAdapter.getColumnCount();
      if (currentPostion < 0 || currentPostion > pagerAdapter.getColumnCount() - 1
        || currentIndicator == currentPostion)
        return;

      indicators[currentPostion].setEnabled(false);
      indicators[currentIndicator].setEnabled(true);
      currentIndicator = currentPostion;
    }
    viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
  }

  private void bindClickListeners() {
    viewPager = (ViewPager) findViewById(R.id.main_view_pager);
    // Auto scroll starts here, once per activity creation, whether or not banner data exists.
    autoScrollHandler.sendEmptyMessageDelayed(1, 5000L);
    needLoad = true;

    findViewById(R.id.my_pron_btn_user_info).setOnClickListener(
      new PersonalCenterClickListener(this));
    findViewById(R.id.my_pron_btn_setting).setOnClickListener(new SettingsClickListener(this));
    findViewById(R.id.my_pron_btn_capture).setOnClickListener(new CaptureNavListener(this));

    findViewById(R.id.my_pron_btn_cluster).setOnClickListener(new ClusterSelectListener(this));

    findViewById(R.id.my_pron_nav_my_course).setOnClickListener(new MyCourseNavListener(this));

    findViewById(R.id.my_pron_nav_purchased_colloges).setOnClickListener(
      new PurchaseOrdersNavListener(this));

    findViewById(R.id.my_pron_nav_my_orders).setOnClickListener(new MyOrdersNavListener(this));

    findViewById(R.id.my_pron_nav_cache_public_course).setOnClickListener(
      new CachePublicNavListener(this));

    findViewById(R.id.my_pron_nav_history_and_record).setOnClickListener(
      new CourseRecordNavListener(this));

    findViewById(R.id.my_pron_nav_my_ques_db).setOnClickListener(new MyQuesDbNavListener(this));

    findViewById(2131362283).setOnClickListener(new LoginGuardListener(this));

    findViewById(R.id.my_pron_nav_my_integral_parent).setOnClickListener(
      new IntegralTaskNavListener(this));

    findViewById(R.id.my_pron_nav_lottery_activity).setOnClickListener(
      new AppRaffleClickListener(this));

    findViewById(R.id.my_pron_nav_integral_recharge).setOnClickListener(
      new IntegralRechargeClickListener(this));

    findViewById(R.id.my_pron_nav_integral_details).setOnClickListener(
      new IntegralDetailsClickListener(this));

    findViewById(R.id.my_pron_nav_send_feedback).setOnClickListener(new FeedbackClickListener(this));

    findViewById(R.id.my_pron_nav_exam_notice).setOnClickListener(new ExamRemindClickListener(this));

    findViewById(R.id.my_pron_nav_invite_friends).setOnClickListener(
      new InviteFriendsClickListener(this));

    findViewById(R.id.my_pron_nav_msg_center).setOnClickListener(new MsgCenterClickListener(this));

    findViewById(R.id.my_pron_nav_stuinfo_collect).setOnClickListener(
      new InfoCollectionClickListener(this));

    findViewById(R.id.my_pron_nav_msg_my_share).setOnClickListener(new RedBagClickListener(this));

    findViewById(R.id.my_pron_btn_comments).setOnClickListener(new MyCommentsClickListener(this));
  }

}
