/*
 * Shows a list of Videos as card rows in a RecyclerView, writing each video's fields into the
 * row's text views and loading its image from the image string with Picasso. Clicking a row reads
 * those texts back from the views and sends them as extras to Video_detail, so the detail screen
 * receives exactly what the row is displaying. The adapter keeps the list passed to its
 * constructor rather than its own copy.
 */
package com.evvavan.videossongs.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvavan.videossongs.Classes.Videos;
import com.evvavan.videossongs.R;
import com.evvavan.videossongs.Video_detail;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SectionListDataAdapter extends RecyclerView.Adapter<SectionListDataAdapter.SingleItemRowHolder> {

    public Videos video;
    private ArrayList<Videos> itemsList;
    private Context mContext;

    public SectionListDataAdapter(Context context, ArrayList<Videos> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_single_card, null);
        return new SingleItemRowHolder(view);
    }

    @Override
    public void onBindViewHolder(final SingleItemRowHolder holder, final int i) {

        // Rows are matched to the list by position, so the index must lie within getItemCount.
        final Videos video = itemsList.get(i);
        holder.id.setText(video.getId());
        holder.video_title.setText(video.getTitle());
        holder.video_duration.setText(video.getDuration());
        holder.video_description.setText(video.getDescription());
        holder.youtube_id.setText(video.getVideoid());
        // The image string is also written into a text view so the click handler can read it back
        // and pass it on.
        holder.img_thum.setText(video.getImage());

        // If starting the image load throws, the exception is caught and binding still finishes,
        // leaving the thumbnail as it was.
        try {
            Picasso.get().load(video.getImage()).into(holder.video_thumbnail);
        }catch (Exception e){

        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return (null != itemsList ? itemsList.size() : 0);
    }

    /**
     * Looks up the row's views once, when the row is created, and reuses them on each later bind.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView video_title, video_duration,video_description,youtube_id,id,img_thum;
        ImageView video_thumbnail;
        public SingleItemRowHolder(final View view) {
            super(view);

            this.id = (TextView) view.findViewById(R.id.tvTitle);
            this.video_title = (TextView) view.findViewById(R.id.tvTitle);
            this.youtube_id = (TextView) view.findViewById(R.id.youtube_id);
            this.video_duration = (TextView) view.findViewById(R.id.video_duration);
            this.video_description = (TextView) view.findViewById(R.id.video_description);
            this.img_thum= (TextView) view.findViewById(R.id.img_thum);

            this.video_thumbnail = (ImageView) view.findViewById(R.id.itemImage);


            // Opens the detail screen with the values currently shown in this row
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extras come from the views at click time, so they match whichever video
                    // was bound to this row last.
                    Intent intent=new Intent(v.getContext(),Video_detail.class);
                    intent.putExtra("title",video_title.getText().toString());
                    intent.putExtra("duration",video_duration.getText().toString());
                    intent.putExtra("desc",video_description.getText().toString());
                    intent.putExtra("yid",youtube_id.getText().toString());
                    intent.putExtra("img_v",img_thum.getText().toString());
                    v.getContext().startActivity(intent);
                }
            });

        }

    }
}
