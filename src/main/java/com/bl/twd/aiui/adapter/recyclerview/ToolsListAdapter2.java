package com.bl.twd.aiui.adapter.recyclerview;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bl.twd.R;

/**
 * The role tools of the role chat page in the plain tool row layout.
 */
public class ToolsListAdapter2 extends ToolsSearchAdapter {

    public ToolsListAdapter2(@NonNull Context context) {
        super(context, R.layout.item_tools);
    }
}
