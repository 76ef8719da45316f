/*
 * Binds the main screen layout, exposing typed fields for the ad container, the startup panels,
 * the gold-finger views, the recommendation list and the action icons. Both `inflate` overloads
 * end in `bind`. `bind` looks up each child in a fixed order and throws, naming the id, when a
 * view cannot be found. Child ids are drawn from two R classes, so both must agree with the
 * inflated layout.
 */
package com.elrobex.singlegame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrobex.singlegame.R;

public final class ActivityMainBinding implements ViewBinding
{
	/**
	 * Top view of the layout, returned by getRoot and required by bind to be a ConstraintLayout.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final FrameLayout adContainer;

	@NonNull
	public final ConstraintLayout gameStartupEnd;

	@NonNull
	public final ConstraintLayout gameStartupStart;

	@NonNull
	public final ConstraintLayout goldFinger;

	@NonNull
	public final LinearLayout goldFingerList;

	@NonNull
	public final RecyclerView hotRecommend;

	@NonNull
	public final ImageView iconGoldFinger;

	@NonNull
	public final ImageView keySetting;

	@NonNull
	public final FrameLayout recommendBar;

	@NonNull
	public final ImageView startGame;

	@NonNull
	public final ImageView textGoldFinger;

	/**
	 * Only reachable through bind, which guarantees that every argument is non-null.
	 */
	private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
			@NonNull ConstraintLayout gameStartupEnd, @NonNull ConstraintLayout gameStartupStart,
			@NonNull ConstraintLayout goldFinger, @NonNull LinearLayout goldFingerList,
			@NonNull RecyclerView hotRecommend, @NonNull ImageView iconGoldFinger,
			@NonNull ImageView keySetting, @NonNull FrameLayout recommendBar,
			@NonNull ImageView startGame, @NonNull ImageView textGoldFinger)
	{
		this.rootView = rootView;
		this.adContainer = adContainer;
		this.gameStartupEnd = gameStartupEnd;
		this.gameStartupStart = gameStartupStart;
		this.goldFinger = goldFinger;
		this.goldFingerList = goldFingerList;
		this.hotRecommend = hotRecommend;
		this.iconGoldFinger = iconGoldFinger;
		this.keySetting = keySetting;
		this.recommendBar = recommendBar;
		this.startGame = startGame;
		this.textGoldFinger = textGoldFinger;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot()
	{
		return rootView;
	}

	/**
	 * Uses no parent, so the caller attaches the root itself.
	 */
	@NonNull
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent)
	{
		// Attachment is always done separately; passing true with a null parent throws
		// NullPointerException at addView.
		View root = inflater.inflate(R.layout.activity_main, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityMainBinding bind(@NonNull View rootView)
	{
		// Tracks the id currently being looked up, so the error message names the first view that
		// is missing.
		int id;
		missingId:
		{
			// This id comes from com.konglkuaida.game.R.
			id = com.konglkuaida.game.R.id.adContainer;
			FrameLayout adContainer = rootView.findViewById(id);
			if (adContainer == null)
			{
				break missingId;
			}

			// This id comes from the imported R instead; lookups alternate between the two R
			// classes view by view.
			id = R.id.gameStartupEnd;
			ConstraintLayout gameStartupEnd = rootView.findViewById(id);
			if (gameStartupEnd == null)
			{
				break missingId;
			}

			id = R.id.gameStartupStart;
			ConstraintLayout gameStartupStart = rootView.findViewById(id);
			if (gameStartupStart == null)
			{
				break missingId;
			}

			id = R.id.goldFinger;
			ConstraintLayout goldFinger = rootView.findViewById(id);
			if (goldFinger == null)
			{
				break missingId;
			}

			id = com.konglkuaida.game.R.id.goldFingerList;
			LinearLayout goldFingerList = rootView.findViewById(id);
			if (goldFingerList == null)
			{
				break missingId;
			}

			id = com.konglkuaida.game.R.id.hotRecommend;
			RecyclerView hotRecommend = rootView.findViewById(id);
			if (hotRecommend == null)
			{
				break missingId;
			}

			id = R.id.iconGoldFinger;
			ImageView iconGoldFinger = rootView.findViewById(id);
			if (iconGoldFinger == null)
			{
				break missingId;
			}

			id = com.konglkuaida.game.R.id.keySetting;
			ImageView keySetting = rootView.findViewById(id);
			if (keySetting == null)
			{
				break missingId;
			}

			id = R.id.recommendBar;
			FrameLayout recommendBar = rootView.findViewById(id);
			if (recommendBar == null)
			{
				break missingId;
			}

			id = com.konglkuaida.game.R.id.startGame;
			ImageView startGame = rootView.findViewById(id);
			if (startGame == null)
			{
				break missingId;
			}

			id = R.id.textGoldFinger;
			ImageView textGoldFinger = rootView.findViewById(id);
			if (textGoldFinger == null)
			{
				break missingId;
			}

			// The cast fails with ClassCastException if the root is not a ConstraintLayout, even
			// when all eleven children exist.
			return new ActivityMainBinding((ConstraintLayout) rootView, adContainer,
					gameStartupEnd, gameStartupStart, goldFinger, goldFingerList, hotRecommend,
					iconGoldFinger, keySetting, recommendBar, startGame, textGoldFinger);
		}
		// Reached only through a break; for example, a missing hotRecommend leaves id set to its
		// id, and that name appears in the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
