/*
 * Binds each MoreApp to a cust_apps row showing its name and a logo loaded by Picasso. Two click
 * targets launch the app by package name or, if that throws, open its AppURL. Rows are recycled
 * through a ViewHolder kept in the view's tag. Each bind therefore rewrites every view and
 * listener of the row.
 */
package com.evvavan.videossongs.More_Apps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvavan.videossongs.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows MoreApp entries. The list is held by reference, so changes made to it show only after
 * notifyDataSetChanged.
 */
public class MoreAppsAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private ArrayList<MoreApp> apps;

	public MoreAppsAdapter(Context context , ArrayList<MoreApp> results) {
		mContext = context;
		apps = results;
		// The inflater is taken once from the context given here, and the click handlers start
		// their activities on that same context.
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id, so ids are not stable once the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder ;
		if(convertView == null) {
			// attachToRoot is false because the ListView adds the row itself. The holder saved in
			// the tag spares the findViewById calls when the row is reused.
			convertView = mInflater.inflate(R.layout.cust_apps, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Listeners are reattached on every bind so a recycled row opens its current item, not the
		// one it first showed.
		final MoreApp app = apps.get(position);
		holder.appnm.setText(app.getAppName());

		// On a recycled row, Picasso's new request for this ImageView replaces the one left from
		// its earlier item.
		Picasso.get().load(app.getAppLogo()).into(holder.imgapp);

		holder.linmore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// getLaunchIntentForPackage returns null when the package is not installed.
				// Starting that null intent throws, so the catch opens AppURL instead.
				try {
					Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(app.getPkgName());
					mContext.startActivity(intent);
				} catch (Exception e) {
					Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getAppURL()));
					mContext.startActivity(browse);
				}
			}
		});

		holder.btn_install.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Same launch-or-browse rule as the row click above.
				try {
					Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(app.getPkgName());
					mContext.startActivity(intent);
				} catch (Exception e) {
					Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getAppURL()));
					mContext.startActivity(browse);
				}
			}
		});
		return convertView;
	}

	/**
	 * Holds the row's four views so they are looked up once per inflated row. linmore takes the
	 * row click and btn_install the button click, and both run the same launch-or-browse rule.
	 */
	private class ViewHolder {
		ImageView imgapp;
		TextView appnm;
		LinearLayout btn_install, linmore;

		public ViewHolder(View view) {
			imgapp = view.findViewById(R.id.imgapp);
			appnm = view.findViewById(R.id.appnm);
			linmore = view.findViewById(R.id.linmore);
			btn_install = view.findViewById(R.id.btn_install);
		}

	}
}
