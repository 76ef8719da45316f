/*
 * Shows saved-state entries in a RecyclerView and passes the user's choices back to the hosting
 * activity, which must be a `RetroActivityCamera` for every cast to succeed. Each row shows a
 * name, a time, a size and a screenshot. The item's `isDelShow` flag swaps the start button for a
 * delete checkbox, and ticking that checkbox writes straight back into the shared list. Tapping
 * the screenshot sends a replace command. Tapping start hands the save's URL to the activity as a
 * load-state command and closes the settings panel.
 */
package com.elrobex.singlegame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elrobex.singlegame.R;
import com.elrobex.singlegame.model.SaveFileBean;
import com.elrobex.singlegame.retroactivity.RetroActivityCamera;
import com.elrobex.singlegame.retroactivity.cmdType;

import java.io.File;
import java.util.ArrayList;

public class PlaySaveAdapter extends RecyclerView.Adapter<PlaySaveAdapter.ViewHolder>
{
	/**
	 * Shared with the caller, so item flag changes made here, such as setDel, are visible to
	 * whoever owns the list.
	 */
	ArrayList<SaveFileBean> arrayList;
	Activity activity;
	/**
	 * Turns off memory and disk caching so a save's screenshot that was overwritten at the same
	 * path is reloaded, not shown stale.
	 */
	RequestOptions myOptions;
	/**
	 * Glide requests are tied to this view's lifecycle, not to the activity's.
	 */
	View mView;

	public PlaySaveAdapter(ArrayList<SaveFileBean> arrayList, Activity activity, View mView)
	{
		this.arrayList = arrayList;
		this.activity = activity;
		this.mView = mView;
		myOptions = new RequestOptions()
				.skipMemoryCache(true)
				.diskCacheStrategy(DiskCacheStrategy.NONE);
	}

	@NonNull @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.popuwindow_item_save, parent, false);
		return new ViewHolder(v);
	}

	@Override public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position)
	{
		// All text fields are read from the item at the position being bound; getSize is expected
		// to return text here.
		viewHolder.name.setText(arrayList.get(position).getName());
		viewHolder.time.setText(arrayList.get(position).getTime());
		viewHolder.size.setText(arrayList.get(position).getSize());

		// The delete checkbox and the start button are never visible together; which one shows
		// depends on isDelShow.
		if (arrayList.get(position).isDelShow())
		{
			viewHolder.delete.setVisibility(View.VISIBLE);
			viewHolder.start.setVisibility(View.GONE);
		}
		else
		{
			viewHolder.delete.setVisibility(View.GONE);
			viewHolder.start.setVisibility(View.VISIBLE);
		}
		// Detach the listener of a recycled holder so setChecked does not update its old item
		viewHolder.delete.setOnCheckedChangeListener(null);
		viewHolder.delete.setChecked(arrayList.get(position).isDel());
		viewHolder.delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
			{
				// The listener keeps the position from bind time, so the tick is stored on the
				// item that was shown when the row was bound.
				arrayList.get(position).setDel(isChecked);
			}
		});


		// Glide is only asked to load when the screenshot file exists on disk. Otherwise a recycled
		// row is cleared of the screenshot it showed before.
		if (new File(arrayList.get(position).getScreen_url()).exists())
		{
			Glide.with(mView)
					.load(arrayList.get(position).getScreen_url())
					.apply(myOptions)
					.into(viewHolder.bg);
		}
		else
		{
			Glide.with(mView).clear(viewHolder.bg);
		}

		// Sends the item's URL and its name with ".png" added to the activity, then calls
		// cmdReplce and then update, in that order.
		viewHolder.bg.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				((RetroActivityCamera) activity).setReplaceUrl(arrayList.get(position).getUrl());
				((RetroActivityCamera) activity).setScreenName(arrayList.get(position).getName() + ".png");
				((RetroActivityCamera) activity).cmdReplce();

				((RetroActivityCamera) activity).update();
			}
		});
		// Start loads this save; the work is done in jniLoadFile.
		viewHolder.start.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				jniLoadFile(position);
			}
		});

	}
	/**
	 * Sets the file, then the CMD_EVENT_LOAD_STATE command, then closes the settings panel, so the
	 * command is queued before the panel goes away.
	 */
	private void jniLoadFile(int position)
	{
		((RetroActivityCamera)activity).setLoadFile(arrayList.get(position).getUrl());
		((RetroActivityCamera)activity).setCmd(cmdType.CMD_EVENT_LOAD_STATE);
		((RetroActivityCamera)activity).closeSetting();
	}
	@Override public int getItemCount()
	{
		// Matches the shared list's size; the caller should notify the adapter whenever that list
		// changes.
		return arrayList.size();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder
	{
		TextView name, time, size;
		ImageView bg, start;
		CheckBox delete;

		/**
		 * Looks up every child view once per holder; a layout without one of these ids leaves that
		 * field null.
		 */
		public ViewHolder(@NonNull View itemView)
		{
			super(itemView);
			name = itemView.findViewById(R.id.tv_save_item_name);
			time = itemView.findViewById(R.id.tv_save_item_time);
			size = itemView.findViewById(R.id.tv_save_item_size);
			bg = itemView.findViewById(R.id.iv_save_item);
			start = itemView.findViewById(R.id.iv_save_item_start);
			delete = itemView.findViewById(R.id.cb_check_detele);
		}
	}
}
