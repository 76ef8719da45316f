/*
 * Binds the key-setting layout, giving typed access to nine key buttons, a rocker image and two
 * text actions. It can be made by inflating the layout or by wrapping a root view that already
 * exists. Both ways go through `bind`, which looks up each child by id in a fixed order. If any
 * child is missing, `bind` throws an exception naming that child's id, so a layout change that
 * drops a view fails at once.
 */
package com.elrobex.singlegame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrobex.singlegame.R;

public final class ActivityKeySettingBinding implements ViewBinding
{
	/**
	 * The layout's top view; getRoot returns it and bind requires it to be a ConstraintLayout.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageButton key1;

	@NonNull
	public final ImageButton key2;

	@NonNull
	public final ImageButton key3;

	@NonNull
	public final ImageButton key4;

	@NonNull
	public final ImageButton key5;

	@NonNull
	public final ImageButton key6;

	@NonNull
	public final ImageButton key7;

	@NonNull
	public final ImageButton key8;

	@NonNull
	public final ImageButton key9;

	@NonNull
	public final TextView restoreDefault;

	@NonNull
	public final ImageView rocker;

	@NonNull
	public final TextView verifyModify;

	/**
	 * Private, so a binding can only come from inflate or bind, which check every view first.
	 */
	private ActivityKeySettingBinding(@NonNull ConstraintLayout rootView,
																		@NonNull ImageButton key1,
																		@NonNull ImageButton key2,
																		@NonNull ImageButton key3,
																		@NonNull ImageButton key4,
																		@NonNull ImageButton key5,
																		@NonNull ImageButton key6,
																		@NonNull ImageButton key7,
																		@NonNull ImageButton key8,
																		@NonNull ImageButton key9,
																		@NonNull TextView restoreDefault,
																		@NonNull ImageView rocker,
																		@NonNull TextView verifyModify)
	{
		this.rootView = rootView;
		this.key1 = key1;
		this.key2 = key2;
		this.key3 = key3;
		this.key4 = key4;
		this.key5 = key5;
		this.key6 = key6;
		this.key7 = key7;
		this.key8 = key8;
		this.key9 = key9;
		this.restoreDefault = restoreDefault;
		this.rocker = rocker;
		this.verifyModify = verifyModify;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		return rootView;
	}

	/**
	 * Inflates without a parent, so layout params from the XML root are not resolved against a
	 * container.
	 */
	@NonNull
	public static ActivityKeySettingBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityKeySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
	{
		// Always inflates without attaching, then adds the view by hand; parent must be non-null
		// whenever attachToParent is true.
		View root = inflater.inflate(R.layout.activity_key_setting, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityKeySettingBinding bind(@NonNull View rootView)
	{
		// Keeps the id of the last lookup, so after a break it names the view that was missing.
		int id;
		// Any null lookup breaks out of this block, skipping the constructor and reaching the
		// exception below.
		missingId:
		{
			// The child ids are read from com.konglkuaida.game.R, not from the R class imported at
			// the top of the file.
			id = com.konglkuaida.game.R.id.key1;
			ImageButton key1 = rootView.findViewById(id);
			if (key1 == null)
			{
				break missingId;
			}

			id = com.konglkuaida.game.R.id.key2;
			ImageButton key2 = rootView.findViewById(id);
			if (key2 == null)
			{
				break missingId;
			}

			id = com.konglkuaida.game.R.id.key3;
			ImageButton key3 = rootView.findViewById(id);
			if (key3 == null)
			{
				break missingId;
			}

			id = com.konglkuaida.game.R.id.key4;
			ImageButton key4 = rootView.findViewById(id);
			if (key4 == null)
			{
				break missingId;
			}

			id = com.konglkuaida.game.R.id.key5;
			ImageButton key5 = rootView.findViewById(id);
			if (key5 == null)
			{
				break missingId;
			}

			id = com.konglkuaida.game.R.id.key6;
			ImageButton key6 = rootView.findViewById(id);
			if (key6 == null)
			{
				break missingId;
			}

			id = com.konglkuaida.game.R.id.key7;
			ImageButton key7 = rootView.findViewById(id);
			if (key7 == null)
			{
				break missingId;
			}

			id = com.konglkuaida.game.R.id.key8;
			ImageButton key8 = rootView.findViewById(id);
			if (key8 == null)
			{
				break missingId;
			}

			id = com.konglkuaida.game.R.id.key9;
			ImageButton key9 = rootView.findViewById(id);
			if (key9 == null)
			{
				break missingId;
			}

			id = com.konglkuaida.game.R.id.restoreDefault;
			TextView restoreDefault = rootView.findViewById(id);
			if (restoreDefault == null)
			{
				break missingId;
			}

			id = com.konglkuaida.game.R.id.rocker;
			ImageView rocker = rootView.findViewById(id);
			if (rocker == null)
			{
				break missingId;
			}

			id = com.konglkuaida.game.R.id.verifyModify;
			TextView verifyModify = rootView.findViewById(id);
			if (verifyModify == null)
			{
				break missingId;
			}

			// Casts the root, so a root view that is not a ConstraintLayout throws
			// ClassCastException even when all children were found.
			return new ActivityKeySettingBinding((ConstraintLayout) rootView, key1, key2, key3,
					key4, key5, key6, key7, key8, key9, restoreDefault, rocker, verifyModify);
		}
		// For example, if key5 is absent, id still holds the key5 id, and getResourceName turns it
		// into a "package:type/entry" name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
