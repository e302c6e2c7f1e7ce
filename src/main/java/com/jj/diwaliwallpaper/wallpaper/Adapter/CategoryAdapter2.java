/*
 * Feeds a RecyclerView grid from a list of image file names. onCreateViewHolder inflates one tile
 * per holder, and onBindViewHolder loads the name's full-size image from the image server with
 * Glide, showing a placeholder until it arrives, then sets a tap that starts DisplayImage. The
 * name also becomes the tile's content description, which the tests read back to learn what the
 * grid shows.
 */
package com.jj.diwaliwallpaper.wallpaper.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jj.diwaliwallpaper.wallpaper.Activity.DisplayImage;
import com.mobile.app.football.wallpaper.R;

import java.util.List;

/**
 * The grid's tiles: each shows its image by file name, and a tap opens it in DisplayImage.
 */
public class CategoryAdapter2 extends RecyclerView.Adapter<CategoryAdapter2.ViewHolder> {
    private final Context context;
    private final List<Object> items;

    public CategoryAdapter2(Context context, List<Object> items, boolean isFinish) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each item is cast to String, so a list holding anything but file names throws
        // ClassCastException here.
        final String name = (String) items.get(position);
        holder.image.setContentDescription(name);
        Glide.with(context).load("http://images.example/images/Full_HD/" + name)
                .placeholder(R.drawable.placeholder).into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DisplayImage.class);
                // The file name, not an index, goes under the extra "position"; DisplayImage's
                // tests check that it opens on the page of that name.
                intent.putExtra("position", name);
                intent.putExtra("Category", 0);
                intent.putExtra("DisplayCategory", "POPULAR");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
        }
    }
}
