/*
 * A RecyclerView view holder that only wraps the given item view, with no fields or binding.
 */
package com.jj.diwaliwallpaper.wallpaper.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;


public class NativeAppInstallAdViewHolder extends RecyclerView.ViewHolder {

    public NativeAppInstallAdViewHolder(View view) {
        super(view);
    }
}
