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
 * Shows More_adpts entries. The list is held by reference, so changes made to it show only after
 * notifyDataSetChanged.
 */
public class more_mudrs  extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private ArrayList<More_adpts> historylists;

	public more_mudrs(Context context , ArrayList<More_adpts> results) {
		mContext = context;
		historylists = results;
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return historylists.size();
	}

	@Override
	public Object getItem(int arg0) {
		return historylists.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position doubles as the item id, so ids are not stable once the list changes.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder ;
		if(convertView == null) {
			convertView = mInflater.inflate(R.layout.cust_apps, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Listeners are reattached on every bind so a recycled row opens its current item, not the
		// one it first showed.
		final More_adpts items = historylists.get(position);
		holder.appnm.setText(items.getAppName());

		Picasso.get().load(items.getAppLogo()).into(holder.imgapp);

		holder.linmore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// getLaunchIntentForPackage returns null when the package is not installed.
				// Starting that null intent throws, so the catch opens AppURL instead.
				try {
					Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(items.getPkgName());
					mContext.startActivity(intent);
				} catch (Exception e) {
					Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(items.getAppURL()));
					mContext.startActivity(browse);
				}
			}
		});

		holder.btn_install.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Same launch-or-browse rule as the row click above.
				try {
					Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(items.getPkgName());
					mContext.startActivity(intent);
				} catch (Exception e) {
					Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(items.getAppURL()));
					mContext.startActivity(browse);
				}
			}
		});
		return convertView;
	}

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
