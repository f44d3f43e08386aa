package com.landalia.fragment;

import androidx.fragment.app.Fragment;

/** The camera screens' fragments. */
public class BaseFragment extends Fragment {
}
