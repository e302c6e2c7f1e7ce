/*
 * Supplies DisplayImage's ViewPager with one page per entry of the static list
 * Categories.popularimage, so the page count follows that shared list at each call. Each page is
 * inflated, loaded with Glide from the server's full-size folder, added to the container and
 * returned as its own key, which isViewFromObject compares by identity and destroyItem removes. A
 * tap on a page's image passes true and the image's full URL to the callback from
 * setItemClickCallback, which has to be set before the first tap.
 */
package com.jj.diwaliwallpaper.wallpaper.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jj.diwaliwallpaper.wallpaper.SingleCallback;
import com.mobile.app.football.wallpaper.R;

import static com.jj.diwaliwallpaper.wallpaper.Activity.Categories.popularimage;

/**
 * DisplayImage's pages over popularimage; a tap on a page's image hands on its URL.
 */
public class SlidingImage_Adapter extends PagerAdapter {
    private final Context context;
    private SingleCallback<Boolean, String> itemClickCallback;

    public SlidingImage_Adapter(Context context, String displayCategory, int category) {
        this.context = context;
    }

    public void setItemClickCallback(SingleCallback<Boolean, String> itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public int getCount() {
        return popularimage.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.slidingimages_layout, container, false);
        ImageView image = page.findViewById(R.id.image);
        final String url = "http://images.example/images/Full_HD/" + popularimage.get(position).getDailypopular();
        Glide.with(context).load(url).placeholder(R.drawable.placeholder).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickCallback.onsinglecallback(true, url);
            }
        });
        // The pager relies on instantiateItem to add the page itself.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
