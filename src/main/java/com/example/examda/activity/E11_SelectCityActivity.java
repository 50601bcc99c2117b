/*
 * Lets the user choose an area, shown as a fixed hot list plus every area loaded into appManager's
 * order items, with a live name or pinyin filter and a label tied to a location client. onCreate
 * calls initViews once; it either draws from the cached items or calls loader.load with
 * loadCallback. populateCities starts locating and then builds both sections through
 * createCitySection. navigateTo stores a changed area, sends broadcast code 8 and, for types 0 and
 * 4, opens the home screen; type 4 also closes E10_SelectClustersActivity. notifyStatusChanged
 * keeps locationView's listeners, colour and text in step, and onDestroy stops the location
 * client.
 */
package com.example.examda.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.examda.R;
import com.example.examda.model.Area;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.PinyinConverter;
import com.ruking.library.core.util.ScreenMetrics;
import com.ruking.library.core.util.ToastUtil;
import com.ruking.library.handler.ActivityStack;
import com.ruking.library.view.custom.ClearEditText;
import com.example.examda.module.consult.utils.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class E11_SelectCityActivity extends BaseActivity {

	View emptyView;
	View hintView;
	ScrollView scrollView;
	FlowLayout searchResultLayout;
	
	TextView locationView;
	
	/**
	 * Created lazily in startLocating, reused by later calls, and stopped in onDestroy.
	 */
	LocationClient locationClient;
	
	RequestCallback loadCallback = new OnEmailClickListener(this);

	@Override
	protected void onDestroy() {
		// The client exists only if populateCities has run, which needs loaded items, so it may
		// still be null here.
		if (locationClient != null) {
			locationClient.stop();
		}
		super.onDestroy();
	}

	final void startLocating() {
		// Client and options are set up once; later calls only reset the label and call start
		// again.
		if (locationClient == null) {
			// 创建定位客户端
			locationClient = new LocationClient(activity);
			locationClient.registerLocationListener(new AnswerViewHolder(this));
			// 定位服务选项
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);
			option.setLocationNotify(true);
			option.setPoiExtraInfo(true);
			option.setAddrType("all");
			option.setPriority(LocationClientOption.NetWorkFirst);
			option.setCoorType("bd09ll");
			// A 1000 ms scan span asks for repeated fixes at that interval instead of a single
			// fix, until stop is called in onDestroy.
			option.setScanSpan(1000);
			option.disableCache(true);
			locationClient.setLocOption(option);
		}

		// A null click listener leaves the label with no click handler while the position is being
		// acquired.
		notifyStatusChanged(null, R.color.DodgerBlue, R.string.acquiring_position);

		locationClient.start();
	}
	
	/**
	 * 设置点击label事件和样式
	 */
	void notifyStatusChanged(View.OnClickListener listener, int colorResId, int labelResId) {
		// Resolves the string resource and delegates, so both overloads end up with the same label
		// handling.
		notifyStatusChanged(listener, colorResId, getString(labelResId));
	}
	
	void notifyStatusChanged(View.OnClickListener listener, int colorId, String label) {
		// Each call replaces the previous click and touch listeners, so the label reflects only
		// the latest status.
		locationView.setOnClickListener(listener);
		locationView.setOnTouchListener(new OnNicknameSaveClickListener(this, colorId));
		locationView.setTextColor(getResources().getColor(colorId));
		locationView.setText(label);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_cities);
		
		// Same "type" contract as the course screen: 0 is the first-entry flow, 3 returns a
		// result, and 4 comes from the course screen.
		int type = getIntent().getExtras().getInt("type");
		
		showTitleById(R.string.select_school_area, 2131296317, 2131296320);
		if (type != 0) {
			showBackIcon(R.drawable.back_black_temp);
		}
		
		// Unlike the course screen, views are built only here, not on every resume.
		initViews();
	}
	
	/**
	 * 初始化视图
	 */
	private void initViews() {
		// 定位模块
		locationView = (TextView) findViewById(R.id.location_view);
		// 搜索模块
		emptyView = findViewById(R.id.search_empty);
		hintView = findViewById(R.id.emptyView);
		scrollView = (ScrollView) findViewById(R.id.title_container2);
		searchResultLayout = (FlowLayout) findViewById(R.id.result_container);
		// 搜索栏
		ClearEditText searchInput = (ClearEditText) findViewById(R.id.filter_edit);
		Drawable deleteDrawable = getResources().getDrawable(R.drawable.delete_button_temp);
		int delWidth = (int) getResources().getDimension(R.dimen.delete_drawable_width);
		int delHeight = (int) getResources().getDimension(R.dimen.delete_drawable_width);
		deleteDrawable.setBounds(0, 0, delWidth, delHeight);
		searchInput.setClearDrawable(deleteDrawable);
		searchInput.addTextChangedListener(new DeselectTabClickListener(this));
		
		// With cached items, the screen shows the browse state and draws at once.
		if (appManager.getOrderItems() != null) {
			hideProgress();
			emptyView.setVisibility(View.GONE);
			hintView.setVisibility(View.VISIBLE);
			scrollView.setVisibility(View.VISIBLE);
			searchResultLayout.setVisibility(View.GONE);
			
			populateCities();
		
		} else {
			// 加载区域数据
			loader.load(1, loadCallback);
		}
	}
	
	void navigateTo(Area city) {
		// Type 3 returns the area under "data" without storing it or sending a broadcast.
		if (getIntent().getExtras().getInt("type") == 3) {
			Intent intent = new Intent();
			intent.putExtra("data", city);
			setResult(Activity.RESULT_OK, intent);
			finish();
		
		} else {
			// 如果选择了新的区域
			if (appManager.isStudyInfoEmpty(activity) 
					|| !appManager.getStudyInfo(activity).getId().equals(city.getId())) {
				// Stored and broadcast only when no area is set or the id differs; choosing the
				// current area again sends no broadcast.
				appManager.setStudyInfo(activity, city);
				appManager.sendMessageBroadcast(activity, 8);
			}
			// 根据不同的类型设置跳转
			if (getIntent().getExtras().getInt("type") == 0 
					|| getIntent().getExtras().getInt("type") == 4) {
				if (getIntent().getExtras().getInt("type") == 4) {
					try {
						// Type 4 means the course screen opened this one and stayed open; it is
						// closed here so that home is not left above it. Any exception is caught
						// so navigation goes on.
						ActivityStack.getInstance().finishActivity(E10_SelectClustersActivity.class);
					} catch (Exception e) {
						
					}
				}
				// Types 0 and 4 open home; every type other than 3 finishes this screen.
				Intent intent = new Intent(activity, E03_HomeActivity.class);
				startActivity(intent);
			}
			finish();
		}
	}
	
	/**
	 * 双击退出应用
	 */
	private long backPressTime;
	/**
	 * Double-back exit in the type 0 flow works as on the course screen: presses more than 2000 ms
	 * apart show a toast, and a second press within 2000 ms calls startMessageHandler.
	 */
	@Override
	public void onBackPressed() {
		if (getIntent().getExtras().getInt("type") != 0) {
			super.onBackPressed();
		
		} else {
			if ((System.currentTimeMillis() - backPressTime) > 2000) {
				ToastUtil.show(activity, R.string.exit_app);
				backPressTime = System.currentTimeMillis();
			
			} else {
				appManager.startMessageHandler(activity);
			}
		}
	}
	
	/**
	 * 设置城市模块的宽度
	 */
	private void applyItemLayout(View child) {
		ScreenMetrics screenMetrics = new ScreenMetrics();
		// Four items per row width: screen width minus 50dp, divided by 4; for example, 1080 px at
		// density 3 gives (1080 − 150) / 4 = 232.5, which is truncated to 232 px.
		float screenWidth = (float) screenMetrics.getScreenWidth(activity)
				- Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, getResources().getDisplayMetrics()));
		int itemWidth = (int) (screenWidth / 4.0);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
		
		int gap = (int) getResources().getDimension(R.dimen.gap_10);
		layoutParams.setMargins(gap, gap * 2, gap, gap * 2);
		child.setLayoutParams(layoutParams);
	}
	
	/**
	 * 生成城市列表
	 */
	final void populateCities() {
		// Without loaded items nothing is drawn and a load is started instead.
		if (appManager.getOrderItems() == null) {
			// 加载区域数据
			loader.load(1, loadCallback);
		
		} else {
			// Locating restarts every time the lists are drawn, which resets the label to the
			// acquiring text.
			startLocating();
			
			// 生成城市分组列表
			LinearLayout outline = (LinearLayout) findViewById(R.id.outline_layout);
			outline.removeAllViews();
			
			List<Area> majorCities = defaultCities();
			// The hot section header carries its item count; the eight default entries give
			// "\t(8)".
			String hotCityText = getString(R.string.hot_city) + "\t(" + majorCities.size() + ")";
			View nodeContainer = createCitySection(hotCityText, majorCities, outline);
			outline.addView(nodeContainer);
			String unHotCityText = getString(R.string.un_hot_city);
			// The second section lists all loaded items, so an area from the hot list can appear
			// in both sections.
			nodeContainer = createCitySection(unHotCityText, appManager.getOrderItems(), outline);
			outline.addView(nodeContainer);
		}
	}
	
	/**
	 * Returns the first loaded area whose trimmed name is contained in the trimmed cityName, so a
	 * longer location string matches a shorter area name and item order settles any ties; it
	 * returns null when nothing matches, or after starting a load if items are missing. cityName
	 * must not be null.
	 */
	final Area findCityByName(String cityName) {
		if (appManager.getOrderItems() != null) {
			for (Area area : appManager.getOrderItems()) {
				if (cityName.trim().contains(area.getAreaName().trim())) {
					return area;
				}
			}
		
		} else {
			// 加载区域数据
			loader.load(1, loadCallback);
		}
		return null;
	}

	/**
	 * Builds a fixed list of eight areas in code, independent of the loaded data; new objects are
	 * created on each call, so state checks compare ids.
	 */
	private List<Area> defaultCities() {
		List<Area> result = new ArrayList<Area>();
		result.add(new Area("4", "河北", 4, "0"));
		result.add(new Area("9", "山东", 9, "0"));
		result.add(new Area("19", "河南", 19, "0"));
		result.add(new Area("7", "江苏", 7, "0"));
		result.add(new Area("5", "湖南", 731, "0"));
		result.add(new Area("18", "福建", 18, "0"));
		result.add(new Area("8", "浙江", 8, "0"));
		result.add(new Area("20", "广东", 20, "0"));
		
		return result;
	}
	
	/**
	 * Inflates one titled section and adds one item per area; only the text gets a click listener,
	 * and the icon stays invisible to keep sizes even.
	 */
	private View createCitySection(String outlineText, List<Area> areas, LinearLayout outline) {
		View nodeContainer = LayoutInflater.from(activity).inflate(R.layout.node_layout, outline, false);
		final TextView outlineView = (TextView) nodeContainer.findViewById(R.id.outline_text);
		outlineView.setText(outlineText);
		final FlowLayout clusterLayout = (FlowLayout) nodeContainer.findViewById(R.id.room_layout);
		clusterLayout.removeAllViews();
		
		for (final Area child : areas) {
			View clusterContainer = LayoutInflater.from(activity).inflate(R.layout.room_layout, clusterLayout, false);
			final TextView clusterText = (TextView) clusterContainer.findViewById(R.id.cluster_item);
			View clusterImage = clusterContainer.findViewById(R.id.delete_cluster_btn);
			clusterImage.setVisibility(View.INVISIBLE);
			
			applyItemLayout(clusterText);
			
			clusterText.setText(child.getAreaName());
			
			// 当前区域用不同颜色字体标示
			if (!appManager.isStudyInfoEmpty(activity) &&
					appManager.getStudyInfo(activity).getId().equals(child.getId())) {
				// The stored study area is matched by id and shown in RoyalBlue; all others are
				// shown in DodgerBlue.
				clusterText.setTextColor(getResources().getColor(R.color.RoyalBlue));
				clusterText.setOnTouchListener(new CourseCheckClickListener(this, clusterText));
				
			} else {
				clusterText.setTextColor(getResources().getColor(R.color.DodgerBlue));
				clusterText.setOnTouchListener(new CourseTagClickListener(this, clusterText));
			}
			
			AllTagClickListener cureentAreaItemClickListener = new AllTagClickListener(this, child);
			clusterText.setOnClickListener(cureentAreaItemClickListener);
			clusterLayout.addView(clusterContainer);
		}
		
		return nodeContainer;
	}
	
	/**
	 * 过滤城市
	 * @param searchKey 搜索关键字
	 */
	protected void filterCities(String searchKey) {
		// Does nothing until items are loaded; it searches the flat item list, not the hot list.
		if (appManager.getOrderItems() != null) {
			if (!TextUtils.isEmpty(searchKey)) {
				List<Area> searchClusters = new ArrayList<Area>();
				for (Area child : appManager.getOrderItems()) {
					String clusterName = child.getAreaName();
					if (clusterName != null) {
						// 不重复
						if (!containsCityName(searchClusters, clusterName)) {
							if (clusterName.indexOf(searchKey.toString()) != -1 
									|| PinyinConverter.getInstance().toPinyin(clusterName).contains(searchKey.toString().toLowerCase())) {
								// Matches on a case-sensitive name substring or on pinyin
								// containing the lower-cased key; only the first area with a given
								// name is kept.
								searchClusters.add(child);
							}
						}
					}
				}
				if (searchClusters.size() > 0) {
					emptyView.setVisibility(View.GONE);
					hintView.setVisibility(View.GONE);
					scrollView.setVisibility(View.VISIBLE);
					searchResultLayout.setVisibility(View.VISIBLE);
					
					showFilteredCities(searchClusters);
					
				} else {
					emptyView.setVisibility(View.VISIBLE);
					hintView.setVisibility(View.GONE);
					scrollView.setVisibility(View.GONE);
					searchResultLayout.setVisibility(View.GONE);
				}
				
			} else {
				emptyView.setVisibility(View.GONE);
				hintView.setVisibility(View.VISIBLE);
				scrollView.setVisibility(View.VISIBLE);
				searchResultLayout.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * 过滤条件：列表中是否已有同名城市
	 */
	private boolean containsCityName(List<Area> cluster, String clusterName) {
		// Name equality scan used to drop duplicate names from the results.
		for (Area child : cluster) {
			if (clusterName.equals(child.getAreaName())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 显示过滤后的城市
	 */
	private void showFilteredCities(List<Area> searchClusters) {
		// The result area is cleared and rebuilt on every filter call.
		searchResultLayout.removeAllViews();
		
		for (final Area child : searchClusters) {
			View clusterContainer = LayoutInflater.from(activity).inflate(R.layout.room_layout, searchResultLayout, false);
			final TextView clusterText = (TextView) clusterContainer.findViewById(R.id.cluster_item);
			View clusterImage = clusterContainer.findViewById(R.id.delete_cluster_btn);
			clusterImage.setVisibility(View.INVISIBLE);
			applyItemLayout(clusterText);
			
			clusterText.setText(child.getAreaName());
			
			if (!appManager.isStudyInfoEmpty(activity) && 
					appManager.getStudyInfo(activity).getId().equals(child.getId())) {
				clusterText.setTextColor(getResources().getColor(R.color.RoyalBlue));
				clusterText.setOnTouchListener(new OnGenderSaveClickListener(this, clusterText));
				
			} else {
				clusterText.setTextColor(getResources().getColor(R.color.DodgerBlue));
				clusterText.setOnTouchListener(new OnMaleClickListener(this, clusterText));
			}
			
			// Each result gets its own click listener holding that area; the icon has none.
			CourseIntroHandler searchResultItemClickListener = new CourseIntroHandler(this, child);
			clusterText.setOnClickListener(searchResultItemClickListener);
			searchResultLayout.addView(clusterContainer);
		}
	}
}
