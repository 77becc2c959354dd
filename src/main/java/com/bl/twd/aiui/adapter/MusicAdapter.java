package com.bl.twd.aiui.adapter;

import androidx.fragment.app.FragmentManager;

/**
 * Pager of the background-music pages. It is the fragment pager adapter under the name the music
 * screen declares it by.
 */
public class MusicAdapter extends FragmentsAdapter {

    public MusicAdapter(FragmentManager fm) {
        super(fm);
    }
}
