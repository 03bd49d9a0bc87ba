/*
 * Feeds a RecyclerView of video rows, where a null entry in the list is drawn as a loading spinner
 * row, and asks for more rows when the user scrolls near the end. The scroll listener sets a
 * loading flag after calling the load-more listener, and the owner must call setLoaded once new
 * rows are appended before another request can fire. Search goes through VideoFilter, which swaps
 * videoList for a filtered copy of the list it first saw. Tapping a row reports a view to the
 * server through the static reportView and opens the detail screen with that video's fields.
 */
package com.evvavan.videossongs.Classes;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.evvavan.videossongs.R;
import com.evvavan.videossongs.Video_detail;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataAdapter extends RecyclerView.Adapter implements Filterable{

    /**
     * View type codes returned by getItemViewType: real videos use VIEW_ITEM, and null
     * placeholders use VIEW_PROG.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;

    private List<Videos> videoList;
    /**
     * Snapshot of the unfiltered list, captured by the first filter run and used as the source for
     * every later search, so successive queries do not narrow each other.
     */
    private List<Videos> orig;

    /**
     * Static fields are shared by all instances: reportView uses the context of the most recently
     * constructed adapter.
     */
    public static Context context;
    public static SharedPrefernces sp;
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    /**
     * True from the moment a load-more is triggered until setLoaded is called; it blocks repeated
     * triggers while the new page is still loading.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;

    public DataAdapter(List<Videos> videos, RecyclerView recyclerView, Context contexts) {
        videoList = videos;
        context = contexts;
        // load more listener
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            // Load-more only works with a LinearLayoutManager; with any other layout manager no
            // scroll listener is added and onLoadMore is never called.
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();

            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPosition();

                            // Triggers when the last visible position is within visibleThreshold
                            // of the end. With 20 items and the last visible at position 15, 20 <=
                            // 15 + 5 fires, while position 14 gives 19 and does not. The flag is
                            // set even with no listener attached, so triggering stays off until
                            // setLoaded.
                            if (!loading
                                    && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                // End has been reached
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                }
                                loading = true;
                            }
                        }
                    });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the spinner row that the owner appends while loading more; any other
        // entry is a video.
        return videoList.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_listlayout, parent, false);
            vh = new VideoViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            // The bound video is also stored on the holder at the end of this block, where the
            // click handler reads it.
            final Videos video = videoList.get(position);
            try {
                // If Picasso throws while setting up the load, any pending request for this
                // recycled view is cancelled and the image cleared, so it does not keep showing
                // another row's thumbnail.
                Picasso.get().load(video.getImage()).into(((VideoViewHolder) holder).imageViewvideo);
            } catch (Exception e) {
                Picasso.get().cancelRequest(((VideoViewHolder) holder).imageViewvideo);
                ((VideoViewHolder) holder).imageViewvideo.setImageDrawable(null);
            }

            // matches takes a regular expression that must cover the whole string, so the tag
            // shows only when created_at is exactly "1".
            if (video.getCreated_at().matches("1")) {
                ((VideoViewHolder) holder).imageViewvideo_tag.setVisibility(View.VISIBLE);
            } else {
                ((VideoViewHolder) holder).imageViewvideo_tag.setVisibility(View.GONE);
            }
            ((VideoViewHolder) holder).txtTitle.setText(video.getTitle());
            ((VideoViewHolder) holder).txtDur.setText(video.getDuration());
            ((VideoViewHolder) holder).txtDesc.setText(video.getDescription());
            ((VideoViewHolder) holder).txtYId.setText(video.getVideoid());

            ((VideoViewHolder) holder).video = video;
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Call after the new rows are in place and the spinner row is gone, so that the scroll
     * listener can request the next page.
     */
    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemCount() {
        // Falls back to zero when size fails, for example if the list is null.
        try {
            return videoList.size();
        } catch (Exception e) {
            return 0;
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Holds one video row's views. The video field is filled by onBindViewHolder and read by the
     * click listener at click time, so a recycled holder opens whichever video it was last bound
     * to.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        public TextView txtTitle;
        ImageView imageViewvideo_tag;
        ImageView imageViewvideo;
        public TextView txtDur;
        public TextView txtDesc;
        public TextView txtYId;
        public Videos video;

        public VideoViewHolder(View v) {
            super(v);
            imageViewvideo_tag = (ImageView) v.findViewById(R.id.imageViewvideo_tag);
            imageViewvideo = (ImageView) v.findViewById(R.id.imageViewvideo);
            txtTitle = (TextView) v.findViewById(R.id.txtTitle);
            txtDur = (TextView) v.findViewById(R.id.txtDur);
            txtDesc = (TextView) v.findViewById(R.id.txtDesc);
            txtYId = (TextView) v.findViewById(R.id.txtYId);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the view first, using the adapter-wide static context. It then
                    // starts Video_detail with the video's fields as extras under the keys title,
                    // duration, desc, yid and img_v, and last calls the interstitial ad helper
                    // with the view's context.
                    reportView(video.getId());
                    Intent intent = new Intent(view.getContext(), Video_detail.class);
                    intent.putExtra("title", video.getTitle());
                    intent.putExtra("duration", video.getDuration());
                    intent.putExtra("desc", video.getDescription());
                    intent.putExtra("yid", video.getVideoid());
                    intent.putExtra("img_v", video.getImage());
                    view.getContext().startActivity(intent);
                    com.evvavan.videossongs.Method.Disply_Fb_admob_Inter(view.getContext());
                }
            });
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        }
    }
    @Override
    public Filter getFilter() {

        // A new filter is created on each call; the shared orig field lets separate instances
        // filter from the same source list.
        return new VideoFilter();
    }


    private class VideoFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults result = new FilterResults();
            ArrayList<Videos> listfilter=new ArrayList<>();
            // The first run takes videoList as the source and later runs keep that reference, so
            // publishResults replacing videoList does not change what is searched.
            if (orig == null) {
                orig = videoList;
            }
            // An empty constraint matches every title, because contains("") is always true. A null
            // constraint republishes the current videoList.
            if (constraint != null) {
                if (orig != null && orig.size() > 0) {
                    for (Videos g : orig) {
                        // The spinner row (null) matches nothing. The match ignores case, using
                        // the default locale on both sides.
                        if (g != null && g.getTitle().toLowerCase(Locale.getDefault())
                                .contains(constraint.toString().toLowerCase(Locale.getDefault())))
                            listfilter.add(g);
                    }
                }
                // For example, the constraint "love" over titles "Love Song" and "Dance" yields a
                // list holding only "Love Song"; when no title matches, the published list is
                // empty rather than the full one.
                result.values = listfilter;
            } else {
                // No constraint, return the whole list
                result.values = videoList;
            }
            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // After this, videoList refers to the filter result, not the caller's list.
            videoList = (ArrayList<Videos>) results.values;
            notifyDataSetChanged();
        }
    }
    /**
     * Posts the video id as the video_id form field to the URL stored as video_play in
     * preferences. Because it is static and reads the static context, an adapter must have been
     * constructed first. A JSON parse failure or a network error shows a retry toast.
     */
    public static void reportView(final String v_id) {

        sp = new SharedPrefernces(context);

        // The queue serves this one request and is stopped when it has answered.
        final RequestQueue requestQueue = Volley.newRequestQueue(context);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, sp.getvideo_play(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        requestQueue.stop();

                        try {

                            JSONObject jsonObject = new JSONObject(response);


                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");

                            if (status.equals("200")) {

                            }

                        } catch (JSONException e) {
                            Toast.makeText(context, "Please Try again", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                            Log.e("Volley", "Error** " + e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();

                Toast.makeText(context, "Please Try again", Toast.LENGTH_SHORT).show();
                Log.e("Volley", "Error** " + error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("video_id", v_id);
                return params;
            }
        };

        // Twenty-second timeout with zero retries, so a slow reply is reported once through the
        // error listener rather than sent again.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

}
