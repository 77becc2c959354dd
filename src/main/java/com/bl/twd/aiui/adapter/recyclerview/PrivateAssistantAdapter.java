package com.bl.twd.aiui.adapter.recyclerview;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bl.twd.R;

/**
 * The private assistants: the tool list in the assistant row layout.
 */
public class PrivateAssistantAdapter extends ToolsSearchAdapter {

    public PrivateAssistantAdapter(@NonNull Context context) {
        super(context, R.layout.item_private_sort);
    }
}
