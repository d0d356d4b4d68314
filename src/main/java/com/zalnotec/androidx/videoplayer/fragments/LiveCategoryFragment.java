package com.zalnotec.androidx.videoplayer.fragments;

import androidx.fragment.app.Fragment;

/** The live category and channel lists shown over other screens (issue 10). */
public class LiveCategoryFragment extends Fragment {
}
