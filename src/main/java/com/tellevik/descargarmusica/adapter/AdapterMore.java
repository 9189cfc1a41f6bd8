package com.tellevik.descargarmusica.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.tellevik.descargarmusica.R;
import com.tellevik.descargarmusica.model.MoreApp;

import java.util.List;

public class AdapterMore extends RecyclerView.Adapter<AdapterMore.ViewHolder> {

    private List<MoreApp> apps;
    private Context context;


    public AdapterMore(Context context, List<MoreApp> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MoreApp item = apps.get(position);

        holder.itemView.setTag(apps.get(position));

        String title = item.getTitle();
        String pkg = item.getPkg();
        String image = item.getImage();

        holder.title.setText(title);
        holder.pkg.setText(pkg);
        // The image URL is also written into a TextView, separate from the ImageView loaded below.
        holder.img.setText(image);

        // Applies centerCrop and then a circle crop. With no error drawable set, the disc
        // placeholder shows while loading and also when loading fails.
        Glide.with(context).load(image)
                .centerCrop()
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.mini_icon_disc)
                .into(holder.image);


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_moreapp, parent, false);

        return new ViewHolder(v);

    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Kept as a non-static inner class so the click listeners can use the adapter's context to
     * start activities.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title, pkg, img;

        public ImageView image;

        public ViewHolder(View itemView) {

            super(itemView);

            title = (TextView) itemView.findViewById(R.id.tx_title);
            pkg = (TextView) itemView.findViewById(R.id.tx_pkg);
            img = (TextView) itemView.findViewById(R.id.tx_image);
            image = (ImageView) itemView.findViewById(R.id.imageView);
            // Listeners are attached once per holder, not on each bind, which is why they read pkg
            // instead of capturing an item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    String appName = "market://details?id=" + pkg.getText().toString();
                    intent.setData(Uri.parse(appName));
                    context.startActivity(intent);
                }
            });

            // The title gets the same handler, so a tap on it opens the listing as well.
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    String appName = "market://details?id=" + pkg.getText().toString();
                    intent.setData(Uri.parse(appName));
                    context.startActivity(intent);
                }
            });

        }
    }
}
