/*
 * Shows the saved favourite songs as rows and lets the user play, stop or delete each one.
 * onBindViewHolder fills a row from its DbModel and attaches two click listeners. The play
 * listener calls MainActivity to start or stop the stream. The delete listener removes the row
 * through DataDB. At most one row is marked as playing, through the shared currentPosition. Each
 * button keeps its own play or pause state in its view tag, and rebinding an old row through
 * notifyItemChanged resets its icon and animation to match currentPosition.
 */
package com.tellevik.descargarmusica.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.tellevik.descargarmusica.MainActivity;
import com.tellevik.descargarmusica.R;
import com.tellevik.descargarmusica.model.DbModel;
import com.tellevik.descargarmusica.utils.DataDB;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DbAdapter extends RecyclerView.Adapter<DbAdapter.ViewHolder> {

    /**
     * Adapter position of the row shown as playing, or -1 when none is; rebinding compares each
     * position to it to pick the icon.
     */
    public int currentPosition = -1;
    private Context context;
    private List<DbModel> dbmodels;
    /**
     * Shared rotation animation; every ViewHolder constructor loads a new one into this field, so
     * all rows use the one loaded last.
     */
    private Animation rotation;
    /**
     * Shortens a count with a suffix for each power of a thousand: 1500 gives log10 3.17, floored
     * to 3, base 1, so 1.5 with "k" makes "1.5k". Below 1000, as with 999 (value 2), it prints the
     * whole number with grouping. Zero makes log10 negative infinity, which falls into the plain
     * branch as "0".
     */
    private String prettyCount(Number number) {
        char[] suffix = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number.longValue();
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;
        if (value >= 3 && base < suffix.length) {
            return new DecimalFormat("#0.0").format(numValue / Math.pow(10, base * 3)) + suffix[base];
        } else {
            return new DecimalFormat("#,##0").format(numValue);
        }
    }
    public DbAdapter(Context context, List<DbModel> dbmodels) {
        this.context = context;
        this.dbmodels = dbmodels;
    }

    @Override
    public int getItemCount() {
        return dbmodels.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // A DataDB is made on every bind; the delete listener below closes over it.
        DataDB controller = new DataDB(context);

        holder.itemView.setTag(dbmodels.get(position));
        // A recycled row may have been hidden by a delete.
        holder.itemView.setVisibility(View.VISIBLE);

        DbModel dbModel = dbmodels.get(position);

        // The id as a string is shown in the row and is the key the delete listener passes to
        // deleteDatafave.
        final String data = String.valueOf(dbModel.getId());
        holder.id.setText(data);
        holder.title.setText(dbModel.getTitle());
        holder.thumb.setText(dbModel.getImage());
        holder.stream.setText(dbModel.getStream());

        final long duration = dbModel.getDuration();

        // Tag 1 means the button shows play and tag 2 means pause; the click listener reads it to
        // choose start or stop.
        holder.PlayPause.setTag(1);
        // A recycled holder must be reset both ways, or it would keep the icon and spin of the row
        // it showed before.
        if(currentPosition == position){
            holder.PlayPause.setImageResource(R.drawable.ic_pause_bulat);
            holder.PlayPause.setTag(2);
            holder.image.startAnimation(rotation);
        }else{
            holder.PlayPause.setImageResource(R.drawable.ic_play_bulat);
            holder.image.clearAnimation();
        }

        // Formats the duration in milliseconds, in UTC: 185000 gives "03:05". Hours are not shown,
        // so 3725000 also gives "02:05".
        SimpleDateFormat df = new SimpleDateFormat("mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        String time = df.format(new Date(duration));
        holder.duration.setText(time);
        // Loads the image from the model's image string, cropped to a circle, with a disc
        // placeholder until it arrives.
        Glide.with(context).load(dbModel.getImage()).centerCrop()
                .apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.mini_icon_disc).into(holder.image);

        holder.PlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if((Integer) holder.PlayPause.getTag()==1){
                    int oldLastPosition = currentPosition;

                    // Reads the holder's current adapter position at click time rather than the
                    // bound position, which is stale after rows above are removed.
                    currentPosition = holder.getAdapterPosition();
                    holder.PlayPause.setImageResource(R.drawable.ic_pause_bulat);
                    holder.PlayPause.setTag(2);
                    ((MainActivity) context).playSong(dbModel.getStream());
                    holder.image.startAnimation(rotation);

                    // Rebinds the row that was playing so it falls back to the play icon; -1 means
                    // nothing was playing.
                    if (oldLastPosition != -1)
                        notifyItemChanged(oldLastPosition);
                }else{
                    int oldLastPosition = currentPosition;

                    // Stopping clears the playing mark; oldLastPosition is normally this same row,
                    // so its rebind shows play again.
                    currentPosition = -1;
                    holder.PlayPause.setImageResource(R.drawable.ic_play_bulat);
                    holder.PlayPause.setTag(1);
                    ((MainActivity) context).stopMediaPlayer();
                    holder.image.clearAnimation();


                    if (oldLastPosition != -1)
                        notifyItemChanged(oldLastPosition);
                }

            }
        });
        holder.fave.setImageResource(R.drawable.ic_hapus);


        holder.fave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the favourite by id, hides the row and removes it from the list. The
                // playing row keeps its mark as the rows below move up.
                int removed = holder.getAdapterPosition();
                controller.deleteDatafave(data);
                holder.itemView.setVisibility(View.GONE);
                // The position comes from the holder at click time, so the list entry removed
                // matches the row the user tapped.
                dbmodels.remove(removed);
                notifyItemRemoved(removed);
                // With row 4 playing, deleting row 2 moves the mark to 3; deleting row 4 itself
                // clears it, and deleting row 6 leaves it at 4.
                if (removed == currentPosition)
                    currentPosition = -1;
                else if (removed < currentPosition)
                    currentPosition--;
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from item_local without attaching to the parent; RecyclerView
        // attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView id, thumb, milis, title, like, liker, duration, size, sizer, stream;
        public ImageView image;
        public ImageView PlayPause, fave;
        public AVLoadingIndicatorView equalizer;

        public ViewHolder(View itemView) {
            super(itemView);
            rotation = AnimationUtils.loadAnimation(context, R.anim.rotating );

            id = (TextView) itemView.findViewById(R.id.tx_id);
            thumb = (TextView) itemView.findViewById(R.id.tx_thumb);
            milis = (TextView) itemView.findViewById(R.id.tx_milis);
            title = (TextView) itemView.findViewById(R.id.tx_title);
            like = (TextView) itemView.findViewById(R.id.tx_like);
            liker = (TextView) itemView.findViewById(R.id.tx_liker);
            duration = (TextView) itemView.findViewById(R.id.tx_duration);
            size = (TextView) itemView.findViewById(R.id.tx_pkg);
            sizer = (TextView) itemView.findViewById(R.id.tx_sizer);
            stream = (TextView) itemView.findViewById(R.id.tx_stream);
            image = (ImageView) itemView.findViewById(R.id.imageView);
            PlayPause = (ImageView) itemView.findViewById(R.id.play_pause);
            fave = (ImageView) itemView.findViewById(R.id.tx_fave);

            equalizer = (AVLoadingIndicatorView) itemView.findViewById(R.id.avi);

        }
    }
}
