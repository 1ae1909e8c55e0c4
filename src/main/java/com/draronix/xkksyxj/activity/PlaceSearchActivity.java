/*
 * Lets the user search places by keyword with an asynchronous AMap POI search and pick one from
 * the results list. The search bar starts a fresh search when the search key is pressed, when the
 * text changes and when it is cleared, each time storing the keyword in name. A reply replaces the
 * shown list only if its query string still equals name. placeArray is shared by the search
 * callback and the row click handler, so a tapped position reads the same list the adapter shows.
 * Picking a row stores its city, title and coordinates in the MyApplication instance and closes
 * the screen; onCreate must run initView before setListener, because initView creates the adapter.
 */
package com.draronix.xkksyxj.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.draronix.xkksyxj.BaseActivity;
import com.draronix.xkksyxj.MyApplication;
import com.draronix.xkksyxj.R;
import com.draronix.xkksyxj.databinding.ActivityPlaceSearchBinding;
import com.draronix.xkksyxj.util.SearchBar;
import com.draronix.xkksyxj.util.StatusBarUtil;

import java.util.ArrayList;

public class PlaceSearchActivity extends BaseActivity implements View.OnClickListener {
    ActivityPlaceSearchBinding binding;
    private ArrayList<PoiItem> placeArray;
    private MyListAdapter placeAdapter;
    /**
     * name holds the keyword for the next search, and the search callback compares each reply
     * against it; it starts empty.
     */
    private String name = "", limit = "20";
    private int page = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PlaceSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlaceSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setImmersiveStatusBar(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT);
        // initView must come first, since setListener reads placeAdapter, which only initView
        // creates.
        initView();
        setListener();
    }

    // 初始化布局控件
    private void initView() {
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 搜索框设置
        binding.foodSearch.setHint("搜索地址");
        binding.foodSearch.setHintTextColor(Color.parseColor("#ffaeaeae"));
        binding.foodSearch.setTextColor(getResources().getColor(R.color.black));
        binding.foodSearch.setLayoutStyle(R.drawable.shape_search_bar_search);
        binding.foodSearch.setOnEditorActionListener(new SearchBar.OnEditorActionListener() {
            @Override
            public void onEditorAction(TextView textView, int actionId, KeyEvent event) {
                //搜索动作
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Reached only for the search action; other editor actions leave the list unchanged.
                    name = binding.foodSearch.getRequestKey(); // 获取输入框内容
                    page = 1;
                    getPlaces();
                }
            }
        });
        // A cleared box searches with an empty keyword, and each edit searches again, so several
        // requests can be in flight at once; the keyword check in the callback keeps only the
        // reply for the current text.
        binding.foodSearch.setOnEditTextDataChanged(new SearchBar.OnEditTextDataChanged() {
            @Override
            public void onTextIsEmpty() {
                // 重新获取内容
                name = "";
                page = 1;
                getPlaces();
            }

            @Override
            public void onTextChanged() {
                name = binding.foodSearch.getRequestKey(); // 获取输入框内容
                page = 1;
                getPlaces();
            }
        });

        // 数据列表
        binding.placeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list starts empty, so no rows or holders exist until the first successful search
        // fills it.
        placeArray = new ArrayList<>();
        placeAdapter = new MyListAdapter(this, placeArray);
        binding.placeRecycler.setAdapter(placeAdapter);
        binding.placeRecycler.setItemAnimator(new DefaultItemAnimator());
    }

    // 获取数据列表
    private void getPlaces() {
        // Only the keyword is supplied, while category and city are empty strings; each request
        // asks for 20 results.
        PoiSearch.Query query = new PoiSearch.Query(name, "", "");
        query.setPageSize(20);
        PoiSearch poiSearch;
        // A construction failure is rethrown unchecked, so it propagates out of the editor or text
        // callback that started the search.
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
        poiSearch.searchPOIAsyn();
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Only result code 1000 with a non-null result and query for the keyword now in
                // the box replaces the list. Any other outcome, such as a late reply for an
                // earlier keyword, leaves the previous results on screen.
                if (rCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getQuery() != null
                        && name.equals(poiResult.getQuery().getQueryString())) {
                    placeArray = poiResult.getPois();
                    placeAdapter.setList(placeArray);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {

            }
        });
    }

    // 设置监听器
    private void setListener() {
        // Holders copy the listener when they are created, so it must be set before the first row
        // exists; onCreate sets it while the list is still empty. The coordinates are stored as
        // strings, e.g. latitude 39.9 becomes "39.9".
        placeAdapter.setOnItemClickListener((view, position) -> {
            MyApplication.getInstance().setCityName(placeArray.get(position).getCityName());
            MyApplication.getInstance().setPlaceName(placeArray.get(position).getTitle());
            MyApplication.getInstance().setLatitude(String.valueOf(placeArray.get(position).getLatLonPoint().getLatitude()));
            MyApplication.getInstance().setLongitude(String.valueOf(placeArray.get(position).getLatLonPoint().getLongitude()));
            finish();
        });
    }

    @Override
    public void onClick(View v) {
        // Acts only for a view with id iv_back, and only when this activity has been registered as
        // that view's click listener.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Passes every result straight to the superclass; this screen handles none itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 列表数据适配器类
     */
    private class MyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Context used to inflate rows, the list being shown, and the row click listener handed to
         * each holder at creation.
         */
        private Context mContext;
        private ArrayList<PoiItem> mList;
        private OnItemClick onItemClickListener;

        public MyListAdapter(Context context, ArrayList<PoiItem> list) {
            this.mContext = context;
            this.mList = list;
        }

        /**
         * Swaps the backing list by reference and redraws every row, with no per-item change
         * notifications.
         */
        public void setList(ArrayList<PoiItem> mList) {
            this.mList = mList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each new holder receives the listener held at this moment; setting a different one
            // later does not reach holders already made.
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_place, parent, false);
            return new MyViewHolder(view,onItemClickListener);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Holders of any other type are left unbound.
            if (holder instanceof MyViewHolder) {
                initView(((MyViewHolder) holder), mList.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return mList.size() ;
        }
        private void setOnItemClickListener(OnItemClick onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * A null entry returns early, so the recycled row keeps whatever text it showed before.
         */
        private void initView(MyViewHolder myHolder, PoiItem bean) {
            if (bean == null) {
                return;
            }
            myHolder.title.setText(bean.getTitle());
            // Snippet and distance are joined with no separator, e.g. snippet "Park Rd" and
            // distance 350 show as "Park Rd350".
            myHolder.desc.setText(bean.getSnippet() + bean.getDistance());
        }
    }


    /**
     * viewHolder
     */
    private static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView title, desc;
        private OnItemClick onItemClick;
        /**
         * The two text views are looked up once per holder, and the holder registers itself as the
         * whole row's click handler.
         */
        public MyViewHolder(@NonNull View itemView, OnItemClick onItemClick) {
            super(itemView);
            this.onItemClick = onItemClick;
            itemView.setOnClickListener(this);
            title = itemView.findViewById(R.id.placeTitle);
            desc = itemView.findViewById(R.id.placeDesc);
        }
        @Override
        public void onClick(View view) {
            // With no listener the tap is ignored; otherwise the holder's current layout position
            // is reported.
            if (onItemClick != null) {
                onItemClick.onItemClick(view, getLayoutPosition());
            }
        }
    }
    /**
     * Row tap callback, receiving the tapped row view and its position in the shown list.
     */
    public interface OnItemClick {
        void onItemClick(View view, int position);
    }
}
