/*
 * Shows each row of a cursor in an inflated list row: a YouTube thumbnail loaded through Picasso,
 * plus the row's _id, title, vid, dur and desc columns as text. newView builds a row once and
 * stores its child views in a ViewHolder tag, and bindView reads that tag on each rebind.
 */
package com.evvavan.videossongs.Classes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvavan.videossongs.R;
import com.squareup.picasso.Picasso;

public class ListAdapter extends CursorAdapter {


    private LayoutInflater mInflater;

    @SuppressLint("WrongConstant")
    public ListAdapter(Context context, Cursor c) {
        super(context, c);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the list adds the returned row itself.
        View v = mInflater.inflate(R.layout.custom_listlayout, parent, false);
        // Child views are looked up once per inflated row, so rebinding a recycled row skips
        // findViewById.
        ViewHolder holder = new ViewHolder();
        holder.imageView = (ImageView) v.findViewById(R.id.imageViewvideo);
        holder.txtid = (TextView) v.findViewById(R.id.txtId);
        holder.txttitle = (TextView) v.findViewById(R.id.txtTitle);
        holder.txtyid = (TextView) v.findViewById(R.id.txtYId);
        holder.txtdur = (TextView) v.findViewById(R.id.txtDur);
        holder.txtdesc = (TextView) v.findViewById(R.id.txtDesc);
        v.setTag(holder);
        return v;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        ViewHolder holder = (ViewHolder) view.getTag();
        // Columns are found by name on each bind, so the cursor must hold vid, _id, title, dur and
        // desc; a missing one gives index -1 and getString then throws.
        Picasso.get()
                .load("http://img.youtube.com/vi/" + cursor.getString(cursor.getColumnIndex("vid")) + "/0.jpg")
                .into(holder.imageView);
        holder.txtid.setText(cursor.getString(cursor.getColumnIndex("_id")));
        holder.txttitle.setText(cursor.getString(cursor.getColumnIndex("title")));
        holder.txtyid.setText(cursor.getString(cursor.getColumnIndex("vid")));
        holder.txtdur.setText(cursor.getString(cursor.getColumnIndex("dur")));
        holder.txtdesc.setText(cursor.getString(cursor.getColumnIndex("desc")));
    }

    static class ViewHolder {
        ImageView imageView;
        TextView txtid, txttitle, txtyid, txtdur;
        TextView txtdesc;
    }
}
