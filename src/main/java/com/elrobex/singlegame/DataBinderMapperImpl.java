/*
 * Routes layout ids to binding objects for the data-binding framework. Each lookup goes through a
 * two-step mapping: `R.layout.item_recommend` is first translated into a small local constant,
 * then the root view's tag is checked before an `ItemRecommendBindingImpl` is built. Reverse
 * lookups go from a tag string to a layout id, and from a property number to its name. The mapper
 * also hands the framework one dependent mapper, so bindings outside this module can be resolved
 * too.
 */
package com.elrobex.singlegame;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrobex.singlegame.databinding.ItemRecommendBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper
{
	/**
	 * Local code for the one known layout; it must stay above zero, because zero means "not
	 * found".
	 */
	private static final int LAYOUT_ITEMRECOMMEND = 1;
	/**
	 * Holds layout id to local code pairs; it is filled once, when the class loads.
	 */
	private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
	static
	{
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend, LAYOUT_ITEMRECOMMEND);
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
	{
		// SparseIntArray returns 0 for an unknown key, so any layout missing from the table skips
		// to the null result.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if (localizedLayoutId > 0)
		{
			final Object tag = view.getTag();
			if (tag == null)
			{
				throw new RuntimeException("view must have a tag");
			}
			switch (localizedLayoutId)
			{
				case LAYOUT_ITEMRECOMMEND:
				{
					// The tag must match exactly; a view that carries any other tag gets an
					// IllegalArgumentException rather than a null result.
					if ("layout/item_recommend_0".equals(tag))
					{
						return new ItemRecommendBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for item_recommend is invalid. Received: " + tag);
				}
			}
		}
		// Reached for layouts outside this mapper, letting the framework try the mapper's
		// dependencies instead.
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId)
	{
		// A null or empty array has no root view whose tag could be read.
		if (views == null || views.length == 0)
		{
			return null;
		}
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if (localizedLayoutId > 0)
		{
			// Only the first view's tag is checked; with no switch following, this overload
			// returns null for every layout unless it throws.
			final Object tag = views[0].getTag();
			if (tag == null)
			{
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	@Override
	public int getLayoutId(String tag)
	{
		if (tag == null)
		{
			return 0;
		}
		// A tag absent from the map, such as any tag other than "layout/item_recommend_0", yields
		// 0.
		Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	@Override
	public String convertBrIdToString(int localId)
	{
		// Returns null for any number other than 0 or 1, because SparseArray gives null for a
		// missing key.
		String tmpVal = InnerBrLookup.sKeys.get(localId);
		return tmpVal;
	}

	@Override
	public List<DataBinderMapper> collectDependencies()
	{
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
		// Adds the base-adapters mapper so its bindings can also be found.
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}

	private static class InnerBrLookup
	{
		static final SparseArray<String> sKeys = new SparseArray<String>(2);
		static
		{
			sKeys.put(0, "_all");
			sKeys.put(1, "recommend");
		}
	}

	private static class InnerLayoutIdLookup
	{
		static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);
		static
		{
			sKeys.put("layout/item_recommend_0", R.layout.item_recommend);
		}
	}
}
