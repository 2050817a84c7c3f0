/*
 * Shows where the user's actions took place as markers on an AMap map, with one tab for group
 * actions (type 1) and one for personal actions (type 2). Switching tabs sets type, then either
 * redraws from the cached list for that tab or fetches it with getData. getData stores the reply
 * in groupList or selfList, and handleData turns that list into markers. Each marker list lines up
 * by index with its location list, which lets a marker click find its bean. A bottom dialog with a
 * load-more list (getDataList) and a detail screen on item tap is built once in initView and
 * reused.
 */
package com.dorbelor.doctor.ui.main.activity;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorbelor.doctor.R;
import com.dorbelor.doctor.api.callback.JsonCallback;
import com.dorbelor.doctor.api.model.VdResponse;
import com.dorbelor.doctor.app.MyApplication;
import com.dorbelor.doctor.base.BaseActivity;
import com.dorbelor.doctor.model.ActionBean;
import com.dorbelor.doctor.model.MapLocationBean;
import com.dorbelor.doctor.ui.main.adapter.ActionWhereAdapter;
import com.dorbelor.doctor.utils.NormalTitleBar;

import java.util.ArrayList;

public class SelfActionWhereActivity extends BaseActivity {

    /**
     * Tab labels: the tab listener maps index 0 to type 1 and index 1 to type 2.
     */
    private String[] mTitles = {"组织行动", "个人行动"};

    @BindView(R.id.normal_title_bar)
    NormalTitleBar normalTitleBar;
    @BindView(R.id.self_tab_layout)
    SegmentTabLayout selfTabLayout;
    @BindView(R.id.worked_mapview)
    MapView workedMapview;

