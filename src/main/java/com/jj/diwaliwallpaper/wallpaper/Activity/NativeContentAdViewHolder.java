/*
 * A RecyclerView view holder that only wraps the given item view, with no fields or binding.
 */
package com.jj.diwaliwallpaper.wallpaper.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class NativeContentAdViewHolder extends RecyclerView.ViewHolder {

    public NativeContentAdViewHolder(View view) {
        super(view);
    }
}
