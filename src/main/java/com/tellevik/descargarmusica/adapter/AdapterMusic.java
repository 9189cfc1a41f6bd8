/*
 * RecyclerView adapter for local tracks. Each row shows a cleaned title, a play/pause toggle and a
 * favourite toggle. Play and pause call MainActivity.playSong and stopMediaPlayer, and
 * currentPosition records the single playing row. The previously playing row is then redrawn, so
 * only one row shows the pause icon and spinning image. Favourites are stored through DataDB,
 * keyed by the item's size as a string, and checked on every bind and every click. The constructor
 * reverses the caller's list in place.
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

import com.tellevik.descargarmusica.MainActivity;
import com.tellevik.descargarmusica.R;
import com.tellevik.descargarmusica.model.Local;
import com.tellevik.descargarmusica.utils.DataDB;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class AdapterMusic extends RecyclerView.Adapter<AdapterMusic.ViewHolder> {

    /**
     * -1 means no row is playing. Any other value is the adapter position of the row showing
     * pause.
     */
    public int currentPosition = -1;
    private List<Local> local;

    private Context context;
    /**
     * One animation shared by all rows. Each ViewHolder constructor reloads it, so the most recent
     * load is the one all rows use.
     */
    private Animation rotation;

    public AdapterMusic(Context context, List<Local> local) {
        this.context = context;
        // Reverses the given list itself, so the caller sees the new order too.
        Collections.reverse(local);
        this.local = local;

    }

    /**
     * Removes every occurrence of each of the 41 entries, in array order and case-sensitively, and
     * also inside longer words. For example, "Song (Official Video)" loses Video, then Official,
     * then ( and ), leaving "Song  " with its spaces. Musical would become al.
     */
    private String clearTitle(String trackTitle) {
        String[] unwantedWords = new String[]{"&#39;", "XXX", "Jukebox", "JUKEBOX", "Juke box", "Movie", "VEVO", "Vevo", "vevo", "Video", "VIDEO", "lyrics", "Lyrics", "Version", "Lyrics", "Music", "Official", "Audio", "Studio", "Youtube", "Official", "FULL HD", "Lirik", "Full", "Live", "2010", "2011", "2012", "2013", "2014", "2015", "2016", "2017", "2018", "2019", "2020", "2021", "(", ")", "[", "]"};
        String clean = trackTitle;

        // The bound is fixed at 41, the current array length, so any entries added beyond it are
        // never applied.
        for (int i = 0; i < 41; i++) {
            clean = clean.replace(unwantedWords[i], "");
        }

        return clean;
    }

    /**
     * Groups by thousands using floor(log10). For example, 1,500,000 has exponent 6 and base 2,
     * giving 1.5M. Values below 1000 use the grouped integer format, so 999 stays 999. Zero, whose
     * log is negative infinity, prints 0.
     */
    private String prettyCount(Number number) {
        char[] suffix = new char[]{' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number.longValue();
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;
        if (value >= 3 && base < suffix.length) {
            return (new DecimalFormat("#0.0")).format(numValue / Math.pow(10.0D, base * 3)) + suffix[base];
        } else {
            return (new DecimalFormat("#,##0")).format(numValue);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A new DataDB is created on every bind and captured by the favourite listener below.
        final DataDB mDatabaseHelper = new DataDB(context);
        holder.itemView.setTag(local.get(position));


        final Local item = local.get(position);

        // The size is used as both the row id and the favourites key, so two tracks of equal size
        // share one favourite state.
        final String id = String.valueOf(item.getSize());
        final String title = item.getName();
        final String duration = "" + item.getSize();
        final String stream = item.getPath();


        prettyCount(item.getSize());


        holder.id.setText(id);

        // Tag 1 means the button shows play and 2 means it shows pause. Every bind sets it to match
        // the icon.
        holder.PlayPause.setTag(1);
        // Rows are recycled, so both branches must set the icon and animation. The else clears any
        // spin left over from another item.
        if (currentPosition == position) {
            holder.PlayPause.setImageResource(R.drawable.ic_pause_bulat);
            holder.PlayPause.setTag(2);
            holder.image.startAnimation(rotation);
        } else {
            holder.PlayPause.setImageResource(R.drawable.ic_play_bulat);
            holder.image.clearAnimation();
        }

        holder.title.setText(clearTitle(title));

        holder.thumb.setText("0");
        holder.milis.setText(String.valueOf(item.getSize()));
        holder.liker.setText("0");
        prettyCount(item.getSize());

        holder.like.setText("0");

        SimpleDateFormat df = new SimpleDateFormat("mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The size is read as milliseconds from the epoch in UTC, so 185000 formats as 03:05. Only
        // minutes and seconds print, so values of an hour or more wrap.
        String time = df.format(new Date(item.getSize()));

        holder.duration.setText(time);


        holder.sizer.setText(String.valueOf(item.getSize()));

        // Converts bytes to mebibytes with one decimal, rounded up: 3,500,000 / 1,048,576 = 3.337,
        // shown as 3.4Mb.
        BigDecimal sizeFile = new BigDecimal(item.getSize()).divide(new BigDecimal(1048576), 1, RoundingMode.CEILING);
        holder.size.setText(sizeFile + "Mb");

        holder.PlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle follows the tag set during bind, not the icon that is shown.
                int status = (int) holder.PlayPause.getTag();
                int lastPosition = currentPosition;
                if (status == 1) {

                    // getAdapterPosition gives the row's current position, which can differ from
                    // the position captured at bind after the list changes.
                    currentPosition = holder.getAdapterPosition();
                    holder.PlayPause.setImageResource(R.drawable.ic_pause_bulat);
                    holder.PlayPause.setTag(2);
                    ((MainActivity) context).playSong(item.getPath());
                    holder.image.startAnimation(rotation);

                } else {
                    currentPosition = -1;
                    holder.PlayPause.setImageResource(R.drawable.ic_play_bulat);
                    holder.PlayPause.setTag(1);
                    ((MainActivity) context).stopMediaPlayer();
                    holder.image.clearAnimation();

                }
                // Rebinding the previously playing row makes it show play again, since it no
                // longer equals currentPosition.
                if (lastPosition != -1) {
                    notifyItemChanged(lastPosition);
                }
            }
        });


        // checkFave returning null means the id is not stored as a favourite.
        if (mDatabaseHelper.checkFave(id) == null) {
            holder.fave.setImageResource(R.drawable.ic_favorite_border_blue);
        } else {
            holder.fave.setImageResource(R.drawable.ic_favorite_blue);

        }

        holder.fave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored state is checked again on click instead of trusting the icon.
                if (mDatabaseHelper.checkFave(id) == null) {

                    HashMap<String, String> music_map = new HashMap<>();

                    music_map.put("id", id);
                    music_map.put("title", title);
                    music_map.put("duration", duration);
                    // Local tracks have no image, so the literal text null is stored.
                    music_map.put("image", "null");
                    music_map.put("stream", stream);

                    mDatabaseHelper.insertDatafave(music_map);
                    holder.fave.setImageResource(R.drawable.ic_favorite_blue);
                    // Uses the position captured at bind time.
                    notifyItemChanged(position);


                } else {
                    mDatabaseHelper.deleteDatafave(id);
                    holder.fave.setImageResource(R.drawable.ic_favorite_border_blue);
                    notifyItemChanged(position);

                }

            }

        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_local, parent, false);

        return new ViewHolder(v);

    }

    @Override
    public int getItemCount() {
        return local.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView id, thumb, milis, title, like, liker, duration, size, stream, sizer;

        public ImageView image, PlayPause, fave;

        public ViewHolder(View itemView) {

            super(itemView);
            rotation = AnimationUtils.loadAnimation(context, R.anim.rotating);
            id = (TextView) itemView.findViewById(R.id.tx_id);
            thumb = (TextView) itemView.findViewById(R.id.tx_thumb);
            milis = (TextView) itemView.findViewById(R.id.tx_milis);

            title = (TextView) itemView.findViewById(R.id.tx_title);
            like = (TextView) itemView.findViewById(R.id.tx_like);
            liker = (TextView) itemView.findViewById(R.id.tx_liker);

            duration = (TextView) itemView.findViewById(R.id.tx_duration);
            // The size text goes into the view whose id is tx_pkg.
            size = (TextView) itemView.findViewById(R.id.tx_pkg);

            sizer = (TextView) itemView.findViewById(R.id.tx_sizer);

            stream = (TextView) itemView.findViewById(R.id.tx_stream);
            image = (ImageView) itemView.findViewById(R.id.imageView);
            PlayPause = (ImageView) itemView.findViewById(R.id.play_pause);
            fave = (ImageView) itemView.findViewById(R.id.tx_fave);


        }
    }

}
