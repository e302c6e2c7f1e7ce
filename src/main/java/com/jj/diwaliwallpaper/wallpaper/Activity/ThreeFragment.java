/*
 * Lists the filenames from Categories.popularimage in a two-column staggered grid backed by
 * CategoryAdapter2. The filenames are copied into mRecyclerViewItems once, in onCreateView, before
 * the adapter is made, so pull-to-refresh only rebinds that copy. A newer popularimage shows up
 * only when Categories builds a new fragment. Each view creation also shows the shared
 * interstitial, or creates and loads one if none exists.
 */
package com.jj.diwaliwallpaper.wallpaper.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jj.diwaliwallpaper.wallpaper.Adapter.CategoryAdapter2;
import com.jj.diwaliwallpaper.wallpaper.Utils.AdsClass;
import com.mobile.app.football.wallpaper.R;

import java.util.ArrayList;
import java.util.List;

import static com.jj.diwaliwallpaper.wallpaper.Activity.Categories.adsClass;
import static com.jj.diwaliwallpaper.wallpaper.Activity.Categories.popularimage;

public class ThreeFragment extends Fragment {
private static final String TAG = "OneFragment";
RecyclerView categoryview;
SwipeRefreshLayout mSwipeRefreshLayout;
CategoryAdapter2 categoryAdapter2;
private boolean isFinish = false;
private List<Object> mRecyclerViewItems;
    public static final int NUMBER_OF_ADS = 10;



public ThreeFragment() {
}
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
View convertview = inflater.inflate(R.layout.fragment_one, container, false);
if (adsClass != null) {
        adsClass.showFbInterstitial();
        } else {
        adsClass = new AdsClass(getActivity());
                adsClass.loadFacebookFullscreenAds();
        }
        categoryview = convertview.findViewById(R.id.gridViewCategory);

// Must come before the CategoryAdapter2 constructor below, which is handed mRecyclerViewItems; it
// fails if popularimage is still null.
loaddatainarray();
        mSwipeRefreshLayout = convertview.findViewById(R.id.activity_main_swipe_refresh_layout);

// two-column staggered grid
StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps items in their spans instead of moving them to close gaps when
        // item heights differ.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        categoryview.setLayoutManager(staggeredGridLayoutManager);
        categoryAdapter2 = new CategoryAdapter2(getActivity(),mRecyclerViewItems,isFinish);
        categoryview.setAdapter(categoryAdapter2);
        categoryview.setHasFixedSize(true);


mSwipeRefreshLayout.setOnRefreshListener(
        new SwipeRefreshLayout.OnRefreshListener() {
@Override
public void onRefresh() {
        redraw();
        // redraw returns at once, so the spinner stops straight after it without waiting for any
        // download.
        mSwipeRefreshLayout.setRefreshing(false);
        }
        }
        );

        return convertview;
        }

    private void loaddatainarray() {

        // Items are plain filename strings typed as Object.
        mRecyclerViewItems = new ArrayList<>();
        for (int i = 0; i <popularimage.size(); i++) {
            mRecyclerViewItems.add(popularimage.get(i).getDailypopular());
        }

    }

    private void redraw() {
        categoryAdapter2.notifyDataSetChanged();
    }
}
