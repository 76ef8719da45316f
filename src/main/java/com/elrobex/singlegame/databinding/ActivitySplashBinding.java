/*
 * Binds the splash layout, whose root is a single FrameLayout that the binding exposes twice: once
 * as the root and once as a named field. Inflating always ends in `bind`, which only checks and
 * casts the root view.
 */
package com.elrobex.singlegame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrobex.singlegame.R;

import java.util.Objects;

public final class ActivitySplashBinding implements ViewBinding
{
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final FrameLayout root;

	/**
	 * Both fields hold the same view, as bind passes the root for each.
	 */
	private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root)
	{
		this.rootView = rootView;
		this.root = root;
	}

	@Override
	@NonNull
	public FrameLayout getRoot()
	{
		return rootView;
	}

	@NonNull
	public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent)
	{
		View root = inflater.inflate(R.layout.activity_splash, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivitySplashBinding bind(@NonNull View rootView)
	{
		// Fails with a message naming rootView when it is null, before the cast is attempted.
		Objects.requireNonNull(rootView, "rootView");

		// Any root that is not a FrameLayout throws ClassCastException here.
		FrameLayout root = (FrameLayout) rootView;

		// No child lookup is made, so the root itself serves as the named root view.
		return new ActivitySplashBinding(root, root);
	}
}