    /**
     * Taken from workedMapview in initView; every marker is added to and cleared from this map.
     */
    AMap aMap;
    @BindView(R.id.amptip)
    LinearLayout amptip;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);//显示地图
        // Relies on super.onCreate having bound workedMapview first; before that the field is
        // still null.
        workedMapview.onCreate(savedInstanceState);
    }

    /**
     * Currently selected kind, 1 or 2. getData, handleData, the marker listener and getDataList
     * all read it, so the tab listener sets it before calling them.
     */
    private int type = 1;
    /**
     * Sent as the page number of the list request; getDataList opens the dialog only when this is
     * 1 and rows came back.
     */
    private int page = 1;
    private String provinceId;
    private String provinceName;

    /**
     * Backing list of the dialog's adapter; getDataList only appends to it, so the adapter keeps
     * seeing the same instance.
     */
    ArrayList<ActionBean> beanArrayList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_work_where;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        normalTitleBar.setBackVisibility(true);
        normalTitleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        normalTitleBar.setTitleText("行动足迹");
        normalTitleBar.setTitleVisibility(true);

        aMap = workedMapview.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(5));
        // Alpha runs from 0 to 255, so 200 leaves the tip background about 78% opaque (200 / 255 ≈
        // 0.78).
        amptip.getBackground().setAlpha(200);
        aMap.getUiSettings().setZoomControlsEnabled(false);

        selfTabLayout.setTabData(mTitles);
        selfTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // For example, tapping the second tab (position 1) sets type 2; if selfList is
                // still null it is fetched, otherwise it is redrawn without a request.
                if (position == 0) {

                    type = 1;
                    // A cached list that is null or empty is fetched again, so an empty reply
                    // leads to a new request on every return to this tab.
                    if (groupList != null && groupList.size() != 0) {
                        handleData();
                    } else {
                        getData();
                    }

                } else {
                    type = 2;
                    if (selfList != null && selfList.size() != 0) {
                        handleData();
                    } else {
                        getData();
                    }

                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // First load: type is still 1 here, so the group tab's data is fetched and drawn.
        getData();

        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            // marker 对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(Marker marker) {

                // Finds the clicked marker's index; handleData added one marker per bean in list
                // order, so index i in markerListGroup belongs to groupList.get(i).
                if (type == 1) {
                    for (int i = 0; i < markerListGroup.size(); i++) {

                        if (marker.equals(markerListGroup.get(i))) {

                            // Only beans whose is_poor parses to a value above zero open the web
                            // page; is_poor goes in as id, the bean's id as countyId, with ftype 1
                            // and the user's token.
                            if (!TextUtils.isEmpty(groupList.get(i).is_poor) && Integer.valueOf(groupList.get(i).is_poor) > 0) {
                                Bundle bun = new Bundle();
                                bun.putString("url","https://www.site.example/#/m/newsDetail?id="+groupList.get(i).is_poor+"&type=2&ftype=1&countyId="+groupList.get(i).id+"&token="+ MyApplication.token);
                                startActivity(WebViewActivity.class,bun);
                            }

                        }

                    }
                } else {
                    // Same lookup for the personal tab, using the self lists and ftype 2 in the
                    // page address.
                    for (int i = 0; i < markerListSelf.size(); i++) {

                        if (marker.equals(markerListSelf.get(i))) {

                            if (!TextUtils.isEmpty(selfList.get(i).is_poor) && Integer.valueOf(selfList.get(i).is_poor) > 0) {
                                Bundle bun = new Bundle();
                                bun.putString("url","https://www.site.example/#/m/newsDetail?id="+selfList.get(i).is_poor+"&type=2&ftype=2&countyId="+selfList.get(i).id+"&token="+ MyApplication.token);

                                startActivity(WebViewActivity.class,bun);

                            }

                        }

                    }
                }

                // Returning false on every path lets the map still run its own click handling
                // after this one.
                return false;
            }
        };

        aMap.setOnMarkerClickListener(markerClickListener);

        // The dialog and its root view are created once here and reused each time
        // showCityActionList runs.
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_bottom_show, null);

        tvCityName = root.findViewById(R.id.tvCityName);
        listview_show = root.findViewById(R.id.listview_show);
        smartRefreshLayout = root.findViewById(R.id.smartRefreshLayout);
        // Pull-to-refresh is off; only scrolling past the end triggers getDataList.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getDataList();
            }
        });

        listview_show.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares beanArrayList, so appending to it and calling notifyDataSetChanged is
        // enough to show new rows.
        baseQuickAdapter = new ActionWhereAdapter(R.layout.action_where_joinlist, beanArrayList);
        listview_show.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens DetailActivity for the tapped row, passing that bean's vid under the key
                // "id".
                bundle.putInt("id", beanArrayList.get(position).vid);
                startActivity(DetailActivity.class, bundle);
            }
        });
    }

    TextView tvCityName;
    RecyclerView listview_show;
    Dialog bottomDialog;
    LinearLayout root;
    BaseQuickAdapter baseQuickAdapter;
    SmartRefreshLayout smartRefreshLayout;

    private void getDataList() {
        // Fills the city header from provinceName before the request, then asks for one page of
        // actions for provinceId, type and page.
        tvCityName.setText(provinceName);
        OkGo.<VdResponse<ArrayList<ActionBean>>>get("https://203.0.113.10:8105/admin/history/activityRegion")
                .tag(this)
                .params("token", MyApplication.token)
                .params("provinceId", provinceId)
                .params("type", type)
                .params("page", page)
                .execute(new JsonCallback<VdResponse<ArrayList<ActionBean>>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<ActionBean>>> response) {
                        dissLoading();
                        // A non-empty page is appended; an empty one leaves the list as is and
                        // only shows a toast chosen by whether this was page 1.
                        if (response.body().data.size() > 0) {
                            beanArrayList.addAll(response.body().data);
                            baseQuickAdapter.notifyDataSetChanged();
                            // Only the first page opens the dialog; later pages just extend the
                            // list already on screen.
                            if (page == 1) {
                                showCityActionList();
                            }
                        } else {
                            if (page == 1) {
                                showShortToast("数据已加载完");
                            } else {
                                showShortToast("暂无数据");
                            }
                        }

                    }
                });


    }

    /**
     * Shows the reused dialog pinned to the bottom at full screen width.
     */
    private void showCityActionList() {
        bottomDialog.setContentView(root);
        Window dialogWindow = bottomDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes UNSPECIFIED specs, so the height read next is root's own wanted
        // height, and the window is sized to it.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        bottomDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁地图
        if(workedMapview!=null){

            workedMapview.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //重新绘制加载地图
        if(workedMapview!=null) {
            workedMapview.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停地图的绘制
        if(workedMapview!=null) {
            workedMapview.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存地图当前的状态
        if(workedMapview!=null) {
            workedMapview.onSaveInstanceState(outState);
        }
    }


    /**
     * Per-tab caches filled by getData; null until that tab's first successful reply.
     */
    ArrayList<MapLocationBean> selfList;
    ArrayList<MapLocationBean> groupList;

    private void getData() {
        // Keeps the type the request was made for, so a reply that lands after a tab switch is
        // stored in the right list.
        final int asked = type;
        showLoading();
        OkGo.<VdResponse<ArrayList<MapLocationBean>>>get("https://203.0.113.10:8105/actions/footprint")
                .tag(this)
                .params("userId", MyApplication.token)
                .params("type", type)
                .execute(new JsonCallback<VdResponse<ArrayList<MapLocationBean>>>() {
                    @Override
                    public void onSuccess(Response<VdResponse<ArrayList<MapLocationBean>>> response) {
                        dissLoading();
                        if (asked == 1) {
                            groupList = response.body().data;
                        } else {
                            selfList = response.body().data;
                        }


                        // Draws for the current type, which may differ from asked if the tab
                        // changed during the request; the stored list is still kept for later.
                        handleData();
                    }

                    @Override
                    public void onError(Response<VdResponse<ArrayList<MapLocationBean>>> response) {
                        super.onError(response);
                        // Failures leave the cached list unchanged and go to the shared error
                        // handling.
                        onHandleCommonError(response);
                    }
                });
    }

    /**
     * Markers for each tab, kept index-aligned with groupList and selfList for the click lookup.
     */
    ArrayList<Marker> markerListGroup = new ArrayList<>();
    ArrayList<Marker> markerListSelf = new ArrayList<>();

    private void handleData() {
        // Clears the map and both marker lists together, so no old marker stays clickable or keeps
        // a stale index.
        aMap.clear();
        markerListGroup.clear();
        markerListSelf.clear();
        if (type == 1) {
            if (groupList != null && groupList.size() > 0) {
                for (MapLocationBean b : groupList) {
                    MarkerOptions markerOption = new MarkerOptions();
                    // lat and lng are parsed with Double.valueOf, which throws on a null or
                    // non-numeric value.
                    markerOption.position(new LatLng(Double.valueOf(b.lat), Double.valueOf(b.lng)));
                    markerOption.draggable(false);//设置Marker不可拖动
                    // The same is_poor test as the click handler picks the icon, so markers that
                    // open a page are drawn with icon_location.
                    if (!TextUtils.isEmpty(b.is_poor) && Integer.valueOf(b.is_poor) > 0) {
                        markerOption.icon(BitmapDescriptorFactory
                                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                        R.drawable.icon_location)));//设置Marker覆盖物的图片
                    } else {
                        markerOption.icon(BitmapDescriptorFactory
                                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                        R.drawable.un_location_icon)));//设置Marker覆盖物的图片
                    }
                    markerListGroup.add(aMap.addMarker(markerOption));//在地图上添加Marker，并显示
                }
            }
        } else {
            if (selfList != null && selfList.size() > 0) {
                for (MapLocationBean b : selfList) {
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(new LatLng(Double.valueOf(b.lat), Double.valueOf(b.lng)));
                    markerOption.draggable(false);//设置Marker不可拖动
                    if (!TextUtils.isEmpty(b.is_poor) && Integer.valueOf(b.is_poor) > 0) {
                        markerOption.icon(BitmapDescriptorFactory
                                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                        R.drawable.icon_location)));//设置Marker覆盖物的图片
                    } else {
                        markerOption.icon(BitmapDescriptorFactory
                                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                        R.drawable.un_location_icon)));//设置Marker覆盖物的图片
                    }
                    markerListSelf.add(aMap.addMarker(markerOption));//在地图上添加Marker，并显示
                }
            }
        }

    }


}
