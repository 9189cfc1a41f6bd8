/*
 * RecyclerView adapter that lists genre titles. Tapping a row stores that genre's getGenre value
 * in MainActivity.soundUrl and navigates to the navigation_search destination. The context passed
 * in must be a MainActivity, or the cast in the click listener fails.
 */
package com.tellevik.descargarmusica.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.Navigation;

import com.tellevik.descargarmusica.MainActivity;
import com.tellevik.descargarmusica.R;
import com.tellevik.descargarmusica.model.Genres;

import java.util.List;

public class AdapterGenres extends RecyclerView.Adapter<AdapterGenres.ViewHolder> {

    private List<Genres> genres;

    private Context context;


    public AdapterGenres(Context context, List<Genres> genres) {
        this.context = context;
        this.genres = genres;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_genres, parent, false);

        return new ViewHolder(itemView);

    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        holder.itemView.setTag(genres.get(position));
        // Captured as final so the listener acts on the item bound now, not on a position that may
        // later be stale.
        final Genres item = genres.get(position);
        holder.title.setText(item.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = item.getGenre();
                ((MainActivity) context).soundUrl = url;

                // soundUrl is assigned before navigating, so it already holds the new value when
                // the destination opens.
                Navigation.findNavController(v).navigate(R.id.navigation_search, null, null);

            }
        });

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public ViewHolder(View v) {
            super(v);

            title = (TextView) v.findViewById(R.id.title);

        }
    }


}
